/*
 * Fills a manufacturer item card. The list item's payload is cast to ManufacturerItem and wrapped,
 * together with the binding and callback, in ItemViewBinding. The wrapper's item and binding then
 * supply the cover image, name, delivery text, prices, diet label, tags and spoken description.
 * ViewUtils.isAvailable decides both the price colour and the dimming of most views. The card's
 * click handler is built from the wrapper, a null item hides the card, and bindEmpty does nothing.
 */
package app.itemdetails

import android.graphics.Paint
import android.view.View
import app.ui.binding.StoreItemBindingBase
import app.ui2.PickupIntervalFormatter
import app.util.formatDistance
import app.util.ViewExtensions.formatPrice
import colors.ColorResolver
import com.adyen.checkout.qrcode.b_2
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.ManufacturerItemInformation
import com.app.tgtg.model.remote.item.response.ItemState
import com.app.tgtg.model.remote.item.response.ManufacturerItem
import com.app.tgtg.model.remote.payment.Price
import itemlist.BindingItemHolder
import itemlist.ItemClickListener
import itemlist.ListItem
import util.ViewUtils

internal class ManufacturerItemViewHolder2(
    itemBinding: StoreItemBindingBase,
    itemChangedCallback: ItemClickListener
) : BindingItemHolder(itemBinding, itemChangedCallback) {
    private val binding = itemBinding
    private val callback = itemChangedCallback

    override fun bindEmpty() {
    }

    override fun bind(listItem: ListItem?) {
        // A null list item or a null payload gives null, but a non-null payload of another type
        // makes the cast throw ClassCastException.
        val manufacturerItem = listItem?.payload as ManufacturerItem?

        val helper = ItemViewBinding(manufacturerItem, binding, callback)
        // These locals shadow the fields, so the rest of bind works on the wrapper's binding and
        // item rather than the constructor values.
        val binding = helper.binding
        val item = helper.item

        if (item != null) {
            val coverPictureUrl = item.information.coverPicture.currentUrl

            ViewUtils.resetImage(binding.coverImageView)
            ViewUtils.loadImage(coverPictureUrl, binding.coverImageView)
            binding.itemNameView.text = ViewUtils.itemName(binding.root.context, item)
            binding.itemNameView.visibility = View.VISIBLE
            val availableState =
                item.itemState
            binding.deliveryInfoView.visibility = View.VISIBLE
            // Items inactive today show the closed label. Every other state fills the
            // delivery-days format string with estimatedDelivery, which the safe calls allow to be
            // null.
            val text = if (availableState == ItemState.INACTIVE_TODAY) {
                binding.root.context.getString(R.string.store_item_label_closed)
            } else {
                String.format(
                    binding.root.context.getString(R.string.mnu_delivery_in_x_days_v2),
                    item.information?.manufacturerInformation?.estimatedDelivery
                )
            }
            binding.deliveryInfoView.text = text
            val value = formatPrice(item.information.displayPrice, 1)
            binding.priceView.text = value
            // The same availability check is made again below, once per dimmed view.
            if (ViewUtils.isAvailable(item)) {
                binding.priceView.setTextColor(
                    ColorResolver.resolveColor(
                        binding.root.context,
                        R.color.primary_30
                    )
                )
            } else {
                binding.priceView.setTextColor(
                    ColorResolver.resolveColor(
                        binding.root.context,
                        R.color.neutral_60
                    )
                )
            }
            // Categories are held as strings and compared with each DietCategory's toString. A
            // list holding neither VEGETARIAN nor VEGAN hides the view, just as an empty list
            // does.
            if (!item.information.dietCategories.isEmpty()) {
                if (item.information.dietCategories.contains(ManufacturerItemInformation.DietCategory.VEGETARIAN.toString())) {
                    // Contains both vegetarian and vegan.
                    if (item.information.dietCategories.contains(ManufacturerItemInformation.DietCategory.VEGAN.toString())) {
                        binding.dietaryView.text =
                            binding.root.context.getString(R.string.generic_preference_vegetarian) + ", " + binding.root.context.getString(
                                R.string.generic_preference_vegan
                            )
                    } else { // Only contains vegetarian.
                        binding.dietaryView.text =
                            binding.root.context.getString(R.string.generic_preference_vegetarian)
                    }
                    binding.dietaryView.visibility = View.VISIBLE
                } else if (item.information.dietCategories.contains(ManufacturerItemInformation.DietCategory.VEGAN.toString())) { // Only contains vegan.
                    binding.dietaryView.text =
                        binding.root.context.getString(R.string.generic_preference_vegan)
                    binding.dietaryView.visibility = View.VISIBLE
                } else {
                    binding.dietaryView.visibility = View.GONE
                }
            } else {
                binding.dietaryView.visibility = View.GONE
            }

            // Tags.
            if (item.itemTags != null && !item.itemTags.isEmpty()) {
                binding.tagsView.tags = item.itemTags
            } else {
                binding.tagsView.tags = emptyList()
            }
            if (item.itemTags == null || item.itemTags.isEmpty()) {
                binding.tagsView.visibility = View.GONE
            } else {
                binding.tagsView.visibility = View.VISIBLE
            }
            // The struck-through old price appears only when displayValue exists and has non-zero
            // minorUnits; a value with minorUnits 0 hides the view just as a missing one does.
            if (item.information.displayValue != null) {
                if ((item.information.displayValue as Price).minorUnits != 0) {
                    binding.oldPriceView.text =
                        formatPrice(item.information.displayValue, 1)
                    binding.oldPriceView.paintFlags =
                        binding.oldPriceView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    binding.oldPriceView.visibility = View.VISIBLE
                } else {
                    binding.oldPriceView.visibility = View.GONE
                }
            } else {
                binding.oldPriceView.visibility = View.GONE
            }

            // Unavailable items fade these seven views to 0.4 alpha, while available ones are
            // fully opaque. The name, price and tags views keep their alpha in both cases.
            binding.coverImageView.alpha = if (ViewUtils.isAvailable(item)) 1.0f else 0.4f
            binding.gradientLayout.alpha = if (ViewUtils.isAvailable(item)) 1.0f else 0.4f
            binding.deliveryIcon.alpha = if (ViewUtils.isAvailable(item)) 1.0f else 0.4f
            binding.freeDeliveryView.alpha = if (ViewUtils.isAvailable(item)) 1.0f else 0.4f
            binding.dietaryView.alpha = if (ViewUtils.isAvailable(item)) 1.0f else 0.4f
            binding.deliveryInfoView.alpha = if (ViewUtils.isAvailable(item)) 1.0f else 0.4f
            binding.oldPriceView.alpha = if (ViewUtils.isAvailable(item)) 1.0f else 0.4f
            val context = binding.root.context
            // The spoken text joins the name, tag summary, pickup interval, distance, sale price
            // and regular value in that order, each part followed by "... ".
            var voiceOverText =
                ViewUtils.itemName(context, item) + "... " + ViewUtils.tagsSummary(
                    item.itemTags
                ) + PickupIntervalFormatter.format(
                    context,
                    item.pickupInterval,
                    item.itemState,
                    false
                ) + "... " + formatDistance(
                    item.distance
                ) + "... "
            voiceOverText += java.lang.String.format(
                context.getString(R.string.voice_over_sale_price),
                formatPrice(item.information.displayPrice, 1)
            ) + "... "
            voiceOverText += java.lang.String.format(
                context.getString(R.string.voice_over_regular_value),
                formatPrice(item.information.displayValue, 1)
            ) + "... "
            // Setting the description on the root makes the whole card read as this one text.
            binding.root.contentDescription = voiceOverText

            // The listener receives the ItemViewBinding wrapper rather than this holder.
            binding.storeCardView.setOnClickListener(b_2(14, helper))
        } else {
            // A null item only hides the card and leaves every other view as it was.
            binding.storeCardView.visibility = View.GONE
        }
    }
}
