/*
 * Click handlers for the item screen, each bound to the ItemViewActivity it was built with and
 * acting on that activity's view model or navigation. The companion invoke turns an integer code
 * into a listener. The nested classes cover back, favourite toggling, sharing, checkout and the
 * dynamic-price panel.
 */
package app.itemview

import android.content.Intent
import android.view.View
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.model.remote.item.response.Item
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

sealed class ItemViewClickListener(protected val activity: ItemViewActivity) : View.OnClickListener {

    /**
     * Codes outside 0 to 3, such as 7 or -1, fall through to the price-info listener.
     */
    companion object {
        /** The listener for one control of the screen: 0 back, 1 favourite, 2 share, 3 checkout, 4 price info. */
        operator fun invoke(activity: ItemViewActivity, type: Int): ItemViewClickListener = when (type) {
            0 -> OnBackClick(activity)
            1 -> OnFlashSaleClick(activity)
            2 -> OnShareClick(activity)
            3 -> OnCheckoutClick(activity)
            else -> OnDynamicPriceInfoClick(activity)
        }
    }

    class OnBackClick(activity: ItemViewActivity) : ItemViewClickListener(activity) {
        override fun onClick(view: View?) {
            activity.viewModel.isLoading.value = false
            // Back goes through the dispatcher, so registered callbacks run before any default
            // handling.
            activity.onBackPressedDispatcher.onBackPressed()
        }
    }

    class OnFlashSaleClick(activity: ItemViewActivity) : ItemViewClickListener(activity) {
        override fun onClick(view: View?) {
            val item = activity.viewModel.item.value
            // Nothing happens until an item has loaded; the toggle runs in viewModelScope, so it
            // is cancelled if the view model is cleared.
            if (item != null) {
                val model = activity.viewModel
                model.viewModelScope.launch { ToggleFavoriteAction(model, item)() }
            }
        }
    }

    class OnShareClick(activity: ItemViewActivity) : ItemViewClickListener(activity) {
        override fun onClick(view: View?) {
            val item = activity.viewModel.item.value
            // The chooser wraps the intent from createResult, built from the item id, and has an
            // empty title; no item means no share.
            item?.let { basicItem ->
                val shareIntent = Intent.createChooser(
                    activity.checkoutBackStackManager.createResult(
                        "https://share.shop.example/item/" + basicItem.information.itemId + "/",
                        null
                    ).intent,
                    ""
                )
                activity.startActivity(shareIntent)
            }
        }
    }

    class OnInventoryClick(activity: ItemViewActivity) : ItemViewClickListener(activity) {
        override fun onClick(view: View?) {
            activity.startCheckout()
        }
    }

    class OnDynamicPriceInfoClick(activity: ItemViewActivity) : ItemViewClickListener(activity) {
        override fun onClick(view: View?) {
            val item = activity.viewModel.item.value
            // Opens the price motion state only for a loaded item with dynamic price info;
            // OnExpandDynamicPricingClick opens it unconditionally.
            if (item?.information?.dynamicPriceInfo != null) {
                activity.updateMotionState(true)
            }
        }
    }

    class OnExpandDynamicPricingClick(activity: ItemViewActivity) : ItemViewClickListener(activity) {
        override fun onClick(view: View?) {
            activity.updateMotionState(true)
        }
    }

    class OnCheckoutClick(activity: ItemViewActivity) : ItemViewClickListener(activity) {
        override fun onClick(view: View?) {
            // Same action as OnInventoryClick.
            activity.startCheckout()
        }
    }
}
