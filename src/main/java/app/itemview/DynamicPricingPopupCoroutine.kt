/*
 * Waits 200 ms, then shows the popup as a drop-down anchored below the item info module's animated
 * dynamic-pricing icon.
 */
package app.itemview

import android.view.Gravity
import android.widget.PopupWindow
import com.app.tgtg.activities.itemview.ItemViewActivity
import kotlinx.coroutines.delay

suspend fun showDynamicPricingPopup(activity: ItemViewActivity, popup: PopupWindow) {
    delay(200)
    popup.showAsDropDown(
        activity.binding.itemInfoModule.ivDynamicPricingAnimated, 0, 0, Gravity.BOTTOM
    )
}
