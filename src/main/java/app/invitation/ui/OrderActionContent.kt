/*
 * Carries an order, a callback and a changed mask, and when invoked draws one order action chosen
 * by kind. invoke and render share the same dispatch, and render does the drawing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.invitation.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.app.tgtg.model.remote.order.Order
import kotlin.jvm.internal.Lambda
import app.util.ViewExtensions

class OrderActionContent(
    val order: Order,
    val onAction: () -> Unit,
    val changedFlags: Int,
    // Selects which order action is rendered
    val kind: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    fun render(composer: Composer, changed: Int) {
        // kind 0 and kind 1 both draw renderOrderAction, and every other value draws
        // renderOrderActionButton; each path forces bit 0 of changedFlags, and the changed
        // argument is never read.
        when (kind) {
            0 -> ViewExtensions.renderOrderAction(
                order,
                onAction,
                composer,
                updateChangedFlags(changedFlags or 1),
            )
            1 -> ViewExtensions.renderOrderAction(
                order,
                onAction,
                composer,
                updateChangedFlags(changedFlags or 1),
            )
            else -> ViewExtensions.renderOrderActionButton(
                order,
                onAction,
                composer,
                updateChangedFlags(changedFlags or 1),
            )
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
        // Every kind goes to render, so changing what a kind draws only means editing the when in
        // render.
        when (kind) {
            0 -> render(composer, changed)
            1 -> render(composer, changed)
            else -> render(composer, changed)
        }
    }
}
