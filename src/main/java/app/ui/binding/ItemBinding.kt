package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.app.tgtg.R
import com.app.tgtg.customview.FavoriteIconView
import com.app.tgtg.customview.TagContainerView

/**
 * Binding of one item card of the favourites list (layout item): cover and logo images, the store
 * name, the bag description and pickup time, the favourite icon, tags, rating with distance, the
 * prices and the dynamic-pricing mark.
 */
class ItemBinding private constructor(
    root: View,
    val itemContent: ConstraintLayout,
    val ivStoreCoverImage: ImageView,
    val ivStoreLogo: ImageView,
    val favIcon: FavoriteIconView,
    val cvTags: TagContainerView,
    val storeNameText: TextView,
    val bundleDescriptionText: TextView,
    val pickupDateText: TextView,
    val ratingIcon: ImageView,
    val itemRating: TextView,
    val space: TextView,
    val distanceSeparator: ImageView,
    val distance: TextView,
    val tvDiscountPercentage: TextView,
    val priceValueText: TextView,
    val priceSaleText: TextView,
    val dynamicPricingImageView: ImageView,
) : androidx.databinding.i_2(0, root, null) {

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemBinding {
            // With no parent (a list row) the card still takes the layout's own width and margins.
            val root = inflater.inflate(R.layout.item, parent ?: android.widget.FrameLayout(inflater.context), false)
            if (attachToParent) {
                parent?.addView(root)
            }
            return bind(root)
        }

        @JvmStatic
        fun bind(root: View): ItemBinding = ItemBinding(
            root,
            root.findViewById(R.id.itemContent),
            root.findViewById(R.id.ivStoreCoverImage),
            root.findViewById(R.id.ivStoreLogo),
            root.findViewById(R.id.favIcon),
            root.findViewById(R.id.cvTags),
            root.findViewById(R.id.storeNameText),
            root.findViewById(R.id.bundleDescriptionText),
            root.findViewById(R.id.pickupDateText),
            root.findViewById(R.id.ratingIcon),
            root.findViewById(R.id.itemRating),
            root.findViewById(R.id.space),
            root.findViewById(R.id.distanceSeparator),
            root.findViewById(R.id.distance),
            root.findViewById(R.id.tvDiscountPercentage),
            root.findViewById(R.id.priceValueText),
            root.findViewById(R.id.priceSaleText),
            root.findViewById(R.id.dynamicPricingImageView),
        )
    }
}
