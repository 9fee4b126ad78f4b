@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.holder

import app.ui.binding.CharityOrderStatusBinding
import geometry.Offset

/** Helpers for Compose's packed offsets. */
object ComposeUtils {

    /** False when either coordinate of the packed offset is NaN (Offset.Unspecified). */
    @JvmStatic
    fun isSpecified(packed: Long): Boolean = !Offset.x(packed).isNaN() && !Offset.y(packed).isNaN()

    /** The packed offset of [x] and [y]. */
    @JvmStatic
    fun offsetOf(x: Float, y: Float): Long = Offset.of(x, y)

    /** The string [resId] in the context of the dialog's views. */
    @JvmStatic
    fun getString(binding: CharityOrderStatusBinding, resId: Int): String = binding.root.context.getString(resId)

    /** The change flags a restart block hands on: Compose's own reading of [flags]. */
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)
}
