/*
 * Adapts optional Kotlin lambdas to Animation.AnimationListener, forwarding start, end and repeat
 * events to whichever callbacks were given.
 */
package app.ui2

import android.view.animation.Animation

class AnimationCallbacks(
    private val onStartCallback: ((Animation) -> Unit)? = null,
    private var onEndCallback: ((Animation) -> Unit)? = null
) : Animation.AnimationListener {
    private val onRepeatCallback: ((Animation) -> Unit)? = null

    /** Form some callers use: start and end callbacks, then the mask of left-out arguments (unused). */
    constructor(
        onStartCallback: ((Animation) -> Unit)?,
        onEndCallback: ((Animation) -> Unit)?,
        @Suppress("UNUSED_PARAMETER") defaultsMask: Int,
    ) : this(onStartCallback, onEndCallback)

    override fun onAnimationRepeat(animation: Animation) {
        onRepeatCallback?.invoke(animation)
    }

    override fun onAnimationEnd(animation: Animation) {
        onEndCallback?.invoke(animation)
        // Clearing the end callback makes it run at most once, even if the same listener receives
        // another end event later.
        onEndCallback = null
    }

    override fun onAnimationStart(animation: Animation) {
        onStartCallback?.invoke(animation)
    }

}
