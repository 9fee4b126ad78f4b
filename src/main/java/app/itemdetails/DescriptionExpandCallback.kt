package app.itemdetails

import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity
import com.app.tgtg.customview.ExpandableTextView
import com.app.tgtg.model.remote.item.response.ManufacturerItem

/**
 * Runs when the product's description unfolds: the longer text pushes the questions down, so once it
 * is laid out again the questions now in view are counted as seen, as a scroll does.
 */
class DescriptionExpandCallback(
    private val activity: ManufacturerItemDetailsActivity,
    private val item: ManufacturerItem,
    private val textView: ExpandableTextView,
) : () -> Unit {
    override fun invoke() {
        textView.post {
            if (!activity.allItemsLoaded) {
                activity.prefetchItems(item.information.manufacturerInformation?.faqList)
            }
        }
    }
}
