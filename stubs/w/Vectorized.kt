// Plain stand-ins for minified androidx.compose.animation.core types (package w): i_2 = Animation (c() = durationNanos),
// r_2 = AnimationVector, p1_2 = VectorizedAnimationSpec (b = durationNanos, g = valueFromNanos), q1_2 =
// VectorizedDurationBasedAnimationSpec (d = durationMillis, f = delayMillis), and a tween spec that keeps its values.
package w

interface i_2 {
    fun c(): Long
}

abstract class r_2

interface p1_2 {
    fun b(initialValue: r_2, targetValue: r_2, initialVelocity: r_2): Long

    fun g(playTimeNanos: Long, initialValue: r_2, targetValue: r_2, initialVelocity: r_2): r_2
}

interface q1_2 {
    fun d(): Int

    fun f(): Int
}

/** tween(durationMillis, delayMillis, easing). */
class TweenSpec(@JvmField val durationMillis: Int, @JvmField val delayMillis: Int, @JvmField val easing: Any?) : b0_2
