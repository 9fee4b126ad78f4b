// Plain stand-ins for minified androidx.compose.ui.layout types (package r1): n0_2 = MeasureScope, j0_2 = Measurable
// (c = measure), y0_2 = Placeable (b = width, c = height), l0_2 = MeasureResult.
package r1

interface n0_2

interface j0_2 {
    fun c(constraints: Long): y0_2
}

open class y0_2(@JvmField var b: Int, @JvmField var c: Int) {
    /** Where the placement step put it. */
    @JvmField
    var placedX: Int = 0

    @JvmField
    var placedY: Int = 0
}

/** MeasureResult: the measured size and the placement step. */
interface l0_2 {
    fun getWidth(): Int

    fun getHeight(): Int

    fun placeChildren()
}

/** LayoutCoordinates: where a laid-out node sits; G() = its packed size, k(source, position) = localPositionOf. */
interface t_2 {
    fun G(): Long

    fun k(source: t_2, relativeToSource: Long): Long
}
