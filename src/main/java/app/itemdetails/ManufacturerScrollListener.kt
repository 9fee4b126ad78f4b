/*
 * On each scroll change in the observed view tree, asks the activity to prefetch the item's FAQ
 * list until the activity reports all items loaded; a missing list is passed on as null.
 */
package app.itemdetails

import android.view.ViewTreeObserver
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity
import com.app.tgtg.model.remote.item.response.ManufacturerItem

class ManufacturerScrollListener(private val activity: ManufacturerItemDetailsActivity, private val item: ManufacturerItem) : ViewTreeObserver.OnScrollChangedListener {
    override fun onScrollChanged() {
        if (!activity.allItemsLoaded) {
            val list = item.information.manufacturerInformation?.faqList
            activity.prefetchItems(list)
        }
    }
}
