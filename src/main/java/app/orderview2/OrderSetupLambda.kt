/*
 * Works as a factory or an action, depending on kind. Kinds 0 and 2–6 build a view or helper for
 * the activity and return it cast to T. Other kinds run a side effect and return Unit cast to T.
 * Kind 1 shows the session controller and cancels the current order, 7 verifies the order, 8
 * reloads it by id, and any other kind plays the collection-confirmed animation.
 */
package app.orderview2

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.checkout.overview.LoadingPopup
import app.review.AppReviewManager
import app.orderview.OrderDetailsView
import app.orderview.OrderReminderCardView
import app.orderview.OrderStatusView
import app.orderview.RedeemCardView
import com.app.tgtg.activities.orderview.charity.CharityOrderActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OrderSetupLambda<T>(
    private val activity: CharityOrderActivity,
    private val kind: Int,
) : () -> T {
    /**
     * The cast to T is unchecked, so a mismatched T fails only where the caller uses the result;
     * action kinds always yield Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T =
        when (kind) {
            0 -> OrderReminderCardView(activity)
            2 -> LoadingPopup(activity)
            3 -> AppReviewManager(activity)
            4 -> OrderDetailsView(activity)
            5 -> OrderStatusView(activity)
            6 -> RedeemCardView(activity)
            else -> run {
                runAction()
            }
        } as T

    private fun runAction() {
        when (kind) {
            1 -> {
                // The controller is shown before the null check, so it stays visible even when
                // there is no order to cancel.
                activity.sessionController.show(activity.binding.coordinator)
                val model = activity.viewModel
                val order = model.order.value
                if (order != null) {
                    // Runs in viewModelScope, so the cancel call continues past the activity's
                    // lifetime until the view model is cleared.
                    model.viewModelScope.launch { model.cancelOrder(order) }
                }
            }
            7 -> {
                activity.viewModel.verifyOrder()
            }
            8 -> {
                val model = activity.viewModel
                val order = model.order.value
                if (order != null) {
                    model.viewModelScope.launch { model.loadOrder(order.orderId) }
                }
            }
            else -> {
                // Hide the order info.
                activity.binding.appBar.contentView.visibility = View.GONE

                activity.binding.appBar.confirmAnimation.apply {
                    visibility = View.VISIBLE
                    setAnimation("order_collection_confirmed.json")
                    // Plays only the last 40% of the animation, from progress 0.6 to 1.
                    setMinAndMaxProgress(0.6f, 1f)
                    playAnimation()
                }

                if (activity.viewModel.shouldShowLoyaltyCard()) {
                    // lifecycleScope cancels the 3000 ms wait if the activity is destroyed first,
                    // so the dialog is then never shown.
                    activity.lifecycleScope.launch(Dispatchers.Main) {
                        delay(3000)
                        CharityOrderActivity.showLoyaltyStatusDialog(activity)
                    }
                }
            }
        }
    }
}
