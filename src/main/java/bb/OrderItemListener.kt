/*
 * Keeps a shared list of NPS items in step with the rating UI and passes each change on to the
 * activity. The list is changed in place, so the caller's list sees every update.
 */
package bb

import android.view.View
import app.nps.NpsItem
import app.nps.NpsItemListener
import com.app.tgtg.activities.orderview.manufacture.ManufacturerOrderActivity
import app.ui.binding.ManufacturerOrderDetailsBinding as NpsRatingBinding

class OrderItemListener(
    private val items: MutableList<NpsItem>,
    private val activity: ManufacturerOrderActivity,
    private val binding: NpsRatingBinding) : NpsItemListener {
    override fun onItemUpdated(item: NpsItem, index: Int) {
        // The item is marked shown before it is stored. The index must be in range, or set throws.
        item.itemShown = true
        items[index] = item

        // handleNpsItem gets false here and true from a click.
        activity.handleNpsItem(item, false)
    }

    override fun onItemClicked(index: Int) {
        // The rating frame is hidden before the activity handles the clicked item.
        binding.ratingFrame.visibility = View.GONE

        activity.handleNpsItem(items[index], true)
    }
}
