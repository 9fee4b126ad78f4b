package favorites

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R
import app.ui.binding.SeltaRiaFavoriteCardBinding
import app.ui.binding.ItemBinding
import app.ui.binding.LoadingItemBinding
import app.ui2.DiscountLabelMapper
import com.app.tgtg.model.remote.item.response.BasicItem
import itemlist.AdapterItemExtra
import itemlist.ItemAdapter
import itemlist.ListItem
import itemlist.LoadingItemHolder
import java.util.ArrayList

/**
 * Creates rows for favorites: plain items, a flash sale bucket and a loading row.
 */
internal class ItemListAdapter(
    itemChangedCallback: ComponentProvider,
    items: ArrayList<ListItem?>?,
    seeAllSeltaRiaFavorites: FavoritesAction
) : ItemAdapter(itemChangedCallback, items) {

    val seeAllSeltaRiaFavoritesAction: Function0<*> =
        seeAllSeltaRiaFavorites
    val itemChangedCallback: ComponentProvider =
        itemChangedCallback
    /** The rows (the list the base adapter shows); no row is null. */
    @Suppress("UNCHECKED_CAST")
    val items: ArrayList<ListItem>? = items as ArrayList<ListItem>?
    /**
     * Read only when a view holder is created, so a later change reaches only holders created
     * after it.
     */
    var discountFormatter: DiscountLabelMapper? = null

    /** Drops every row, the loading row too. */
    fun clear() {
        items?.clear()
        notifyDataSetChanged()
    }

    /** Appends [newItems] as plain item rows. */
    @JvmName("addBasicItems")
    fun addItems(newItems: List<BasicItem>) = addItems(newItems.map { ListItem(it, AdapterItemExtra.BASE_ITEM, null) })

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        // Branches are tested in order, so if typeBase or typeFlashSaleBucket equalled 0 the
        // loading branch would never be reached. Any other view type throws IllegalStateException.
        val holder =
            when (viewType) {
                typeBase -> {

                    // Inflated with no parent, so the root's layout_width and layout_height
                    // attributes are not applied at inflation.
                    val itemBinding =
                        ItemBinding.inflate(
                            LayoutInflater.from(context), null, false
                        )

                    ItemViewHolder(
                        itemBinding,
                        itemChangedCallback,
                        discountFormatter
                    )
                }


                typeFlashSaleBucket -> {
                    // The bucket holder receives this adapter and its own inflater, in addition to
                    // the card binding.
                    SeltaRiaBucketHolder(
                        this,
                        LayoutInflater.from(context),
                        SeltaRiaFavoriteCardBinding.inflate(
                            LayoutInflater.from(context),
                            null,
                            false
                        ),
                        itemChangedCallback
                    )
                }

                // view type 0 is the loading row
                0 -> {
                    val loadingItemBinding =
                        LoadingItemBinding.inflate(
                            LayoutInflater.from(context), null, false
                        )

                    LoadingItemHolder(loadingItemBinding)
                }

                else -> throw IllegalStateException("view not set".toString())
            }
        return holder
    }

    /** The list showing these rows, where a row's holder is found by its position. */
    private var recyclerView: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    /** The flash-sale card's info icon at [position] was tapped: a popup explains flash deals (the click dispatcher's kind 1). */
    fun onInfoClicked(position: Int) {
        val holder = recyclerView?.findViewHolderForLayoutPosition(position) as? SeltaRiaBucketHolder ?: return
        ActionDispatcher(1, holder).invoke(holder.binding.info)
    }

    /** The flash-sale card's browse button was tapped: all saved flash deals open. */
    fun onBrowseBucketClicked() {
        seeAllSeltaRiaFavoritesAction.invoke()
    }
}
