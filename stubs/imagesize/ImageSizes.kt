// coil's size types under their minified names (package imagesize).
package imagesize

import coil.size.Dimension

typealias Size = coil.size.Size

typealias Scale = coil.size.Scale

object Dimensions {
    /** The dimension of a side whose size is not set. */
    @JvmField
    val undefined: Dimension = Dimension.Undefined
}
