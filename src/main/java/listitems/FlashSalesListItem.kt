package listitems

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.list.ListRow
import app.syvavo.BrowseItemViewHolder
import app.util.ViewExtensions
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.SeltaRiaItem
import util.ViewUtils

/**
 * A flash sale in the browse list, drawn with the list's item card: cover, logo, store, bag name,
 * distance and price. A tap on the card hands the flash sale to [onClick].
 */
class FlashSalesListItem(
    val item: SeltaRiaItem?,
    val onClick: (Any) -> Unit,
    /** Called with the flash sale when its heart is tapped; without it the heart only shows the state. */
    val onFavoriteClick: ((SeltaRiaItem) -> Unit)? = null,
) : ListRow() {

    override fun getType(): Int = R.id.flash_sales_list_item

    override fun getLayoutId(): Int = R.layout.list_item_view

    override fun createViewHolder(view: View): RecyclerView.ViewHolder = BrowseItemViewHolder(view)

    override fun bind(holder: RecyclerView.ViewHolder, payloads: MutableList<Any?>) {
        val holder = holder as BrowseItemViewHolder
        super.bind(holder, payloads)
        val item = item ?: return
        ViewUtils.clearImage(holder.coverImage)
        ViewUtils.loadCoverImage(item.information.coverPicture.currentUrl, holder.coverImage)
        ViewUtils.clearImage(holder.logoImage)
        ViewUtils.loadLogoImage(item.store.logoPicture.currentUrl, holder.logoImage)
        holder.storeName.text = item.store.storeNameAndBranch
        holder.itemName.text = ViewUtils.formatSubtitle(holder.rootView.context, item)
        holder.distance.text = ViewExtensions.formatDistance(item.distance)
        holder.price.text = ViewExtensions.formatPrice(item.information.displayPrice, 1)
        holder.favoriteIcon.setFavorite(item.favorite, false, false)
        holder.tagContainer.tags = item.itemTags ?: emptyList()
        // A flash sale has no rating, regular price or pickup row of its own on this card.
        listOf(holder.oldPrice, holder.ratingIcon, holder.ratingText, holder.distanceSeparator, holder.spacer,
            holder.pickupTimes, holder.discountPercentage, holder.dynamicPricingIcon).forEach { it.visibility = View.GONE }
        holder.rootView.setOnClickListener { onClick(item) }
        onFavoriteClick?.let { onFavorite -> holder.favoriteIcon.setOnClickListener { onFavorite(item) } }
    }
}
