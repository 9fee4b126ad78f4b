package app.anim

/**
 * Called by an animation with its animator (e.g. when it ends), so the listener can react.
 */
fun interface AnimationCallback {
    fun onAnimation(value: Any?)
}
