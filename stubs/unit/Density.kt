// Plain stand-in for the density a measure scope gives (Compose's Density with its layout direction), as the merged
// content lambdas read it: pixels per dp and the direction of the layout.
package unit

class Density(@JvmField val density: Float, @JvmField val layoutDirection: l2.k_2 = l2.k_2.Ltr) {
    /** [px] pixels as dp. */
    fun toDp(px: Int): Float = px / density
}
