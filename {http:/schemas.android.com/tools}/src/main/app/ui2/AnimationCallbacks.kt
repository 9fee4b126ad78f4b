package app.ui2

import android.view.animation.Animation

class AnimationCallbacks(
    private val onStartCallback: ((Animation) -> Unit)? = null,
    private var onEndCallback: ((Animation) -> Unit)? = null
) : Animation.AnimationListener {
    private val onRepeatCallback: ((Animation) -> Unit)? = null

    override fun onAnimationRepeat(animation: Animation) {
        onRepeatCallback?.invoke(animation)
    }

    /**
     * The end callback is cleared after its first run. A reused listener fires it at most once,
     * while the start callback fires every time.
     */
    override fun onAnimationEnd(animation: Animation) {
        onEndCallback?.invoke(animation)
        onEndCallback = null
    }

    override fun onAnimationStart(animation: Animation) {
        onStartCallback?.invoke(animation)
    }

}
