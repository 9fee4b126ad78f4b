// Stand-in for a minified library callback (not the library's own code): the one member its caller uses.
package n3

/** Told the result once it is ready. */
fun interface AnimationCallback {
    fun onAnimationStarted(value: Any?)
}
