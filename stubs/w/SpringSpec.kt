// Plain stand-ins for minified androidx.compose.animation.core names (package w): a spring spec that keeps what it is
// built with, and the visibility threshold of a size (x1_2.a(): IntSize(1, 1) packed).
package w

/** SpringSpec: damping ratio, stiffness and the smallest change that still shows (or null). */
data class SpringSpec(
    @JvmField val dampingRatio: Float,
    @JvmField val stiffness: Float,
    @JvmField val visibilityThreshold: Any? = null,
) : b0_2 {
    companion object {
        const val DampingRatioNoBouncy: Float = 1.0f
        const val StiffnessMediumLow: Float = 400.0f
    }
}

object x1_2 {
    /** IntSize.VisibilityThreshold: one pixel each way, packed as an IntSize. */
    @JvmStatic
    fun a(): Long = (1L shl 32) or 1L
}
