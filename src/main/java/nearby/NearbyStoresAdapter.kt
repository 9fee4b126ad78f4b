/*
 * Binds the cards of the item screen's nearby-stores row. The constructor casts every element to
 * BasicItem, so any other element throws ClassCastException before the adapter exists. Each bind
 * fills the cover, store name, price and optional discount label, sets the heart and sends taps to
 * NearbyStoresCallbacks. The holder remembers the item it last showed in boundItem. A
 * favourite-change callback from an earlier bind therefore updates the heart only while that
 * holder still shows the same item.
 */
package nearby

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui2.DiscountLabelMapper
import app.util.PriceFormatter
import com.app.tgtg.R
import com.app.tgtg.customview.FavoriteIconView
import com.app.tgtg.model.remote.item.response.BasicItem
import itemmodule.StoreListAdapter
import util.ViewUtils

/**
 * Cards of the item screen's nearby-stores row: cover, heart, store name, price and, when
 * [discountLabelMapper] gives one, the discount label. Every element of [nearbyItems] must be a
 * BasicItem.
 */
class NearbyStoresAdapter(
    nearbyItems: List<Any?>,
    private val discountLabelMapper: DiscountLabelMapper?,
    private val callbacks: NearbyStoresCallbacks,
) : StoreListAdapter(nearbyItems.map { it as BasicItem }) {

    class CardHolder(view: View) : RecyclerView.ViewHolder(view) {
        val cover: ImageView = view.findViewById(R.id.nearbyCover)
        val favorite: FavoriteIconView = view.findViewById(R.id.nearbyFavorite)
        val storeName: TextView = view.findViewById(R.id.nearbyStoreName)
        val price: TextView = view.findViewById(R.id.nearbyPrice)
        val discount: TextView = view.findViewById(R.id.nearbyDiscount)
        /**
         * Compared by identity in the favourite callback: once a recycled holder shows another
         * item, callbacks registered for its earlier items leave the heart alone.
         */
        var boundItem: BasicItem? = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        CardHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_view_nearby_store, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        with(holder as CardHolder) {
            ViewUtils.loadCoverImage(item.information.coverPicture.currentUrl, cover)
            storeName.text = item.store.storeNameAndBranch
            price.text = PriceFormatter.format(item.information.displayPrice, 1)
            val label = discountLabelMapper?.formatDiscountLabel(item.information)
            // A null mapper or a null label hides the view and empties its text, so a recycled
            // card never keeps the previous item's discount.
            discount.visibility = if (label != null) View.VISIBLE else View.GONE
            discount.text = label ?: ""
            favorite.setFavoriteState(item.favorite, false, false)
            // The heart follows the item once the favourite call has gone through.
            boundItem = item
            item.setOnFavoriteChangedListener { isFavorite ->
                if (boundItem === item) favorite.setFavoriteState(isFavorite, true, true)
            }
            // Both listeners are set anew on each bind, so every tap reports the item bound most
            // recently.
            favorite.setOnClickListener { callbacks.onFavoriteClicked(item) }
            itemView.setOnClickListener { callbacks.onItemClicked(item) }
        }
    }
}
