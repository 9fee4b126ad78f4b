// Stand-in for minified kotlin.ranges statics (package eo): d(value, min, max) = coerceIn.
package eo

object k_2 {
    @JvmStatic
    fun d(value: Int, min: Int, max: Int): Int = if (value < min) min else if (value > max) max else value
}
