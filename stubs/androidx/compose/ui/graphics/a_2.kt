// Stand-in for a minified Compose graphics helper: i(pivotX, pivotY) = TransformOrigin(pivotFractionX, pivotFractionY);
// h() = a new empty path.
package androidx.compose.ui.graphics

object a_2 {
    @JvmStatic
    fun i(pivotFractionX: Float, pivotFractionY: Float): TransformOrigin = TransformOrigin(pivotFractionX, pivotFractionY)

    @JvmStatic
    fun h(): g1.DrawPath = g1.DrawPath()
}
