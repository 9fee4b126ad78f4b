package events

/**
 * A callback that receives one value (an Animator when it ends an animation). It can stand where an
 * animation end callback is expected: the end of the animation is passed to [accept].
 */
fun interface AnimationCallback : app.animation.AnimationCallback {
    fun accept(value: Any?)

    override fun onAnimationEnd(animation: Any?) = accept(animation)
}
