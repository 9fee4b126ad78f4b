/*
 * Maps an integer mode to one parameterless preview composable and calls it with the stored
 * changed mask each time the object runs as a (Composer, Int) function. Modes 0 to 5 select order
 * previews, 6 and 7 shared ones, and 8 a ComposeUtils label preview.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.invitation.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import components.SharedComposables
import app.holder.ComposeUtils
import orderui.OrderComposables

class ComposableDispatcher(
    private val changedBits: Int,
    private val mode: Int
) : (Composer, Int) -> Unit {

    override fun invoke(p1: Composer, p2: Int) { render(p1, p2) }

    fun render(p1: Composer, p2: Int) {
        val changed = updateChangedFlags(changedBits or 1)
        // Any other mode, such as 12 or -1, falls through to the error state preview.
        when (mode) {
            0 -> OrderComposables.OrderSheetPreview(p1, changed)
            1 -> OrderComposables.OrderHeaderPreview(p1, changed)
            2 -> OrderComposables.OrderStatusPreview(p1, changed)
            3 -> OrderComposables.OrderDetailsPreview(p1, changed)
            4 -> OrderComposables.OrderActionsPreview(p1, changed)
            5 -> OrderComposables.OrderFooterPreview(p1, changed)
            6 -> SharedComposables.ContentPreview(p1, changed)
            7 -> SharedComposables.EmptyStatePreview(p1, changed)
            8 -> ComposeUtils.OrderLabelPreview(p1, changed)
            else -> SharedComposables.ErrorStatePreview(p1, changed)
        }
    }
}
