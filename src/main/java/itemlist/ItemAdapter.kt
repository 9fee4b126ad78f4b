/*
 * Backs a RecyclerView with a nullable list of ListItem rows. Each row's itemType maps to an
 * integer view type, and bindItem casts the holder to the one class tied to that number, so
 * holders made for a type must be that class. The loading flag, set by showLoading and cleared by
 * hideLoading, decides whether a row is treated as the loading row and whether hideLoading drops
 * the last row.
 */
package itemlist

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.ui.banners.BannerFadeRunnable

/**
 * Item recycler view adapter.
 * @param adapterCallback The item click listener.
 * @param items The items to be bound to the adapter.
 */
abstract class ItemAdapter(
    adapterCallback: ItemClickListener,
    private val items: ArrayList<ListItem?>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type numbers start at 1, leaving 0 for the loading row returned by getItemViewType.
     */
    protected val typeBase: Int = 1
    protected val typeExtra1: Int = 2
    /** The flash-sale bucket row of the favourites list uses the first extra type. */
    protected val typeFlashSaleBucket: Int = typeExtra1
    protected val typeExtra2: Int = 3
    protected val typeExtra3: Int = 4
    protected val typeExtra4: Int = 5
    protected val typeExtra5: Int = 6

    /**
     * While false, getItemViewType never returns 0, so no row is bound through bindEmpty.
     */
    private var loading: Boolean = false

    /**
     * Adds new items to the adapter.
     * @param newItems The items to be added.
     */
    fun addItems(newItems: List<ListItem>) {
        // Throws if the adapter was built with a null list. Example: with 10 rows and 3 new ones,
        // positions 10 to 12 are reported as inserted.
        val start: Int = items!!.size
        items.addAll(newItems)
        notifyItemRangeInserted(start, newItems.size)
    }

    /**
     * Adds a new item to the adapter.
     * @param item The item to be added.
     */
    fun addItem(item: ListItem) {
        val start: Int = items!!.size
        items.add(item)
        notifyItemRangeInserted(start, 1)
    }

    /**
     * Shows the loading item.
     */
    fun showLoading() {
        if (!loading) run {
            // Posted only when not already loading, so repeated calls post once until hideLoading
            // clears the flag.
            Handler(Looper.getMainLooper()).post(BannerFadeRunnable(11, this))
        }
        loading = true
    }

    protected open fun bindItem(
        holder: BaseItemHolder,
        position: Int
    ) {
        // A view type with no branch here, such as one from an overriding getItemViewType, ends in
        // the IllegalStateException.
        val itemType: Int = getItemViewType(position)
        when (itemType) {
            typeBase -> (holder as BindingItemHolder).bind(items?.get(position))
            typeExtra1 -> (holder as CallbackItemHolder).bind(items?.get(position))
            typeExtra2 -> (holder as FinalBindingItemHolder).bind(items?.get(position))
            typeExtra3 -> {
                holder as ExtraItemHolder1
                items?.get(position)
            }
            typeExtra4 -> {
                holder as ExtraItemHolder2
                items?.get(position)
            }
            typeExtra5 -> (holder as ExtraItemHolder3).bind(items?.get(position))
            0 -> holder.bindEmpty()
            else -> {
                throw IllegalStateException("undefined adapter view type")
            }
        }
    }

    /**
     * Hides the loading item.
     */
    fun hideLoading() {
        if (items.isNullOrEmpty()) {
            loading = false
            return
        }
        if (loading) run {
            // Removes the last row whatever its type, so the loading row has to be the final item;
            // with 21 rows, index 20 is removed.
            val lastIndex: Int = items!!.size - 1
            items.removeAt(lastIndex)
            notifyItemRemoved(lastIndex)
        }
        loading = false
    }

    override fun getItemCount(): Int = items?.size ?: 0

    override fun getItemViewType(position: Int): Int = if (loading &&
        AdapterItemExtra.LOADING_ITEM == items?.get(position)?.itemType
    ) {
        0
    } else if (AdapterItemExtra.BASE_ITEM == items?.get(position)?.itemType) {
        typeBase
    } else if (items?.get(position)?.itemType === AdapterItemExtra.ITEM_EXTRA_1) {
        typeExtra1
    } else if (items?.get(position)?.itemType === AdapterItemExtra.ITEM_EXTRA_2) {
        typeExtra2
    } else if (items?.get(position)?.itemType === AdapterItemExtra.ITEM_EXTRA_3) {
        typeExtra3
    } else if (items?.get(position)?.itemType === AdapterItemExtra.ITEM_EXTRA_4) {
        typeExtra4
    } else if (items?.get(position)?.itemType === AdapterItemExtra.ITEM_EXTRA_5) {
        typeExtra5
    } else {
        // Rows that match none of the checks, including null rows or a null list, are bound as
        // base items.
        typeBase
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        bindItem(holder as BaseItemHolder, position)
    }
}
