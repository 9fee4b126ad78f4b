/*
 * Turns a list of ListItem rows into six kinds of manufacturer-screen holders plus a loading row.
 * onCreateViewHolder inflates one layout per view type, and bindItem sends the same view types to
 * the matching holder's bind call. The rating row (ITEM_EXTRA_4) is appended by setRatings and
 * dropped by removeRating once no ratings remain. It draws on ratingList, selectedRating and
 * ratingCallback, so setRatings must run before that row is bound. items3 holds the same list
 * reference passed to ItemAdapter, so removing from it changes that list.
 */
package app.itemdetails

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.nps.NpsItem
import app.nps.NpsItemListener
import app.ui.binding.ItemGalleryBinding
import app.ui.binding.StoreItemBindingBase as ListItemManufacturerBinding
import app.ui.binding.LoadingItemBinding
import app.ui.binding.MnuListItemNewExplanationBinding
import app.ui.binding.MnuListItemNoAvailabilityBinding
import app.ui.binding.MnuListItemNpsBinding
import app.ui.binding.MnuListItemSoldOutTitleBinding
import app.util.isNotNullOrEmpty
import com.app.tgtg.R
import itemlist.AdapterItemExtra
import itemlist.BaseItemHolder
import itemlist.ItemAdapter
import itemlist.ItemClickListener
import itemlist.ListItem
import itemlist.LoadingItemHolder

class ManufacturerPagingAdapter(val itemChangedCallback: ItemClickListener, items: ArrayList<ListItem?>?) : ItemAdapter(itemChangedCallback,items) {
    /**
     * Read only when a no-availability holder is created, so a later change reaches only holders
     * made after it.
     */
    var sectionCount: Int = 0
    /**
     * Passed to the rating view on each bind of the rating row.
     */
    var selectedRating: Int = 0
    val items3: MutableList<ListItem?>? = items
    var ratingList: MutableList<NpsItem>? = null
    var ratingCallback: NpsItemListener? = null
    override fun bindItem(holder: BaseItemHolder, position: Int) {
        val viewType = getItemViewType(position)
        val items = items3
        when {
            viewType === typeBase -> {
                val castHolder = holder as ManufacturerItemViewHolder2
                castHolder.bind(items?.get(position))
            }
            viewType === typeExtra1 -> {
                val castHolder = holder as ClickableItemViewHolder
                castHolder.bind(items?.get(position))
            }
            viewType === typeExtra2 -> {
                val castHolder = holder as PaddedItemViewHolder
                castHolder.bind(items?.get(position))
            }
            viewType === typeExtra3 -> {
                val castHolder = holder as EmptyItemViewHolder
                castHolder.bindEmpty()
            }
            viewType === typeExtra4 -> {
                val castHolder = holder as BasicItemViewHolder
                // The non-null assertion means the rating row may bind only after setRatings has
                // stored a list; otherwise it throws.
                castHolder.binding.npsRatingView.bindRatings(ratingList!!, selectedRating, ItemListenerWrapper(ratingCallback, 1))
            }
            viewType === typeExtra5 -> {
                val castHolder = holder as ManufacturerItemViewHolder
                castHolder.bind(items?.get(position))
            }
            // View type 0 is the loading row, which takes no data.
            viewType === 0 -> holder.bindEmpty()
            else -> throw IllegalStateException("unsupported adapter view type")
        }
    }

    fun setRatings(ratingCallback: NpsItemListener, list: ArrayList<NpsItem>) {
        // An empty list adds no row and leaves any earlier callback and list as they were.
        if (list.isNotEmpty() ) {
            this.ratingCallback = ratingCallback
            ratingList = list
            addItem(ListItem(null, AdapterItemExtra.ITEM_EXTRA_4,null))
        }
    }

    /**
     * selectedStar indexes ratingList and index indexes items3. With 3 ratings, selectedStar 3 or
     * -1 removes nothing, but the row check below still runs.
     */
    fun removeRating(selectedStar: Int, index: Int) {
        if(ratingList != null && selectedStar >= 0 && selectedStar < ratingList!!.size){
            ratingList!!.removeAt(selectedStar)
        }
        // Once no ratings are left, the rating row itself is removed from the list
        if (ratingList!!.isEmpty() && items3.isNotNullOrEmpty() && items3!!.size > index) {
            // The row at index is removed only if it really is the rating row, so a stale index
            // cannot drop some other row.
            if (items3[index]?.itemType == AdapterItemExtra.ITEM_EXTRA_4) {
                items3.removeAt(index)
            }
        }
        // A full refresh covers both changes, the removed rating and the possibly removed row.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as BaseItemHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val changeCallback = itemChangedCallback
        when {
            viewType === typeBase -> {
                // Inflated with a null parent and no attachment, so layout_ attributes on the
                // layout's root are not applied here.
                val binding = DataBindingUtil.inflate<ListItemManufacturerBinding>(LayoutInflater.from(parent.context), R.layout.list_item_manufacturer, null, false, null)
                return ManufacturerItemViewHolder2(binding,changeCallback)
            }
            viewType === typeExtra1 -> {
                val binding = DataBindingUtil.inflate<MnuListItemNewExplanationBinding>(LayoutInflater.from(parent.context), R.layout.mnu_list_item_new_explanation, null, false, null)
                return ClickableItemViewHolder(binding,changeCallback)
            }
            viewType === typeExtra2 -> {
                val binding = DataBindingUtil.inflate<MnuListItemNoAvailabilityBinding>(LayoutInflater.from(parent.context), R.layout.mnu_list_item_no_availability, null, false, null)
                // sectionCount is captured at creation time and not updated on later binds.
                return PaddedItemViewHolder(binding,sectionCount,changeCallback)
            }
            viewType === typeExtra3 -> {
                val binding = DataBindingUtil.inflate<MnuListItemSoldOutTitleBinding>(LayoutInflater.from(parent.context), R.layout.mnu_list_item_sold_out_title, null, false, null)
                return EmptyItemViewHolder(binding,changeCallback)
            }
            viewType === typeExtra4 -> {
                val binding = DataBindingUtil.inflate<MnuListItemNpsBinding>(LayoutInflater.from(parent.context), R.layout.mnu_list_item_nps, null, false, null)
                return BasicItemViewHolder(binding,changeCallback)
            }
            viewType === typeExtra5 -> {
                val binding = DataBindingUtil.inflate<ItemGalleryBinding>(LayoutInflater.from(parent.context), R.layout.mnu_list_item_gallery, null, false, null)
                return ManufacturerItemViewHolder(binding,changeCallback)
            }
            viewType === 0 -> {
                // The loading row uses its generated binding directly rather than DataBindingUtil.
                val binding = LoadingItemBinding.inflate(LayoutInflater.from(parent.context), null, false)
                return LoadingItemHolder(binding)
            }

            else -> throw IllegalStateException("view not set")
        }
    }
}
