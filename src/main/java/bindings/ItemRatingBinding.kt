package bindings

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

/** Views of the item screen's rating module (layout item_view_item_rating). */
class ItemRatingBinding(
    val root: RelativeLayout,
    val badgeLayout: LinearLayout,
    val explainer: TextView,
    val moduleTitle: TextView,
    val overallRatingBadgeBorder: View,
    val overallRatingBadgeLayout: LinearLayout,
    val ratingLayout: LinearLayout,
    val ratingValue: TextView,
)
