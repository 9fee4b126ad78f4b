/*
 * Handles a tap on the collection-time popup: kind 0 accepts the order's invitation, or refetches
 * the order when there is none, then re-initialises the banner view; any other kind opens the
 * order screen as a magic bag order.
 */
package app.main

import androidx.lifecycle.viewModelScope
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.model.remote.order.OrderType
import app.ui.banners.CollectionTimeChangedSinglePopup
import kotlinx.coroutines.launch

class InvitationClickAction(
    private val activity: MainActivity,
    private val holder: CollectionTimeChangedSinglePopup,
    private val kind: Int,
) {
    operator fun invoke() {
        when (kind) {
            0 -> {
                activity.viewModel.briefOrder = holder.briefOrder
                // launch returns a non-null Job, so the elvis branch runs only when invitationId
                // is null.
                holder.briefOrder.invitationId?.let {
                    activity.viewModel.viewModelScope.launch { activity.viewModel.acceptInvitation(it) }
                } ?: activity.viewModel.viewModelScope.launch(ho.p0_2.b) {
                    OrderFetcher(activity.viewModel, holder.briefOrder.orderId).invoke()
                }

                val binding = activity.binding!!
                activity.bannerPresenter?.initView(binding.mainView)
            }
            else -> {
                activity.navigator.navigateToOrder(
                    holder.briefOrder.orderId,
                    orderType = OrderType.MAGICBAG
                )
            }
        }
    }
}
