/*
 * One click listener serves three controls on the manufacturer item screen, chosen by the action
 * code. Code 0 clears the need-to-know flag and goes back, code 1 shares a link built from the
 * item id, and any other code opens the checkout dialog. Before checkout, orders that are not
 * donations gather need-to-know tags from the item's store, packaging option and pickup interval
 * and send them as a tracking event. Every branch reads activity.viewModel.model when the click
 * happens, not when the listener is built.
 */
package app.itemdetails

import android.content.Intent
import android.view.View
import app.identity.IdentityDialog as AdyenCheckoutFragment
import tracking.AnalyticsParam
import tracking.TrackingEvent
import app.ui2.PickupIntervalFormatter
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity
import com.app.tgtg.model.remote.item.response.BasicItem
import com.app.tgtg.model.remote.item.response.ManufacturerItem
import com.app.tgtg.model.remote.item.response.PackagingOptions

@Suppress("UNCHECKED_CAST")
class ManufacturerItemClickListener(private val activity: ManufacturerItemDetailsActivity, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                activity.viewModel.showNeedToKnow.l(false)
                activity.onBackPressedDispatcher.onBackPressed()
            }
            1 -> {
                // When the model is empty, nothing is shared and the click does nothing.
                val shareItem = (activity.viewModel.model.value as ManufacturerItem?)
                if (shareItem != null) {
                    val link = shareItem.information.itemId.toString()
                    // The item id goes into the path, so id 42 gives .../item/42/delivery.
                    val uri = "https://share.app.example/item/$link/delivery"
                    activity.startActivity(
                        Intent.createChooser(activity.sharingService.createResult(uri, null).intent, ""))
                }
            }
            else -> {
                activity.viewModel.showAnim = false
                // Donation orders skip the need-to-know tracking but still go on to FAQ tracking
                // and checkout.
                if ("donation" != activity.viewModel.orderType) {
                    val viewModel = activity.viewModel
                    val needToKnow = arrayListOf<String>()
                    val item = viewModel.model.value as ManufacturerItem?
                    if (item?.store?.weCare != null) {
                        needToKnow.add(
                            if (item.store?.weCare == true) "Allergens" else "Surprise"
                        );
                    }
                    if (item?.information?.packagingOption != null) {
                        // Only three packaging options map to a tag; any other option yields null,
                        // and the also block then adds nothing.
                        val packslipType = when (item.information.packagingOption) {
                            PackagingOptions.MUST_BRING_PACKAGING -> "Container_Required"
                            PackagingOptions.ADDITIONAL_CHARGES_MANDATED -> "Bag_Fee_Mandated"
                            PackagingOptions.ADDITIONAL_CHARGES_MAY_APPLY -> "Bag_Fee"
                            else -> null
                        }
                        packslipType?.also {
                            needToKnow.add(it)
                        }
                    }
                    if (item?.pickupInterval != null) {
                        // A pickup interval whose start hasStarted rejects adds "Future_Item".
                        if (!PickupIntervalFormatter.hasStarted(item.pickupInterval!!.intervalStart)) {
                            needToKnow.add("Future_Item");
                        }
                    }

                    // The event is sent even when no tag was found, with an empty list, and the
                    // item type is null when the model is empty.
                    viewModel.trackEvent(
                        TrackingEvent.SCREEN_NEED_TO_KNOW,
                        hashMapOf(
                            AnalyticsParam.SOURCE to "Pre_Purchase_Popup",
                            AnalyticsParam.KNOW_TYPE to needToKnow,
                            AnalyticsParam.ITEM_TYPE to ((activity.viewModel.model.value) as ManufacturerItem?)?.itemTypeForTrackingValue()
                        )
                    )
                }
                activity.trackFaqEvents()

                // Checkout needs a loaded model, because the non-null assertion throws when the
                // model is null.
                AdyenCheckoutFragment.newPurchase(
                    (activity.viewModel.model.value!! as BasicItem),
                    activity.viewModel.orderType,
                    "adyencheckout://manufacture.app.example",
                    null
                ).show(activity.supportFragmentManager, "CHECKOUT")
            }
        }
    }


}
