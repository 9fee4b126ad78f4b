// Stand-in for minified kotlin.ranges statics (package eo): c and d(value, min, max) = coerceIn;
// j(progression) = the progression's values, in its order.
package eo

object k_2 {
    @JvmStatic
    fun c(value: Float, min: Float, max: Float): Float = if (value < min) min else if (value > max) max else value

    @JvmStatic
    fun d(value: Int, min: Int, max: Int): Int = if (value < min) min else if (value > max) max else value

    @JvmStatic
    fun j(progression: LongProgression): Iterable<Long> = progression
}
