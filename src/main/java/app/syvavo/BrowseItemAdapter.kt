/*
 * Binds one BasicItem into a list_item_view row through a BrowseItemViewHolder made by
 * createViewHolder. Each bind sets every view's content, visibility, colour and alpha explicitly,
 * because holders are recycled between items. The steps run in order: tags and images, store name
 * and subtitle, pickup window text and colour, price and struck-through regular value,
 * availability dimming, distance and rating, favourite button, spoken description, then charity
 * and discount overrides. The charity step comes after the earlier visibility settings so it can
 * hide views they made visible. Favourite taps are passed to the supplied callback with the holder
 * as argument.
 */
package app.syvavo

import android.graphics.Paint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import colors.ColorResolver
import util.ViewUtils
import app.list.ListRow
import app.ui2.DiscountLabelMapper
import app.ui2.PickupIntervalFormatter
import app.util.ViewExtensions
import com.app.tgtg.R
import com.app.tgtg.R.id as ViewIds
import com.app.tgtg.model.remote.item.PickupInterval
import com.app.tgtg.model.remote.item.response.BasicItem
import com.app.tgtg.model.remote.item.response.ItemState
import com.app.tgtg.model.remote.item.response.ItemType
import java.text.DecimalFormat

class BrowseItemAdapter(
    val item: BasicItem?,
    changeFavorite: (Any) -> Any,
    val subtitleProvider: DiscountLabelMapper?
) : ListRow() {
    /**
     * Called with the holder when the favourite icon is tapped; the callback decides what toggling
     * means.
     */
    val onFavoriteClick: ((Any) -> Any) = changeFavorite

    override fun getLayoutId(): Int {
        return R.layout.list_item_view
    }

    override fun getType(): Int {
        return ViewIds.browse_list_item
    }

    override fun bind(holder: RecyclerView.ViewHolder, payloads: MutableList<Any?>) {
        // The cast requires that the holder came from createViewHolder below.
        val holder = holder as BrowseItemViewHolder
        super.bind(holder, payloads)
        // With a null item nothing is rebound, so a recycled row keeps the previous item's
        // content.
        item?.let { item ->
            val itemView = holder.rootView

            // Tag container
            val tags = item.itemTags ?: emptyList()
            holder.tagContainer.tags = tags
            holder.tagContainer.visibility = if (item.itemTags.isNullOrEmpty()) View.GONE else View.VISIBLE
            val coverImageUrl = item.information.coverPicture.currentUrl
            // Cleared before loading so a recycled row does not show the previous item's picture
            // while the new one loads.
            ViewUtils.clearImage(holder.coverImage)
            ViewUtils.loadCoverImage(coverImageUrl, holder.coverImage)

            val logoImageUrl = item.logoPicture.currentUrl
            ViewUtils.clearImage(holder.logoImage)
            ViewUtils.loadLogoImage(logoImageUrl, holder.logoImage)

            val storeName = holder.storeName

            val isStoreNameEmpty = ViewUtils.isBlankString(item.store.storeNameAndBranch)
            if (isStoreNameEmpty) {
                storeName.visibility = View.GONE
            } else {
                storeName.text = item.store.storeNameAndBranch
                storeName.visibility = View.VISIBLE
            }

            val subtitle = ViewUtils.formatSubtitle(itemView.context, item)
            val itemName = holder.itemName
            itemName.text = subtitle
            itemName.visibility = View.VISIBLE

            // A missing interval is replaced by a default PickupInterval, so the reads below need
            // no null check on the interval itself.
            val pickupInterval = item.pickupInterval ?: PickupInterval()
            val itemState = item.itemState

            val pickupTimes = holder.pickupTimes
            pickupTimes.visibility = View.VISIBLE

            // The closed label is shown when the item is inactive today or either end of the
            // window is missing.
            if (itemState == ItemState.INACTIVE_TODAY || pickupInterval.intervalStart == null || pickupInterval.intervalEnd == null) {
                pickupTimes.text = itemView.context.getString(R.string.store_item_label_closed)
            } else {
                // This branch runs only when intervalStart is non-null, so the !! cannot fail
                // here. A start today uses the today template, a start tomorrow uses the tomorrow
                // template, and any other start uses the full interval formatter with the flag set
                // to true.
                val pickupTimesDisplay: CharSequence = if (PickupIntervalFormatter.isToday(pickupInterval.intervalStart!!)) {
                    String.format(
                        itemView.context.getString(R.string.discover_pickup_time_today),
                        PickupIntervalFormatter.formatTime(itemView.context, pickupInterval)
                    )
                } else if (PickupIntervalFormatter.isTomorrow(pickupInterval.intervalStart!!)) {
                    String.format(
                        itemView.context.getString(R.string.discover_pickup_time_tomorrow),
                        PickupIntervalFormatter.formatTime(itemView.context, pickupInterval)
                    )
                } else {
                    PickupIntervalFormatter.formatPickupInterval(itemView.context, pickupInterval, itemState, true)
                }
                pickupTimes.text = pickupTimesDisplay
            }

            // Past starts are greyed out. The check runs even when the closed label was chosen,
            // and it receives intervalStart even when that is null.
            val pickupTimeColor = if (PickupIntervalFormatter.isPast(pickupInterval.intervalStart)) R.color.neutral_80 else R.color.primary_30
            pickupTimes.setTextColor(ColorResolver.resolveColor(pickupTimes.context, pickupTimeColor))

            val priceText = ViewExtensions.formatPrice(item.information.displayPrice, 1)
            val price = holder.price
            price.text = priceText
            price.visibility = View.VISIBLE
            // Unavailable items show the price in neutral_60 instead of primary_30.
            val priceTextColor = if (ViewUtils.isAvailable(item)) R.color.primary_30 else R.color.neutral_60
            price.setTextColor(ColorResolver.resolveColor(itemView.context, priceTextColor))

            val isFavorite = item.favorite
            val favoriteIcon = holder.favoriteIcon
            favoriteIcon.setState(isFavorite, false, false)
            favoriteIcon.visibility = View.VISIBLE

            val regularPrice = item.information.displayValue
            val oldPrice = holder.oldPrice
            // The regular value is shown only when it exists and is non-zero. The strike-through
            // flag is OR'd in, so the other paint flags are kept.
            if (regularPrice != null && regularPrice.minorUnits != 0) {
                oldPrice.text = ViewExtensions.formatPrice(item.information.displayValue, 1)
                oldPrice.paintFlags = oldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                oldPrice.visibility = View.VISIBLE
            } else {
                oldPrice.visibility = View.GONE
            }

            // Unavailable items dim the cover and gradient to 40%. Alpha is set on every bind so a
            // recycled row regains full opacity.
            val coverImageAlpha = if (ViewUtils.isAvailable(item)) 1.0f else 0.4f
            val coverImage = holder.coverImage
            coverImage.alpha = coverImageAlpha

            val gradientAlpha = if (ViewUtils.isAvailable(item)) 1.0f else 0.4f
            val gradientOverlay = holder.gradientOverlay
            gradientOverlay.alpha = gradientAlpha

            val distance = ViewExtensions.formatDistance(item.distance)
            val distanceText = holder.distance
            distanceText.text = distance

            // Only an exact 0.0 distance hides the text, so a small non-zero distance is still
            // shown.
            if (item.distance == 0.0) {
                ViewExtensions.setVisible(distanceText, false)
            } else {
                ViewExtensions.setVisible(distanceText, true)
            }

            val averageOverallRating = item.information.averageOverallRating
            val distanceSeparator = holder.distanceSeparator
            val spacer = holder.spacer
            val ratingText = holder.ratingText
            val ratingIcon = holder.ratingIcon
            // With a rating present, the separator and spacer appear only when distance is shown
            // too, so they sit between two visible values. "#.0" keeps one decimal and drops a
            // leading zero: 4.26 gives "4.3" and 0.5 gives ".5".
            if (averageOverallRating != null) {
                ViewExtensions.setVisible(ratingText, true)
                ViewExtensions.setVisible(ratingIcon, true)
                ViewExtensions.setVisible(distanceSeparator, true)
                ViewExtensions.setVisible(spacer, true)
                val decimalFormat = DecimalFormat("#.0")
                val rating = item.information.averageOverallRating
                ratingText.text = decimalFormat.format(rating?.rating)

                if (item.distance == 0.0) {
                    ViewExtensions.setVisible(distanceSeparator, false)
                    ViewExtensions.setVisible(spacer, false)
                } else {
                    ViewExtensions.setVisible(distanceSeparator, true)
                    ViewExtensions.setVisible(spacer, true)
                }
            } else {
                ViewExtensions.setVisible(ratingText, false)
                ViewExtensions.setVisible(ratingIcon, false)
                ViewExtensions.setVisible(distanceSeparator, false)
                ViewExtensions.setVisible(spacer, false)
            }

            // The holder, not the item, is passed to the callback.
            ViewExtensions.setClickListener(favoriteIcon) {
                onFavoriteClick(holder)
            }
            // Builds the spoken description from store, subtitle, tags, pickup window, distance,
            // sale price and regular value, with "... " inserted as pauses.
            val voiceOverStringBuilder = StringBuilder()
                .append(item.store.storeNameAndBranch)
                .append("... ")
                .append(ViewUtils.formatSubtitle(itemView.context, item))
                .append("... ")
                .append(ViewUtils.joinTags(item.itemTags))
                .append(PickupIntervalFormatter.formatPickupInterval(itemView.context, item.pickupInterval, item.itemState, false))
                .append("... ")
                .append(ViewExtensions.formatDistance(item.distance))
                .append("... ")
                .append(
                    String.format(
                        itemView.context.getString(R.string.voice_over_sale_price),
                        ViewExtensions.formatPrice(item.information.displayPrice, 1)
                    )
                )
                .append(
                    "... "
                ).append(
                    String.format(
                        itemView.context.getString(R.string.voice_over_regular_value),
                        ViewExtensions.formatPrice(item.information.displayValue, 1)
                    )
                ).append(
                    "... "
                )

            itemView.contentDescription = voiceOverStringBuilder.toString()

            // Charity items hide all price, favourite and rating views, overriding the VISIBLE
            // settings above; distance text stays as set.
            if (item.itemType === ItemType.CHARITY) {
                price.visibility = View.GONE
                oldPrice.visibility = View.GONE
                favoriteIcon.visibility = View.GONE
                ratingIcon.visibility = View.GONE
                ratingText.visibility = View.GONE
                distanceSeparator.visibility = View.GONE
                spacer.visibility = View.GONE
            }

            holder.dynamicPricingIcon.visibility = if (item.information.dynamicPriceInfo != null) View.VISIBLE else View.GONE


            // The discount label is hidden when there is no provider or it returns null. The text
            // is reset to "" so old text is not kept.
            val subtitle2 = subtitleProvider?.getSubtitle(item.information)
            val discountTextView = holder.discountPercentage
            discountTextView.visibility = if (subtitle2 == null) View.GONE else View.VISIBLE
            discountTextView.text = subtitle2 ?: ""
        }
    }

    /**
     * This holder type is what bind casts to, so the two must stay in step.
     */
    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return BrowseItemViewHolder(view)
    }
}
