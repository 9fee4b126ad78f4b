package app.itemview

import android.view.View
import com.app.tgtg.activities.itemview.ItemViewActivity

/**
 * No-argument actions of the item screen, chosen by mode. Mode 1 (the nearby stores' close
 * button) hides the nearby-stores module and its bottom sheet for the rest of the visit.
 */
class ItemViewActivityCallbacks(
    private val activity: ItemViewActivity,
    private val mode: Int,
) : () -> Unit {

    override fun invoke() {
        when (mode) {
            1 -> with(activity.binding) {
                nearByStoresExpView.visibility = View.GONE
                nearByStoresBottomView.visibility = View.GONE
            }
        }
    }
}
