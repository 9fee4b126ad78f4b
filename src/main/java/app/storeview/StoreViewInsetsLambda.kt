/*
 * Applies the given margins: the top inset to the back button container and toolbar, and the
 * bottom inset to the item list.
 */
package app.storeview

import com.app.tgtg.activities.storeview.StoreViewActivity
import app.activities.base.Margins
import utils.applyInsets

class StoreViewInsetsLambda(val activity: StoreViewActivity) {

    fun apply(margins: Margins) {
        activity.binding.ibBackContainer.applyInsets(top = margins.top)
        activity.binding.storeViewToolbar.applyInsets(top = margins.top)
        activity.binding.rvItemList.applyInsets(bottom = margins.bottom)
    }
}
