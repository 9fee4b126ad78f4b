/*
 * Binds a store preview list that has two kinds of rows: a SeltaRia row that holds its own nested
 * adapter, and one row per MagicBag item. getItemViewType maps each wrapper to a ViewType ordinal.
 * onCreateViewHolder inflates the matching binding for that ordinal, and onBindViewHolder casts
 * the wrapper back by position. The caller fills items and sets soldOutPosition before binding,
 * because headers and the last-row border depend on position.
 */
package app.storeview

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import callbacks.CallbackLambda
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.ItemTagInfo
import com.app.tgtg.model.remote.item.response.ItemState
import app.ui.binding.SeltaRiaFavoriteCardBinding
import databinding.StorePreviewItemListBinding
import extensions.getItemDisplayName
import extensions.getUnavailableText
import extensions.isItemAvailable
import extensions.isNullOrEmptyText
import extensions.loadImage
import extensions.resetImage
import app.flashsale.ui.SeltaRiaAdapter
import colors.ColorResolver
import app.ui2.PickupIntervalFormatter
import extensions.formatPrice

class StorePreviewItemListAdapter(activity: FragmentActivity, val storeId: String?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val activity: Activity = activity

    /**
     * Filled by the caller. Each position's wrapper subtype must match the view type returned for
     * it, or the casts in onBindViewHolder fail.
     */
    val items: ArrayList<StorePreviewItemWrapper> by lazy {
        ArrayList()
    }

    // Position of the first sold-out item, which gets its own header
    var soldOutPosition: Int = -1

    /** The name the store preview sheet sets the first sold-out position under. */
    var firstUnavailablePosition: Int
        get() = soldOutPosition
        set(value) {
            soldOutPosition = value
        }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * This when has no else branch, so a new wrapper subtype also needs a ViewType here and a
     * branch in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is StorePreviewItemWrapper.SeltaRia -> ViewType.TYPE_FLASH_SALES.ordinal
            is StorePreviewItemWrapper.MagicBag -> ViewType.TYPE_MAGIC_BAG.ordinal
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ViewType.TYPE_FLASH_SALES.ordinal -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = SeltaRiaFavoriteCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)

                PreviewViewHolder(this, inflater, binding)
            }

            ViewType.TYPE_MAGIC_BAG.ordinal -> {
                val listBinding = StorePreviewItemListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                BasicItemViewHolder(this, listBinding)
            }

            else -> {
                // Reached only for a view type that has no inflation branch.
                throw ClassNotFoundException("Type not supported")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PreviewViewHolder) {
            val seltaRia =
                this.items[position] as StorePreviewItemWrapper.SeltaRia

            val seltaRiaItems = seltaRia.items
            val binding = holder.binding
            // The browse button is always hidden in this preview.
            binding.btnBrowseBucket.visibility = View.GONE
            binding.header.setOnClickListener(com.adyen.checkout.qrcode.b_2(19, holder))
            binding.rvSeltaRia.adapter = SeltaRiaAdapter(seltaRiaItems, CallbackLambda(17, this))
        } else if (holder is BasicItemViewHolder) {
            val magicBag = items[position] as StorePreviewItemWrapper.MagicBag
            val item = magicBag.item
            holder.item = item
            val binding = holder.binding
            // Clears the recycled holder's earlier image before loading or blanking, so an old
            // cover never shows on the new item.
            resetImage(binding.logo)
            if (isNullOrEmptyText(item.information.coverPicture.currentUrl)) {
                binding.logo.setImageResource(android.R.color.transparent)
            } else {
                loadImage(item.information.coverPicture.currentUrl, binding.logo)
            }
            val header = binding.header
            // Header and border are reset on every bind because holders are recycled. The checks
            // below then show or hide them again for this position.
            header.visibility = View.GONE
            val border = binding.border
            border.visibility = View.VISIBLE
            val itemName = binding.itemName
            itemName.text = getItemDisplayName(holder.itemView.context, item)
            itemName.visibility = View.VISIBLE
            val pickupText = PickupIntervalFormatter.format(holder.itemView.context, item.pickupInterval, item.itemState, false)
            // Sold-out and sales-ended items show unavailable text instead of the pickup interval,
            // which is still computed.
            binding.itemInfo.text = if (item.itemState == ItemState.SOLD_OUT || item.itemState == ItemState.SALES_ENDED) {
                getUnavailableText(activity, item, true)
            } else {
                pickupText
            }
            val itemPrice = binding.itemPrice
            itemPrice.text = formatPrice(item.information.displayPrice, 1)
            if (isItemAvailable(item)) {
                itemName.setTextColor(ColorResolver.getColor(holder.itemView.context, R.color.neutral_80))
                itemPrice.setTextColor(ColorResolver.getColor(holder.itemView.context, R.color.primary_30))
                // Only an available first row gets the more-from-this-store header. An unavailable
                // row at 0 gets none unless it is also soldOutPosition.
                if (position == 0) {
                    header.visibility = View.VISIBLE
                    header.text = header.context.getString(R.string.store_view_more_from_this_store_title)
                }
            } else {
                itemName.setTextColor(ColorResolver.getColor(holder.itemView.context, R.color.neutral_70))
                itemPrice.setTextColor(ColorResolver.getColor(holder.itemView.context, R.color.neutral_70))
            }
            // The last row drops its divider border.
            if (position == items.size - 1) {
                border.visibility = View.GONE
            }
            // Runs after the position-0 check, so when soldOutPosition is 0 the sold-out title
            // wins.
            if (position == soldOutPosition) {
                header.visibility = View.VISIBLE
                header.text = header.context.getString(R.string.store_view_more_sold_out_from_this_store_title)
            }
            holder.itemView.setOnClickListener(holder)
            // Buyable means AVAILABLE or FEW_LEFT, and this decides tag visibility below.
            val isBuyable = item.itemState == ItemState.AVAILABLE || item.itemState == ItemState.FEW_LEFT
            // Counts above 5 show as "5+": 8 becomes "5+" while 3 stays "3".
            val itemsLeft = activity.resources.getString(
                R.string.store_item_items_left_format,
                if (item.itemsAvailable > 5) "5+" else item.itemsAvailable.toString()
            )
            val itemsLeftTag = ItemTagInfo("X_ITEMS_LEFT", itemsLeft)
            val cvTags = binding.cvTags
            // The items-left tag is used only when itemTags is null. An empty list is passed
            // through unchanged.
            cvTags.setTags(item.itemTags ?: listOf(itemsLeftTag))
            // Tags are hidden only when the item has none and can't be bought
            cvTags.visibility = if (item.itemTags.isNullOrEmpty() && !isBuyable) View.GONE else View.VISIBLE
        }
    }
}
