package app.callbacks

import android.view.animation.Animation

/** Shared animation callbacks. */
object AnimationActions {
    /** End callback of a slide-in that leaves the view where the slide put it. */
    @JvmField
    val endAction: (Animation) -> Unit = { }
}
