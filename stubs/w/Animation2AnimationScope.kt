// Plain stand-in for Compose animation's AnimationScope (w.l_2) as a slider's animation frame reads it: b() = the
// value, f = the velocity vector, a = the animation, whose b converts a vector back to a value; a() cancels.
package w

class l_2(
    @JvmField val a: Animation,
    @JvmField val f: Any?,
    private val value: Any?,
    private val onCancel: () -> Unit,
) {
    class Animation(@JvmField val b: Function1<Any?, Any?>)

    fun b(): Any? = value

    fun a() = onCancel()
}
