package app.browse.adapters

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.StoreLogoBinding
import com.app.tgtg.customview.TagContainerView

/**
 * The views of layout multiple_store_item_list_map: one store's row in an expanded
 * multiple-store card. [container] is the layout's root as the row's click target.
 */
class MultipleStoreItemBinding(
    val root: RelativeLayout,
    val arrow: ImageView,
    val cvTags: TagContainerView,
    val seltaRiaLogo: StoreLogoBinding,
    val itemInfo: TextView,
    val itemName: TextView,
    val logo: ImageView,
    val container: RelativeLayout,
    val storeName: TextView,
    val timeToCollectInfo: LinearLayout,
    val titleAndStatus: ConstraintLayout,
    val tvSeltaRiaBannerTitle: TextView,
    val tvSeltaRiaBannerTitleTimer: TextView,
) {
    fun getRoot(): View = root
}
