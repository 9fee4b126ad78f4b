// Stand-in for kotlin.math's minified roundToInt (bo.c_2.c).
package bo

import kotlin.math.roundToInt

object c_2 {
    @JvmStatic
    fun c(value: Float): Int = value.roundToInt()
}
