package app.animation

/**
 * Called by an animator listener when its animation reaches an event (usually the end), with the
 * animator, so the callback can update the views it was made for.
 */
fun interface AnimationCallback {
    fun onAnimationEnd(animation: Any?)

    /** The same call, as a carousel card's removal gives it its result. */
    fun onResult(result: Any?) = onAnimationEnd(result)
}
