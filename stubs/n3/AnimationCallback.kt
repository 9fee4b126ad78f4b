// Stand-in for a minified single-method callback (package n3): onAnimationStarted receives the value it is handed.
package n3

fun interface AnimationCallback {
    fun onAnimationStarted(value: Any?)
}
