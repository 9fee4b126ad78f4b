package databinding

import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.app.tgtg.customview.FavoriteIconView

/** Views of the item screen's sold-out module (layout item_view_sold_out_state). */
class ItemViewSoldOutStateBinding(
    val root: RelativeLayout,
    val clSoldOutFavView: ConstraintLayout,
    val ibSoldOutFavorite: FavoriteIconView,
    val nextSaleStartTime: TextView,
    val soldOutLayout: RelativeLayout,
) {
    /** The next sale time, under the name the item callbacks set it by. */
    val tvNextSaleTime: TextView
        get() = nextSaleStartTime

    /** The info icon explaining when sold-out items come back. */
    val soldOutInfoButton: android.widget.ImageView
        get() = root.findViewById(com.app.tgtg.R.id.soldOutInfoButton)
}
