package app.animation

/**
 * Called by an animator listener when its animation reaches an event (usually the end), with the
 * animator, so the callback can update the views it was made for.
 */
fun interface AnimationCallback {
    fun onAnimationEnd(animation: Any?)
}
