package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.i_2
import com.app.tgtg.R
import com.app.tgtg.customview.FavoriteIconView
import com.app.tgtg.customview.TagContainerView

/**
 * Views of one saved item row of the favourites list (layout item): the cover and logo, store and
 * bag texts, pickup time, prices, favourite heart, tags, distance and rating, and the dynamic
 * pricing and discount labels.
 */
class ItemBinding private constructor(root: View) : i_2(0, root, null) {
    val ivStoreCoverImage: ImageView = root.findViewById(R.id.ivStoreCoverImage)
    val ivStoreLogo: ImageView = root.findViewById(R.id.ivStoreLogo)
    val favIcon: FavoriteIconView = root.findViewById(R.id.favIcon)
    val dynamicPricingImageView: ImageView = root.findViewById(R.id.dynamicPricingImageView)
    val tvDiscountPercentage: TextView = root.findViewById(R.id.tvDiscountPercentage)
    val itemContent: View = root.findViewById(R.id.itemContent)
    val storeNameText: TextView = root.findViewById(R.id.storeNameText)
    val bundleDescriptionText: TextView = root.findViewById(R.id.bundleDescriptionText)
    val cvTags: TagContainerView = root.findViewById(R.id.cvTags)
    val pickupDateText: TextView = root.findViewById(R.id.pickupDateText)
    val ratingIcon: ImageView = root.findViewById(R.id.ratingIcon)
    val itemRating: TextView = root.findViewById(R.id.itemRating)
    val distanceSeparator: View = root.findViewById(R.id.distanceSeparator)
    val space: View = root.findViewById(R.id.space)
    val distance: TextView = root.findViewById(R.id.distance)
    val priceValueText: TextView = root.findViewById(R.id.priceValueText)
    val priceSaleText: TextView = root.findViewById(R.id.priceSaleText)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemBinding {
            val root = inflater.inflate(R.layout.item, parent, false)
            if (attachToParent) {
                parent?.addView(root)
            }
            return ItemBinding(root)
        }
    }
}
