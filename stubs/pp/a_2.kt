// Plain stand-in for minified material3 TabRowDefaults (package pp): e = the instance, i = the indicator, drawn
// through the no-op composer stand-in. Merged into it: C and D, fixed cross-axis constraints of a grid item (a fixed
// width in the high 32 bits, a fixed height in the low 32 bits); E = the Facebook SDK's feature of a mask.
package pp

class a_2 {
    fun i(modifier: z0.m_2, height: Float, color: Long, composer: o0.i_2, changed: Int, defaults: Int) {}

    companion object {
        @JvmField
        val e = a_2()

        @JvmStatic
        fun C(width: Int): Long = width.toLong() shl 32

        @JvmStatic
        fun D(height: Int): Long = height.toLong() and 0xffffffffL

        /** The Facebook SDK's feature of [mask] (its Feature.fromInt), merged in by R8. */
        @JvmStatic
        fun E(mask: Int): sdkinternal.Feature = sdkinternal.Feature.fromInt(mask)
    }
}
