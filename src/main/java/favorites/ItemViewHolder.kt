/*
 * Fills one favorite-item card from a list row: the row's payload is taken as an Item, paired with
 * the card's ItemBinding in a FavoriteItemHolder, and then each part of the card is set from the
 * item's fields, including images, store name, pickup window, prices, tags, rating, distance,
 * pricing badges and a spoken description. Availability and pickup state decide colors and
 * dimming, and the click listeners on the favorite icon and on the whole card hand off to that
 * FavoriteItemHolder. An empty bind leaves the card as it is.
 */
package favorites

import android.view.View
import androidx.databinding.i_2 as ViewDataBinding
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.item.response.ItemState
import com.app.tgtg.model.remote.payment.Price
import com.app.tgtg.model.remote.item.PickupInterval
import colors.ColorResolver
import app.ui.binding.ItemBinding
import utils.formatDistance
import extensions.formatPrice
import extensions.setClickListener
import utils.setVisible
import app.ui2.DiscountLabelMapper
import app.ui2.PickupIntervalFormatter
import itemlist.BindingItemHolder
import itemlist.ListItem
import util.ViewUtils as ItemUtils
import java.text.DecimalFormat

class ItemViewHolder(
    itemBinding: ItemBinding,
    itemChangedCallback: ComponentProvider,
    val discountFormatter: DiscountLabelMapper?
) : BindingItemHolder(itemBinding, itemChangedCallback) {

    /**
     * Kept as the general binding type; bind only fills the card when this is an ItemBinding, so
     * any other binding leaves the views untouched.
     */
    val binding: ViewDataBinding = itemBinding
    val itemChangedCallback: ComponentProvider = itemChangedCallback

    override fun bind(data: ListItem?) {
        // A null row or null payload skips binding entirely; a non-null payload that is not an
        // Item makes this cast throw.
        val item = data?.payload as Item?
        if (item != null) {
            val binding = this.binding
            if (binding is ItemBinding) {
                // A new holder is made on every bind, so the click listeners set below capture the
                // item currently shown rather than the one a recycled view showed before.
                val holder =
                    FavoriteItemHolder(
                        item,
                        binding,
                        itemChangedCallback,
                        discountFormatter
                    )
                val coverUrl = item.information.coverPicture.currentUrl
                val logoUrl = item.logoPicture.currentUrl
                val itemBinding = holder.itemBinding
                itemBinding.ivStoreCoverImage.also { it ->
                    ItemUtils.clearImage(it)
                    ItemUtils.loadCoverImage(coverUrl, it)
                }
                itemBinding.ivStoreLogo.also { it ->
                    ItemUtils.clearImage(it)
                    ItemUtils.loadLogoImage(logoUrl, it)
                }
                // A blank name hides the text view instead of showing an empty line.
                val storeName = item.store.storeNameAndBranch
                if (ItemUtils.isBlank(storeName)) {
                    itemBinding.storeNameText.setVisibility(View.GONE)
                } else {
                    itemBinding.storeNameText.setText(storeName)
                    itemBinding.storeNameText.setVisibility(View.VISIBLE)
                }
                val context = itemBinding.root.context
                val bundleDescriptionText =
                    ItemUtils.pickupDescription(context, item)
                itemBinding.bundleDescriptionText
                    .setText(bundleDescriptionText)
                itemBinding.bundleDescriptionText.setVisibility(View.VISIBLE)
                // A missing interval becomes an empty one so the checks below can read its fields;
                // an interval without both a start and an end falls into the closed label.
                val pickupInterval = item.pickupInterval ?: PickupInterval()
                val itemState = item.itemState
                val pickupDate = itemBinding.pickupDateText
                pickupDate.setVisibility(View.VISIBLE)
                // Cases are tried in order: inactive today or an open-ended interval shows closed;
                // a start today or tomorrow fills that day's template with the formatted time; any
                // later start uses the full interval text.
                if (itemState == ItemState.INACTIVE_TODAY || pickupInterval?.intervalStart == null || pickupInterval.intervalEnd == null) {
                    pickupDate.setText(context.getString(R.string.store_item_label_closed))
                } else if (PickupIntervalFormatter.isToday(
                        pickupInterval.intervalStart!!
                    )
                ) {
                    pickupDate.setText(
                        String.format(
                            context.getString(R.string.discover_pickup_time_today),
                            PickupIntervalFormatter.formatPickupTime(
                                context,
                                pickupInterval
                            )
                        )
                    )
                } else if (PickupIntervalFormatter.isTomorrow(
                        pickupInterval.intervalStart!!
                    )
                ) {
                    pickupDate.setText(
                        String.format(
                            context.getString(R.string.discover_pickup_time_tomorrow),
                            PickupIntervalFormatter.formatPickupTime(
                                context,
                                pickupInterval
                            )
                        )
                    )
                } else {
                    pickupDate.setText(
                        PickupIntervalFormatter.pickupIntervalText(
                            context,
                            pickupInterval,
                            itemState,
                            true
                        )
                    )
                }
                // Once the start time has passed, the label turns neutral; before that it uses the
                // primary color.
                pickupDate.setTextColor(
                    ColorResolver.resolveColor(
                        pickupDate.context,
                        if (PickupIntervalFormatter.isPastStart(pickupInterval?.intervalStart)) R.color.neutral_80 else R.color.primary_30
                    )
                )
                // The same formatting call is used for both prices and for the spoken description,
                // so the displayed and spoken amounts match.
                val formattedSalePrice =
                    formatPrice(item.information.displayPrice, 1)
                val priceSale = itemBinding.priceSaleText
                priceSale.setText(formattedSalePrice)
                // Unavailable items get a grey sale price, and further down a cover image and
                // content dimmed to 0.4 alpha.
                priceSale.setTextColor(
                    ColorResolver.resolveColor(
                        context,
                        if (ItemUtils.isAvailable(item)) R.color.primary_30 else R.color.neutral_60
                    )
                )
                itemBinding.favIcon.setFavorite(item.favorite, false, false)
                // Null tags become an empty list for the container, and the container is hidden
                // whenever the tags are null or empty.
                val tags = item.itemTags ?: emptyList()
                val tagContainer =
                    itemBinding.cvTags
                tagContainer.tags = tags
                val itemTags = item.itemTags
                tagContainer.setVisibility(if (itemTags != null && itemTags.isNotEmpty()) View.VISIBLE else View.GONE)
                // A regular value that is absent or has zero minor units is hidden, so only a real
                // crossed-out price is shown next to the sale price.
                if (item.information.displayValue == null || (item.information.displayValue as Price).minorUnits == 0) {
                    itemBinding.priceValueText.setVisibility(View.GONE)
                } else {
                    val priceValueText = itemBinding.priceValueText
                    priceValueText.setText(formatPrice(item.information.displayValue, 1))
                    priceValueText.setVisibility(View.VISIBLE)
                    val textView = priceValueText
                    // strike through the regular price
                    textView.setPaintFlags(textView.getPaintFlags() or 16)
                }
                itemBinding.ivStoreCoverImage.setAlpha(if (ItemUtils.isAvailable(item)) 1.0f else 0.4f)
                itemBinding.itemContent.setAlpha(if (ItemUtils.isAvailable(item)) 1.0f else 0.4f)
                val formattedDistance = formatDistance(item.distance)
                val distanceText = itemBinding.distance
                distanceText.setText(formattedDistance)
                // A distance of exactly 0.0 hides the distance text.
                if (item.distance == 0.0) {
                    setVisible(distanceText, false)
                } else {
                    setVisible(distanceText, true)
                }
                // With a rating, the rating text, star, separator and spacer are shown; the
                // separator and spacer are then hidden again when there is no distance, so nothing
                // sits beside a missing distance.
                if (item.information.averageOverallRating != null) {
                    val rate = itemBinding.itemRating
                    val star = itemBinding.ratingIcon
                    val distanceRateIcon = itemBinding.distanceSeparator
                    val dotText = itemBinding.space
                    setVisible(rate, true)
                    setVisible(star, true)
                    setVisible(distanceRateIcon, true)
                    setVisible(dotText, true)
                    // With the "#.0" pattern, a rating of 4.66 shows as "4.7" and 0.5 shows as
                    // ".5", because the integer digit is optional.
                    rate.setText(DecimalFormat("#.0").format(item.information.averageOverallRating.rating))
                    if (item.distance == 0.0) {
                        setVisible(distanceRateIcon, false)
                        setVisible(dotText, false)
                    } else {
                        setVisible(distanceRateIcon, true)
                        setVisible(dotText, true)
                    }
                } else {
                    // Without a rating, all four rating views are hidden, whatever the distance.
                    val rate2 = itemBinding.itemRating
                    val star2 = itemBinding.ratingIcon
                    val distanceRateIcon2 = itemBinding.distanceSeparator
                    val dotText2 = itemBinding.space
                    setVisible(rate2, false)
                    setVisible(star2, false)
                    setVisible(distanceRateIcon2, false)
                    setVisible(dotText2, false)
                }

                val favoriteIcon = holder.itemBinding.favIcon
                setClickListener(favoriteIcon) { holder.onFavoriteIconClicked() }
                val arg =
                    itemBinding.root.context
                // The spoken description joins the store name, pickup description, tags, the plain
                // pickup interval text, distance, sale price and regular value, mostly separated
                // by "... ".
                itemBinding.root.setContentDescription(
                    java.lang.StringBuilder().append(item.store.storeNameAndBranch)
                        .append("... ").append(
                            ItemUtils.pickupDescription(arg, item)
                        )
                        .append("... ").append(ItemUtils.tagsText(item.itemTags)).append(
                            PickupIntervalFormatter.pickupIntervalText(
                                arg,
                                item.pickupInterval,
                                item.itemState,
                                false
                            )
                        ).append("... ").append(
                            formatDistance(item.distance)
                        )
                        .append("... ").append(
                            String.format(
                                arg.getString(R.string.voice_over_sale_price),
                                formatPrice(
                                    item.information.displayPrice,
                                    1
                                )
                            )
                        )
                        .append("... ").append(
                            String.format(
                                arg.getString(R.string.voice_over_regular_value),
                                formatPrice(
                                    item.information.displayValue,
                                    1
                                )
                            )
                        ).append("... ").toString()
                )
                val root = itemBinding.root
                root.setOnClickListener { holder.onRootClicked() }
                // The dynamic pricing icon is shown only when the item carries dynamic price info.
                val dynamicPriceInfo = item.information.dynamicPriceInfo
                val dynamicPriceRoot = itemBinding.dynamicPricingImageView
                dynamicPriceRoot.setVisibility(
                    if (dynamicPriceInfo != null) View.VISIBLE
                    else View.GONE
                )
                // A null mapper or a null result hides the discount view and sets its text to
                // empty.
                val discountText = discountFormatter?.format(item.information)
                val discountTextView = itemBinding.tvDiscountPercentage
                discountTextView.setVisibility(
                    if (discountText != null) View.VISIBLE
                    else View.GONE
                )
                discountTextView.setText(
                    discountText ?: ""
                )
            }
        }
    }

    /**
     * Nothing is drawn for an empty row.
     */
    override fun bindEmpty() {
    }
}
