// Stand-in for Material's minified animation maths: lerp moves from start towards end by fraction.
package math

import kotlin.math.roundToInt

object MathUtils {
    @JvmStatic
    fun lerp(start: Int, fraction: Float, end: Int): Int = start + (fraction * (end - start)).roundToInt()
}
