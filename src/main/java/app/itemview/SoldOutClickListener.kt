package app.itemview

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.app.tgtg.R
import com.app.tgtg.activities.itemview.modules.SoldOutStateModuleView
import com.app.tgtg.model.remote.item.response.Item

/**
 * Taps of the sold-out module. Mode 1 (the info button) explains in a dialog why the item is sold
 * out and when it comes back.
 */
class SoldOutClickListener(
    private val view: SoldOutStateModuleView,
    private val mode: Int,
    private val item: Item,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            1 -> AlertDialog.Builder(view.context)
                .setTitle(R.string.item_view_sold_out_info_title)
                .setMessage(R.string.item_view_sold_out_info_body)
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }
    }
}
