package app.itemdetails

import android.view.View
import com.app.tgtg.model.remote.item.response.BasicItem

/**
 * One manufacturer item on screen, as checked for impressions: the item, the view showing it
 * (null once recycled) and its column and row in the list.
 */
data class ManufacturerEntry(
    val item: BasicItem?,
    val view: View?,
    val columnIndex: Int,
    val rowIndex: Int,
)
