package orderview

import app.animation.AnimationCallback

/** Merged animator callbacks of the order screens, [kind] choosing which. Kind 1: runs [action] when the animation ends. */
class ActionCallbackHolder(private val kind: Int, private val action: () -> Unit) : AnimationCallback {
    override fun onAnimationEnd(animation: Any?) {
        when (kind) {
            else -> action()
        }
    }
}
