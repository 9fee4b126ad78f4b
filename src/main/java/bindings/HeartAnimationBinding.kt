package bindings

import android.widget.ImageView

/** A heart's animated view: the icon that springs back to size (favorites.ActionDispatcher's heart animation). */
class HeartAnimationBinding(val icon: ImageView)
