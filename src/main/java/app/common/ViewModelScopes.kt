package app.common

import app.activity.ActivityComponent
import com.app.tgtg.model.remote.order.OrderType

/** Hands an order row's tap to the screen owning the list. */
object ViewModelScopes {

    /**
     * [defaults] marks the ids left out, as a call with default arguments does: 1 the order id, 2
     * the invitation id.
     */
    fun orderAction(callback: ActivityComponent, orderId: String?, invitationId: String?, orderType: OrderType, defaults: Int) {
        callback.onOrderClicked(
            orderId = if (defaults and 1 != 0) null else orderId,
            invitationId = if (defaults and 2 != 0) null else invitationId,
            orderType = orderType,
        )
    }

    /**
     * The two-action sheet: shown while [sheetState] is not hidden, a confirm button running [primaryAction] and a
     * cancel button running [secondaryAction]. Run on [composer].
     */
    @JvmStatic
    fun ActionDialog(sheetState: androidx.compose.material3.f3_2, primaryAction: () -> Unit, secondaryAction: () -> Unit,
                     composer: androidx.compose.runtime.Composer, changed: Int) =
        orderui.OrderComposables.runComposable(composer, changed) {
            if (sheetState.currentValue != androidx.compose.material3.g3_2.Hidden) {
                app.util.ViewExtensions.ActionButtons(primaryAction, secondaryAction)
            }
        }
}
