/*
 * Adapter for one discover bucket of SeltaRiaItem cards, placed behind a header row at position 0,
 * so adapter positions are item indices plus one. submitBucket filters the bucket's items, diffs
 * them against the current list and shifts every update by one row. The displayType value picks
 * both the header layout and the card styling. Binding a card sets up its countdown, images, texts
 * and favorite icon. onViewRecycled cancels a card's running collect job.
 */
package app.discover2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView

import app.actions.AnimationCallback
import app.callbacks.Consumer2
import app.seltaria.favorites.FavoriteStateListener
import util.ViewUtils
import app.store.view.ClickActionHandler
import com.app.tgtg.databinding.DiscoverFlashSalesItemBinding as CardItemBinding
import app.ui.binding.LinearBinding
import app.ui.binding.TextPairBinding
import app.ui2.PickupIntervalFormatter
import app.util.ViewExtensions
import views.ViewBindings

import com.app.tgtg.R
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import com.app.tgtg.model.remote.item.response.SeltaRiaItem

/**
 * The when expressions on displayType cover only Message and Loading and have no else branch.
 */
class SeltaRiaAdapter(val displayType: LocationPickerHostFragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = ArrayList<SeltaRiaItem>()
    lateinit var fillerType: String
    /**
     * bucket is lateinit. Binding the vertical header reads it, so submitBucket must run before
     * that header is bound, or the read throws.
     */
    lateinit var bucket: DiscoverBucket
    var clickListener: AnimationCallback? = null
    var listener: Consumer2? = null
    var footerCallback: (() -> Unit)? = null

    /**
     * Replaces the items with the bucket's SeltaRiaItem entries and drops any other types. A
     * null item list becomes empty, so only the header row is left.
     */
    fun submitBucket(newBucket: DiscoverBucket) {
        bucket = newBucket
        // A null fillerType is stored as an empty string.
        fillerType = newBucket.fillerType ?: ""
        val mlist = newBucket.items?.filterIsInstance<SeltaRiaItem>()?.toMutableList()?.let {
            ArrayList(it)
        } ?: ArrayList<SeltaRiaItem>()
        val oldList = items
        // The diff is calculated while oldList, which is the items list itself, still holds the
        // previous contents.
        val diff = ViewExtensions.calculateDiff(SeltaRiaDiffCallback(oldList, mlist))
        oldList.clear()
        oldList.addAll(mlist)
        // Dispatched after the list is replaced, so that rebinds triggered by the updates read the
        // new contents; each position moves one row on, past the header.
        diff.dispatchUpdatesTo(object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) = notifyItemRangeInserted(position + 1, count)
            override fun onRemoved(position: Int, count: Int) = notifyItemRangeRemoved(position + 1, count)
            override fun onMoved(fromPosition: Int, toPosition: Int) = notifyItemMoved(fromPosition + 1, toPosition + 1)
            override fun onChanged(position: Int, count: Int, payload: Any?) = notifyItemRangeChanged(position + 1, count, payload)
        })
    }

    // The first row is the info header, followed by the flash sale items
    override fun getItemCount(): Int {
        return items.size + 1
    }

    /**
     * Position 0 is always the header. Its layout is horizontal for Message and vertical for
     * Loading. Every other position is a flash sale card.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return when (displayType) {
                LocationPickerHostFragment.Message -> R.layout.discover_flash_sales_item_info
                LocationPickerHostFragment.Loading -> R.layout.discover_flash_sales_item_info_vertical
            }
        }
        return R.layout.discover_flash_sales_item
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        if (holder is FlashSaleViewHolder) {
            // Skip the info header row
            val item = items[position - 1]
            val intervalEnd = item.pickupInterval?.intervalEnd
            val endTime = if (intervalEnd != null) {
                PickupIntervalFormatter.parseTimestamp(intervalEnd)
            } else {
                null
            }
            val currentTimeMillis = System.currentTimeMillis()
            // A card counts as over when the end time is unknown, when less than one second
            // remains, or when no items are available. For example, an end time 500 ms away gives
            // isOver true. timeLeft is negative once the end time has passed.
            val isOver = endTime == null || endTime - currentTimeMillis < 1000L || item.itemsAvailable < 1
            val timeLeft = if (endTime != null) endTime - currentTimeMillis else null
            val adapter = holder.adapter
            FlashSaleViewHolder.bindCountdown(holder, adapter, item, isOver, timeLeft)
            val binding = holder.binding
            // Message cards have a fixed width of 182 dp, a visible spacer and Body2 text styles.
            // Loading cards fill the parent width, hide the spacer and use Body1 and Heading4
            // styles.
            when (adapter.displayType) {
                LocationPickerHostFragment.Message -> {
                    binding.space.visibility = View.VISIBLE
                    binding.card.layoutParams.width = ViewUtils.dpToPx(182)
                    ViewBindings.setTextStyle(binding.overlayText, R.style.Body2_White)
                    ViewBindings.setTextStyle(binding.overlayBoldText, R.style.Body2_Bold_White)
                    ViewBindings.setTextStyle(binding.badgeText, R.style.Body2_Bold_White)
                    ViewBindings.setTextStyle(binding.itemName, R.style.Body2_Bold_Black)
                    ViewBindings.setTextStyle(binding.price, R.style.Body2_Bold_Green)
                }
                LocationPickerHostFragment.Loading -> {
                    binding.space.visibility = View.GONE
                    binding.card.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    ViewBindings.setTextStyle(binding.overlayText, R.style.Body1_Bold_White)
                    ViewBindings.setTextStyle(binding.overlayBoldText, R.style.Body1_Bold_White)
                    ViewBindings.setTextStyle(binding.badgeText, R.style.Body1_Bold_White)
                    ViewBindings.setTextStyle(binding.itemName, R.style.Body1_Bold_Black)
                    ViewBindings.setTextStyle(binding.price, R.style.Heading4_Green)
                }
            }
            // An empty URL sets the image to transparent, so a recycled view does not keep the
            // previous item's image.
            if (ViewUtils.isNullOrEmpty(item.information.coverPicture.currentUrl)) {
                binding.storeCoverImage.setImageResource(android.R.color.transparent)
            } else {
                ViewUtils.loadImage(item.information.coverPicture.currentUrl, binding.storeCoverImage)
            }
            if (ViewUtils.isNullOrEmpty(item.store.logoPicture.currentUrl)) {
                binding.storeLogo.ivStoreLogo.setImageResource(android.R.color.transparent)
            } else {
                ViewUtils.loadLogo(item.store.logoPicture.currentUrl, binding.storeLogo.ivStoreLogo)
            }
            binding.storeName.text = item.store.storeNameAndBranch
            val name = item.information.name
            binding.itemName.text = name
            binding.distance.text = ViewExtensions.formatDistance(item.distance)
            binding.price.text = ViewExtensions.formatPrice(item.information.displayPrice, 1)
            val favIcon = binding.favIcon
            favIcon.setFavorite(item.favorite, false, false)
            ViewExtensions.setClickAction(favIcon, ClickActionHandler(adapter, 6, item))
            // The tag records which item this icon currently shows.
            favIcon.setTag(R.id.flash_sales_list_item, item)
            val stateListener = FavoriteStateListener(binding, 1)
            // The listener fires only while the icon's tag is still this exact item. A change
            // reported by an item whose row has since been rebound to another item is ignored.
            item.onFavoriteChangedListener = { if (favIcon.getTag(R.id.flash_sales_list_item) === item) stateListener(it) }
        } else if (holder is LinearViewHolder) {
            // The vertical header shows the bucket's description.
            val description = bucket.description
            holder.binding.description.text = description
        } else if (holder is ItemViewHolder) {
            // The horizontal header's invisible button gets an AdapterAction built from this
            // adapter.
            ViewExtensions.setClickAction(holder.binding.invisibleButton, AdapterAction(0, holder.adapter))
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        when (viewType) {
            R.layout.discover_flash_sales_item -> {
                return FlashSaleViewHolder(
                    this,
                    CardItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent
                    )
                )
            }
            R.layout.discover_flash_sales_item_info -> {
                // The view is inflated without attaching it to the parent, because RecyclerView
                // adds it itself. The layout root must be a TextView, or the cast below throws.
                // The binding receives that TextView twice.
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.discover_flash_sales_item_info,
                    parent,
                    false
                ) ?: throw NullPointerException("rootView")
                val textView = view as TextView
                return ItemViewHolder(
                    this,
                    TextPairBinding(textView, textView, 1)
                )
            }
            R.layout.discover_flash_sales_item_info_vertical -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.discover_flash_sales_item_info_vertical,
                    parent,
                    false
                )
                // If the vertical layout has no description child, this throws with the resource
                // name of the missing id.
                val description = ViewBindings.findChildViewById(view, R.id.description) as TextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.description)
                    )
                return LinearViewHolder(
                    LinearBinding(1, view as LinearLayout, description)
                )
            }
            else -> throw Exception("There is no match for viewType -> $viewType")
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is FlashSaleViewHolder) {
            // Only an active job is cancelled and cleared. A finished job keeps its reference.
            if (holder.collectJob?.isActive == true) {
                holder.collectJob?.cancel(null)
                holder.collectJob = null
            }
        }
        super.onViewRecycled(holder)
    }
}
