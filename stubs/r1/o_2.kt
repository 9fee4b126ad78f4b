// Stand-in for the minified androidx.compose.ui.layout.IntrinsicMeasurable (r1.o_2): a layout child asked for its
// intrinsic sizes. d(width) = minIntrinsicHeight, Q(height) = minIntrinsicWidth, L(height) = maxIntrinsicWidth,
// R(width) = maxIntrinsicHeight.
package r1

interface o_2 {
    fun d(width: Int): Int

    fun Q(height: Int): Int

    fun L(height: Int): Int

    fun R(width: Int): Int
}
