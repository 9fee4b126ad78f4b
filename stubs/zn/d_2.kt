// Minified four-argument composable content (zn.d_2): Y(scope, value, composer, changed), as AnimatedContent's
// content takes its content scope and the state it shows.
package zn

fun interface d_2 {
    fun Y(scope: Any?, value: Any?, composer: Any?, changed: Int)
}
