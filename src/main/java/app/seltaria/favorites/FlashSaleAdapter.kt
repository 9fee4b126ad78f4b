/*
 * Shows flash-sale items as cards in a RecyclerView. submitList replaces the rows.
 * onCreateViewHolder inflates a flash-sale CardItemBinding into a FlashSaleViewHolder that keeps
 * this adapter. onBindViewHolder fills each card from a SeltaRiaItem and works out whether the
 * item can still be collected, then hands that to FlashSaleViewHolder.bindCollectState. That
 * method runs the countdown and wires a card tap to onItemClick through FlashSaleClickListener.
 * The heart is wired through CallbackDispatcher. onViewRecycled cancels a running countdown, so a
 * reused holder does not keep counting for its old item.
 */
package app.seltaria.favorites

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.callback.AnimationCallback
import app.callbacks2.CallbackDispatcher
import app.text.TextStyles
import app.ui.binding.CardItemBinding
import app.ui.binding.StoreLogoBinding
import app.ui2.PickupIntervalFormatter
import app.util.ViewExtensions
import util.ViewUtils
import com.app.tgtg.R
import com.app.tgtg.customview.FavoriteIconView
import com.app.tgtg.model.remote.item.response.BasicItem
import com.app.tgtg.model.remote.item.response.SeltaRiaItem

/**
 * items is typed Any?, but onBindViewHolder casts every entry to SeltaRiaItem. Any other element
 * throws.
 */
class FlashSaleAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items: ArrayList<Any?> = ArrayList<Any?>()
    /**
     * Read only when a card is tapped, so it may be set after rows are bound; while it is null,
     * taps do nothing.
     */
    var onItemClick: AnimationCallback? = null
    var onFavoriteClick: AnimationCallback? = null

    /** A row's heart, as the click dispatcher reaches it: [onFavoriteClick] is told the item. */
    val itemClickListener: flashsalelist.FlashSaleListView.OnItemClickListener?
        get() = onFavoriteClick?.let { callback -> flashsalelist.FlashSaleListView.OnItemClickListener { callback.call(it) } }

    /** Shows [newItems] in place of the current rows; null shows none. */
    fun submitList(newItems: List<BasicItem>?) {
        items.clear()
        newItems?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return this.items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val seltaRiaItem = items[position] as SeltaRiaItem
        // Null when the item has no pickup interval or no interval end.
        val endMillis = seltaRiaItem.pickupInterval?.intervalEnd?.let { PickupIntervalFormatter.parseMillis(it) }
        val now = System.currentTimeMillis()
        // Example: an end 5000 ms away with 2 items left is not sold out; an end 800 ms away, a
        // missing end, or 0 items left each count as sold out.
        val isSoldOut = endMillis == null || endMillis - now < 1000L || seltaRiaItem.itemsAvailable < 1
        val vh = holder as FlashSaleViewHolder
        // This is the time left, not an absolute time. It is null only when endMillis is null,
        // which has already made isSoldOut true, so the running branch of bindCollectState always
        // gets a non-null value from this adapter.
        val relativeDelay = if (endMillis != null) endMillis - now else null
        val holderAdapter = vh.adapter
        FlashSaleViewHolder.bindCollectState(vh, holderAdapter, seltaRiaItem, isSoldOut, relativeDelay)
        // The spacing, full-width card and text styles are applied on every bind after
        // bindCollectState, so a reused holder looks the same whatever it showed before.
        vh.binding.space.visibility = View.GONE
        (vh.binding.cardView as CardView).layoutParams.width = -1
        TextStyles.setTextStyle(vh.binding.collectWithinTitle, R.style.Body1_Bold_White)
        TextStyles.setTextStyle(vh.binding.collectTimer, R.style.Body1_Bold_White)
        TextStyles.setTextStyle(vh.binding.outOfTime as TextView, R.style.Body1_Bold_White)
        TextStyles.setTextStyle(vh.binding.bagName, R.style.Body1_Bold_Black)
        TextStyles.setTextStyle(vh.binding.price as TextView, R.style.Heading4_Green)
        val coverBinding = vh.binding.storeCoverImage
        // An empty url sets a transparent image, so a reused card does not keep the previous
        // item's picture; the logo below follows the same rule.
        if (ViewUtils.isEmptyUrl(seltaRiaItem.information.coverPicture.currentUrl)) {
            (coverBinding as ImageView).setImageResource(android.R.color.transparent)
        } else {
            ViewUtils.loadCoverImage(seltaRiaItem.information.coverPicture.currentUrl, coverBinding as ImageView)
        }
        val logoBinding = vh.binding.flashSaleLogo
        if (ViewUtils.isEmptyUrl(seltaRiaItem.store.logoPicture.currentUrl)) {
            (logoBinding as StoreLogoBinding).ivStoreLogo.setImageResource(android.R.color.transparent)
        } else {
            ViewUtils.loadStoreLogo(seltaRiaItem.store.logoPicture.currentUrl, (logoBinding as StoreLogoBinding).ivStoreLogo as ImageView)
        }
        (vh.binding.storeName as TextView).text = seltaRiaItem.store.storeNameAndBranch
        vh.binding.bagName.text = seltaRiaItem.information.name
        (vh.binding.distance as TextView).text = ViewExtensions.formatDistance(seltaRiaItem.distance)
        (vh.binding.price as TextView).text =
            ViewExtensions.formatPrice(seltaRiaItem.information.displayPrice, 1)
        val favIcon = vh.binding.favIcon as FavoriteIconView
        favIcon.setFavoriteState(seltaRiaItem.favorite, false, false)
        // The click listener is replaced on each bind, so CallbackDispatcher always gets this
        // holder's adapter, 6 and the item now bound.
        ViewExtensions.setSafeOnClickListener(favIcon, CallbackDispatcher(holderAdapter,  6,  seltaRiaItem))
        // Registered on every bind, so favorite changes update the icon through this holder's
        // binding while it still shows this item.
        favIcon.setTag(R.id.flash_sales_list_item, seltaRiaItem)
        val stateListener = FavoriteStateListener(vh.binding, 0)
        seltaRiaItem.setOnFavoriteChangedListener { if (favIcon.getTag(R.id.flash_sales_list_item) === seltaRiaItem) stateListener(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = CardItemBinding.inflateFlashSale(LayoutInflater.from(parent.context), parent)
        return FlashSaleViewHolder(this, binding)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val vh = holder as FlashSaleViewHolder
        val job = vh.collectJob
        // Only an active job is cancelled and cleared; an inactive job stays referenced until
        // bindCollectState replaces or clears it.
        if (job != null && job.isActive) {
            vh.collectJob?.cancel(null)
            vh.collectJob = null
        }
        super.onViewRecycled(vh)
    }
}
