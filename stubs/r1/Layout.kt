// Plain stand-in for minified androidx.compose.ui.layout.LayoutCoordinates (package r1): G() = size, packed as
// width in the upper and height in the lower 32 bits.
package r1

interface t_2 {
    fun G(): Long
}
