/*
 * Opens the checkout dialog for the tapped item with the view model's checkout origin and return
 * url, then tracks the need-to-know screen.
 */
package app.seltaria.tracking

import checkout.IdentityCheckoutDialog
import com.app.tgtg.activities.seltaria.item.SeltaRiaItemActivity
import com.app.tgtg.activities.seltaria.item.SeltaRiaItemViewModel
import com.app.tgtg.model.remote.item.response.BasicItem
import tracking.AnalyticsParam
import tracking.TrackingEvent

/** Opens the checkout dialog for the selected item and tracks the need-to-know screen with the item type. */
internal class StartReserveFunction(
    private val activity: SeltaRiaItemActivity,
) : (BasicItem) -> Unit {
    override fun invoke(item: BasicItem) {
        val receiver: SeltaRiaItemActivity = activity

        val newInstance =
            IdentityCheckoutDialog.newInstance(
                item,
                receiver.viewModel.checkoutOrigin(),
                "adyencheckout://com.app.tgtg.itemview",
                receiver.viewModel.savedStateHandle.get<String>("fillerType"),
            )
        newInstance.show(receiver.supportFragmentManager, "CHECKOUT")

        val vm: SeltaRiaItemViewModel = receiver.viewModel
        // The item type comes from the view model's selected option, not from the item passed in,
        // and is null when no option is selected.
        val selectedItemTypeValue = receiver.viewModel.selectedOption.value?.itemTypeForTrackingValue()
        vm.trackEvent(
            TrackingEvent.SCREEN_NEED_TO_KNOW,
            mapOf(
                AnalyticsParam.SOURCE to "Item_View",
                AnalyticsParam.ITEM_TYPE to selectedItemTypeValue,
            ),
        )
    }
}
