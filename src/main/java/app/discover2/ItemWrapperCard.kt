package app.discover2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.parcel.DiscoverItem
import app.ui2.DiscountLabelMapper
import app.util.PriceFormatter
import com.app.tgtg.R
import com.app.tgtg.customview.FavoriteIconView
import com.app.tgtg.model.remote.item.PickupInterval
import com.app.tgtg.model.remote.item.response.BasicItem
import com.app.tgtg.model.remote.item.response.ItemState
import util.ViewUtils
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * The card of one item in a discover bucket: cover picture, store, item name, pickup time, price,
 * an optional discount label and the favorite heart. The heart runs [favoriteOnClickLister] and shows the item's state.
 */
class ItemWrapperCard(context: Context) : DiscoverItemView(context, null, 0) {

    private val coverImage: ImageView
    private val discountLabel: TextView
    private val favoriteIcon: FavoriteIconView
    private val storeName: TextView
    private val itemName: TextView
    private val pickupTime: TextView
    private val itemPrice: TextView
    private var discountLabelMapper: DiscountLabelMapper? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.discover_store_view, this, true)
        itemContainer = findViewById(R.id.cardContainer)
        coverImage = findViewById(R.id.coverImage)
        discountLabel = findViewById(R.id.discountLabel)
        favoriteIcon = findViewById(R.id.favoriteIcon)
        storeName = findViewById(R.id.storeName)
        itemName = findViewById(R.id.itemName)
        pickupTime = findViewById(R.id.pickupTime)
        itemPrice = findViewById(R.id.itemPrice)
        favoriteIcon.setOnClickListener { favoriteOnClickLister?.invoke() }
    }

    /** Decides the discount label of the items shown next; without one no label is shown. */
    fun setDiscountLabelMapper(mapper: DiscountLabelMapper) {
        discountLabelMapper = mapper
    }

    /** Only a [BasicItem] is shown; any other value leaves the views as they were. */
    override var item: DiscoverItem?
        get() = super.item
        set(value) {
            super.item = value
            val basicItem = value as? BasicItem ?: return
            val information = basicItem.information
            val coverUrl = information.coverPicture.currentUrl
            if (ViewUtils.isEmptyUrl(coverUrl)) {
                coverImage.setImageResource(android.R.color.transparent)
            } else {
                ViewUtils.loadImage(coverUrl, coverImage)
            }
            storeName.text = basicItem.store.storeNameAndBranch
            itemName.text = information.name ?: basicItem.displayName
            val available = basicItem.itemState == ItemState.AVAILABLE || basicItem.itemState == ItemState.FEW_LEFT
            pickupTime.text = if (available) formatInterval(basicItem.pickupInterval) else ""
            itemPrice.text = PriceFormatter.format(information.displayPrice, PriceFormatter.COMPACT)
            val label = discountLabelMapper?.formatDiscountLabel(information)
            discountLabel.text = label
            discountLabel.visibility = if (label != null) View.VISIBLE else View.GONE
            favoriteIcon.setFavorite(basicItem.favorite, false, false)
            // A saved or removed favourite (the heart's tap) fills or empties the heart of the card still showing it.
            basicItem.setOnFavoriteChangedListener { if (item === basicItem) favoriteIcon.setFavorite(it, true, true) }
            // Sold-out items are dimmed.
            itemContainer?.alpha = if (available) 1f else 0.5f
            itemContainer?.contentDescription = "${storeName.text}... ${itemName.text}... ${pickupTime.text}... ${itemPrice.text}"
        }

    /** "10:00 - 11:30" in the device's time zone; empty when the interval is missing or unreadable. */
    private fun formatInterval(interval: PickupInterval?): String {
        val start = interval?.intervalStart ?: return ""
        val end = interval.intervalEnd ?: return ""
        return try {
            val format = DateTimeFormatter.ofPattern("HH:mm").withZone(ZoneId.systemDefault())
            "${format.format(Instant.parse(start))} - ${format.format(Instant.parse(end))}"
        } catch (e: RuntimeException) {
            ""
        }
    }
}
