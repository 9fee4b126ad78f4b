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
)
