package events

/**
 * A callback that receives one value. It is also an app.animation.AnimationCallback, so it can be
 * handed to the views and adapters that report an animation's end: that end value goes to [accept].
 */
fun interface AnimationCallback : app.animation.AnimationCallback {
    fun accept(value: Any?)

    override fun onAnimationEnd(animation: Any?) = accept(animation)
}
