// Plain stand-ins for Compose foundation's window insets and padding values as the merged content lambdas use them:
// insets in pixels on each side (WindowInsets), the padding they make in dp (InsetsPaddingValues), a fixed padding
// (FixedPadding, in dp) and the intrinsic-size modifiers (IntrinsicModifiers.heightMax = height(IntrinsicSize.Max)).
package layout

interface WindowInsets {
    fun getTop(density: unit.Density): Int

    fun getBottom(density: unit.Density): Int

    fun getLeft(density: unit.Density, direction: l2.k_2): Int

    fun getRight(density: unit.Density, direction: l2.k_2): Int
}

/** PaddingValues in dp. */
interface PaddingValues {
    fun calculateTopPadding(): Float

    fun calculateBottomPadding(): Float

    fun calculateLeftPadding(direction: l2.k_2): Float

    fun calculateRightPadding(direction: l2.k_2): Float
}

class InsetsPaddingValues(@JvmField val insets: WindowInsets, @JvmField val density: unit.Density) : PaddingValues {
    override fun calculateTopPadding(): Float = density.toDp(insets.getTop(density))

    override fun calculateBottomPadding(): Float = density.toDp(insets.getBottom(density))

    override fun calculateLeftPadding(direction: l2.k_2): Float = density.toDp(insets.getLeft(density, direction))

    override fun calculateRightPadding(direction: l2.k_2): Float = density.toDp(insets.getRight(density, direction))
}

/** Padding of start, top, end and bottom. */
class FixedPadding(@JvmField val start: Float, @JvmField val top: Float, @JvmField val end: Float, @JvmField val bottom: Float) :
    PaddingValues {
    override fun calculateTopPadding(): Float = top

    override fun calculateBottomPadding(): Float = bottom

    override fun calculateLeftPadding(direction: l2.k_2): Float = if (direction == l2.k_2.Ltr) start else end

    override fun calculateRightPadding(direction: l2.k_2): Float = if (direction == l2.k_2.Ltr) end else start
}

object IntrinsicModifiers {
    class IntrinsicHeightElement(@JvmField val max: Boolean) : z0.k_2

    @JvmField
    val heightMax: z0.m_2 = IntrinsicHeightElement(true)
}
