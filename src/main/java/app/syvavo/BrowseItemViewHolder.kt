/*
 * Looks up every child view of the browse list row once, when the holder is created, so that each
 * bind reuses these references instead of searching the view tree.
 */
package app.syvavo

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R.id as ViewIds
import com.app.tgtg.customview.FavoriteIconView
import com.app.tgtg.customview.TagContainerView

/**
 * The properties are non-null, so an id missing from the inflated layout fails with a
 * NullPointerException when the holder is constructed.
 */
class BrowseItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * The same view that RecyclerView holds as itemView.
     */
    val rootView: View = view
    val storeName: TextView = view.findViewById(ViewIds.storeName)
    val itemName: TextView = view.findViewById(ViewIds.itemName)
    val price: TextView = view.findViewById(ViewIds.tvPrice)
    val oldPrice: TextView = view.findViewById(ViewIds.tvOldPrice)
    val favoriteIcon: FavoriteIconView = view.findViewById(ViewIds.favIcon)
    val dynamicPricingIcon: AppCompatImageView = view.findViewById(ViewIds.dynamicPricingImageView)
    val ratingIcon: ImageView = view.findViewById(ViewIds.ratingIcon)
    val ratingText: TextView = view.findViewById(ViewIds.itemRating)
    val distanceSeparator: View = view.findViewById(ViewIds.distanceSeparator)
    val spacer: View = view.findViewById(ViewIds.space)
    val pickupTimes: TextView = view.findViewById(ViewIds.tvPickupTimes)
    val distance: TextView = view.findViewById(ViewIds.distance)
    val coverImage: ImageView = view.findViewById(ViewIds.ivStoreCoverImage)
    val gradientOverlay: LinearLayout = view.findViewById(ViewIds.gradient)
    val logoImage: ImageView = view.findViewById(ViewIds.ivStoreLogo)
    val tagContainer: TagContainerView = view.findViewById(ViewIds.cvTags)
    val discountPercentage: TextView = view.findViewById(ViewIds.tvDiscountPercentage)
}
