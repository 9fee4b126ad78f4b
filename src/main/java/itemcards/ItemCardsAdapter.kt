package itemcards

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.store.view.StoreItemView
import com.app.tgtg.model.remote.item.response.Item

/**
 * Horizontal item cards of a discover bucket. A tap on a card hands its item to [onItemClick];
 * [trackingSource] names where the cards were opened from, when known.
 */
class ItemCardsAdapter(
    private val items: ArrayList<Item>,
    val trackingSource: String?,
    private val onItemClick: (Item) -> Unit,
) : RecyclerView.Adapter<ItemCardsAdapter.CardViewHolder>() {

    class CardViewHolder(val view: StoreItemView) : RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder =
        CardViewHolder(StoreItemView(parent.context))

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        val item = items[position]
        holder.view.item = item
        holder.view.setOnClickListener { onItemClick(item) }
    }
}
