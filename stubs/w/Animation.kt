// Plain stand-ins for minified androidx.compose.animation.core classes (package w): animation specs that only keep
// what they are built with; q0_2 is the real RepeatMode.
package w

typealias q0_2 = androidx.compose.animation.core.RepeatMode

/** FiniteAnimationSpec. */
interface b0_2

/** FloatDecayAnimationSpec. */
interface d0_2

/** DecayAnimationSpecImpl over a float decay spec. */
class w_2(@JvmField val a: d0_2)

/** KeyframesSpec.KeyframesSpecConfig: a = durationMillis, b = delayMillis. */
class i0_2 {
    @JvmField
    var a: Int = 300

    @JvmField
    var b: Int = 0
}

/** KeyframesSpec over its filled config. */
class j0_2(@JvmField val a: i0_2) : b0_2

/** InfiniteRepeatableSpec(animation, repeatMode, start offset). */
class g0_2(@JvmField val a: b0_2, @JvmField val b: q0_2, @JvmField val c: Int)

/** Holder of a shared lazy-list contentType function: A gives no content type. */
object n1_2 {
    @JvmField
    val A: Function1<Int, Any?> = { null }
}
