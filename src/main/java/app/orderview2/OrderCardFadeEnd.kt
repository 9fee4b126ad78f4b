package app.orderview2

import android.view.View
import androidx.lifecycle.viewModelScope
import app.animation.AnimationCallback
import app.orderview.actions.markOrderCollected
import app.ui.binding.SheetBinding
import com.app.tgtg.activities.orderview.charity.CharityOrderActivity
import kotlinx.coroutines.launch

/**
 * Runs when the sheet's title has faded out before a collection: the title goes, the loading
 * popup shows, and the order [orderId] is marked collected if it is still the one on screen.
 * The new order state then arrives through the view model's order.
 */
class OrderCardFadeEnd(
    private val sheet: SheetBinding,
    private val activity: CharityOrderActivity,
    private val orderId: String,
) : AnimationCallback {
    override fun onAnimationEnd(value: Any?) {
        sheet.titleView.visibility = View.GONE
        activity.sessionController.show(activity.binding.orderRoot)
        val model = activity.viewModel
        val order = model.orderLiveData.value
        if (order != null && order.orderId == orderId) {
            model.viewModelScope.launch { model.markOrderCollected(order) }
        }
    }
}
