package app.browse.list

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * The views of layout item_list_map_multiple_store: a card of several stores in the map's list,
 * collapsed (a row of logos) or expanded (the list of the stores' items).
 */
class MapMultipleStoreBinding(
    val root: ConstraintLayout,
    val arrowView: LinearLayout,
    val border: View,
    val logoLayout: LinearLayout,
    val main: ConstraintLayout,
    val moreStoreIcon: TextView,
    val multipleStoreCollapsedView: LinearLayout,
    val multipleStoreExpandedView: ConstraintLayout,
    val multipleStoreHeader: TextView,
    val multipleStoreItemList: RecyclerView,
    val multipleStoreView: RelativeLayout,
) {
    fun getRoot(): View = root
}
