package app.flashsale.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui2.PickupIntervalFormatter
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.BasicItem
import extensions.formatPrice
import utils.ItemUtils

/**
 * The flash-sale deals of the favourites card, side by side: each card shows the deal's cover,
 * store, bag, pickup window and price; a tap hands the deal to [onItemClick].
 */
class SeltaRiaAdapter(
    items: List<Any>,
    private val onItemClick: (BasicItem) -> Any?,
) : RecyclerView.Adapter<SeltaRiaAdapter.DealViewHolder>() {

    // Anything that is not an item is left out.
    private val items: List<BasicItem> = items.filterIsInstance<BasicItem>()

    class DealViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val coverImage: ImageView = view.findViewById(R.id.coverImage)
        val favoriteIcon: View = view.findViewById(R.id.favoriteIcon)
        val discountLabel: View = view.findViewById(R.id.discountLabel)
        val storeName: TextView = view.findViewById(R.id.storeName)
        val itemName: TextView = view.findViewById(R.id.itemName)
        val pickupTime: TextView = view.findViewById(R.id.pickupTime)
        val itemPrice: TextView = view.findViewById(R.id.itemPrice)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DealViewHolder =
        DealViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.discover_store_view, parent, false))

    override fun onBindViewHolder(holder: DealViewHolder, position: Int) {
        val item = items[position]
        val context = holder.itemView.context
        // The heart and the discount label belong to the discover cards, not to these deals.
        holder.favoriteIcon.visibility = View.GONE
        holder.discountLabel.visibility = View.GONE
        ItemUtils.clearImage(holder.coverImage)
        ItemUtils.loadCoverImage(item.information.coverPicture.currentUrl, holder.coverImage)
        holder.storeName.text = item.store.storeNameAndBranch
        holder.itemName.text = ItemUtils.pickupDescription(context, item)
        holder.pickupTime.text = PickupIntervalFormatter.pickupIntervalText(context, item.pickupInterval, item.itemState, true)
        holder.itemPrice.text = formatPrice(item.information.displayPrice, 1)
        holder.itemView.alpha = if (ItemUtils.isAvailable(item)) 1.0f else 0.4f
        holder.itemView.setOnClickListener { onItemClick(item) }
    }
}
