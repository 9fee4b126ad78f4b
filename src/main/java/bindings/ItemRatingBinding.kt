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
) {
    /** The badge area, under the name the item callbacks fill it by. */
    val itemViewReviewsDescriptionLayout: LinearLayout
        get() = badgeLayout

    /** The row holding the rating value. */
    val ratingHeader: LinearLayout
        get() = ratingLayout

    /** The "n ratings in m months" text. */
    val itemViewReviewsBodyCount: TextView
        get() = explainer

    /** The star beside the rating value. */
    val ratingIcon: android.widget.ImageView
        get() = root.findViewById(com.app.tgtg.R.id.ratingIcon)

    /** The "4.5 / 5.0" text. */
    val itemViewReviewsValue: TextView
        get() = ratingValue

    /** The row of the first three badges. */
    val itemViewReviewsThreeBadges: LinearLayout
        get() = overallRatingBadgeLayout
}
