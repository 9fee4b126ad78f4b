// Stand-in for the minified Compose Offset constructor helper (a6.f_2): L(x, y) packs an offset into a Long
// (x in the high 32 bits, y in the low 32 bits, as float bits).
package a6

object f_2 {
    @JvmStatic
    fun L(x: Float, y: Float): Long =
        (java.lang.Float.floatToRawIntBits(x).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(y).toLong() and 0xFFFFFFFFL)

    /** Resources for dimensionResource; set by the host, else the system's. */
    @JvmField
    var resources: android.content.res.Resources? = null

    /** dimensionResource(id): the dimension in dp, 0 when the id is not found. */
    @JvmStatic
    fun i0(id: Int, composer: o0.i_2): Float {
        val res = resources ?: android.content.res.Resources.getSystem()
        return try {
            res.getDimension(id) / res.displayMetrics.density
        } catch (e: android.content.res.Resources.NotFoundException) {
            0f
        }
    }
}
