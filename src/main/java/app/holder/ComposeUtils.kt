package app.holder

import geometry.Offset

/** Helpers for Compose's packed offsets. */
object ComposeUtils {

    /** False when either coordinate of the packed offset is NaN (Offset.Unspecified). */
    @JvmStatic
    fun isSpecified(packed: Long): Boolean = !Offset.x(packed).isNaN() && !Offset.y(packed).isNaN()

    /** The packed offset of [x] and [y]. */
    @JvmStatic
    fun offsetOf(x: Float, y: Float): Long = Offset.of(x, y)
}
