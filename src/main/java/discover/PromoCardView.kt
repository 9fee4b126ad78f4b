package discover

import android.content.Context
import android.widget.FrameLayout
import app.util.ViewExtensions
import favorites.ActionDispatcher

/** A promotion card on Discover: a tap opens its target (ActionDispatcher kind 24). */
class PromoCardView(context: Context) : FrameLayout(context) {
    init {
        ViewExtensions.setClickListener(this, ActionDispatcher(24, this))
    }
}
