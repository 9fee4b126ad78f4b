// Stand-ins for Compose's unit types: ScreenDensity (Density) and IntSizes (packed IntSize helpers).
package units

interface ScreenDensity {
    val density: Float
    val fontScale: Float
}

object IntSizes {
    /** True when the packed sizes are equal. */
    @JvmStatic
    fun equal(a: Long, b: Long): Boolean = a == b
}
