package app.ui.binding

import android.view.View
import android.widget.ImageView

/** Views of an animated image: its root and the image that plays the spring-in animation. */
class AnimatedImageBinding(val root: View, val image: ImageView)
