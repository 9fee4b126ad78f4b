/*
 * Builds screen objects or starts cancellation, depending on mode. Mode 0 gives a reminder card, 1
 * a loading popup, 2 a dialog from DialogFactory, and any other value cancels the current order.
 * Each invoke creates a new object, and the cancel branch returns Unit.
 * ManufacturerOrderButtonHandler's confirm popup uses mode 3.
 */
package bb

import app.orderview.OrderReminderCardView
import androidx.lifecycle.viewModelScope
import com.app.tgtg.activities.orderview.manufacture.ManufacturerOrderActivity
import kotlinx.coroutines.launch
import app.util.DialogFactory
import app.orderview.actions.CancelOrderTask
import app.checkout.overview.LoadingPopup

class ManufacturerOrderFactory(
    private val activity: ManufacturerOrderActivity,
    private val mode: Int
) : () -> Any {
    private fun createReminderCard() = OrderReminderCardView(activity)

    private fun createLoadingPopup() = LoadingPopup(activity)


    private fun createDialog() = DialogFactory.create(activity)

    // Shows the loading overlay and starts cancelling the current order, if any.
    private fun cancelOrder() {
        // ManufacturerOrderClickHandler's error path hides this overlay again if the cancellation
        // fails.
        activity.toolbarHolder.showAt(activity.binding.loadingContainer)

        val model = activity.viewModel
        val order = model.orderLiveData.value
        if (order != null) {
            // CancelOrderTask is the coroutine body, so it runs in the view model's scope and
            // lives as long as the view model, not the activity.
            model.viewModelScope.launch(block = CancelOrderTask(model, order, null))
        }
    }

    override fun invoke(): Any = when (mode) {
        0 -> createReminderCard()
        1 -> createLoadingPopup()
        2 -> createDialog()
        else -> cancelOrder()
    }
}
