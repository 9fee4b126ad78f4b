/*
 * Holds the views of one single-store map card, each handed in ready through the constructor and
 * kept as a read-only property, so code reaches a view by name; the root layout is given out as a
 * plain view through getRoot.
 */
package app.browse.list

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.StoreLogoBinding
import com.app.tgtg.customview.TagContainerView

/** The views of layout item_list_map_single_store: one store's card in the map's list. */
class MapSingleStoreBinding(
    val root: ConstraintLayout,
    val cvTags: TagContainerView,
    val seltaRiaLogo: StoreLogoBinding,
    val itemInfo: TextView,
    val itemName: TextView,
    val logo: ImageView,
    val main: ConstraintLayout,
    val singleItemView: RelativeLayout,
    val storeName: TextView,
    val timeToCollectInfo: LinearLayout,
    val titleAndStatus: ConstraintLayout,
    val tvSeltaRiaBannerTitle: TextView,
    val tvSeltaRiaBannerTitleTimer: TextView,
) {
    /**
     * Returns root typed only as View, the same accessor that MultipleStoreItemBinding and
     * MapMultipleStoreBinding offer for their own root layouts.
     */
    fun getRoot(): View = root
}
