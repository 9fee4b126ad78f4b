// Stand-in for the minified Compose runtime holder o0.r_2 that the rating questions screen takes its skip callback as:
// a Function0 that runs the callback it holds.
package o0

open class r_2(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() = callback()
}
