package app.ui2

import android.animation.Animator
import app.animation.AnimationCallback

class AnimatorCallbacks(
    private var onStartCallback: AnimationCallback? = null,
    var onEndCallback: AnimationCallback? = null
) : Animator.AnimatorListener {

    /** Only an end callback, as the banners set it. */
    constructor(onEnd: AnimationCallback?) : this(null, onEnd)

    /** The compiled default-argument call: [defaults] marks the arguments the caller left out (both are given here). */
    constructor(onStart: AnimationCallback?, onEnd: AnimationCallback?, defaults: Int) : this(onStart, onEnd)

    /** The callback run (once) when the animation ends. */
    var onEnd: AnimationCallback?
        get() = onEndCallback
        set(value) {
            onEndCallback = value
        }

    /** The callback run when the animation starts. */
    var onStart: AnimationCallback?
        get() = onStartCallback
        set(value) {
            onStartCallback = value
        }

    private val onCancelCallback: AnimationCallback? = null
    private val onRepeatCallback: AnimationCallback? = null

    /**
     * Each event calls onAnimationEnd of its AnimationCallback, whichever event fired.
     */
    override fun onAnimationStart(animation: Animator) {
        onStartCallback?.onAnimationEnd(animation)
    }

    override fun onAnimationRepeat(animation: Animator) {
        onRepeatCallback?.onAnimationEnd(animation)
    }

    override fun onAnimationEnd(animation: Animator) {
        // The end callback is dropped after the first end, so it runs at most once.
        onEndCallback?.onAnimationEnd(animation)
        onEndCallback = null
    }

    override fun onAnimationCancel(animation: Animator) {
        onCancelCallback?.onAnimationEnd(animation)
    }
}
