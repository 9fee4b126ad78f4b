/*
 * Renders one item card for the store page's item list and sizes it for its column. Setting item
 * fills the image, distance, store name, item info, pickup text, price, colours, tags and an
 * accessibility description from an Item; setItemWidth then picks the card width. The tablet flag
 * lives in the companion object, so the first instance's context decides it for every later card,
 * and setItemWidth relies on init having set it.
 */
package app.store.view

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.telephony.TelephonyManager
import android.view.LayoutInflater
import android.view.View
import app.discover2.DiscoverItemView
import app.identity.WidthCalculator
import app.item.ItemMapper
import app.parcel.DiscoverItem
import colors.ColorResolver
import app.ui2.PickupIntervalFormatter
import app.util.ViewExtensions as Formatters
import util.ViewUtils
import com.app.tgtg.R
import com.app.tgtg.databinding.StoreViewItemViewBinding
import com.app.tgtg.model.remote.item.ItemTagInfo
import com.app.tgtg.model.remote.item.response.BasicItem
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.item.response.ItemState

/**
 * Item view used in the "More from this store" section.
 */
class StoreItemView(context: Context) : DiscoverItemView(context, null, 0) {

    val binding: StoreViewItemViewBinding

    companion object {
        val widthCalculator = WidthCalculator(25, 0)

        /**
         * Shared by every StoreItemView. isTablet is computed at most once per process. A value of -1
         * means not measured yet.
         */
        var isTablet: Boolean? = null
        var cachedWidth: Int = -1
    }

    init {
        binding = StoreViewItemViewBinding.inflate(LayoutInflater.from(context), this, true)

        itemContainer = findViewById(R.id.clContainer)

        // Only the first instance computes the flag; a device whose phone type is PHONE_TYPE_NONE,
        // or whose resources mark it as a tablet, counts as a tablet.
        if (isTablet == null) {
            isTablet = (context.getSystemService("phone") as TelephonyManager).phoneType == TelephonyManager.PHONE_TYPE_NONE ||
                    context.resources.getBoolean(R.bool.isTablet)
        }
    }

    /**
     * Shows the item's own tags when it has them, else a single items-left tag whose count is
     * capped in text: 3 available gives "3", 8 gives "5+".
     */
    private fun setTags(basicItem: BasicItem) {
        // the tags are shown when the item has any or can still be bought
        val isAvailable = basicItem.itemState == ItemState.AVAILABLE || basicItem.itemState == ItemState.FEW_LEFT

        val itemsCount = if (basicItem.itemsAvailable > 5) "5+" else basicItem.itemsAvailable.toString()
        val itemLeftText = context.getString(R.string.store_item_items_left_format, itemsCount)

        val itemsTag = ItemTagInfo(
            "X_ITEMS_LEFT",
            itemLeftText,
        )

        // An empty but non-null tag list is used as is rather than replaced by the items-left tag.
        binding.cvTags.tags =
            basicItem.itemTags ?: ItemMapper.wrapInList(itemsTag)

        // Hidden only when the item has no tags of its own and cannot be bought, e.g. sold out
        // with no tags.
        binding.cvTags.visibility =
            if (!basicItem.itemTags.isNullOrEmpty() || isAvailable) View.VISIBLE else View.GONE
    }

    override var item: DiscoverItem?
        get() = super.item
        set(value) {
            super.item = value
            // Only Item values may be assigned; anything else, null included, throws here after
            // super.item has already been set.
            val item = value as Item

            ViewUtils.gone(binding.logo)

            if (ViewUtils.isEmptyUrl(item.information.coverPicture.currentUrl)) {
                binding.logo.setImageResource(android.R.color.transparent)
            } else {
                val url = item.information.coverPicture.currentUrl
                ViewUtils.loadImage(url, binding.logo)
            }

            // distance
            val distance = Formatters.formatDistance(item.distance)
            binding.distance.text = distance

            // store info
            binding.storeName.text = item.store.storeNameAndBranch

            // item info
            val itemInfo = ViewUtils.getItemInfo(context, item)
            binding.itemInfo.apply {
                text = itemInfo
                visibility = View.VISIBLE
            }

            // show pickup interval
            var pickupInterval: CharSequence? = PickupIntervalFormatter.format(
                context,
                item.pickupInterval,
                item.itemState,
                false,
            )

            // Sold-out and sales-ended items show their state text in the name field instead of a
            // pickup time.
            if (item.itemState == ItemState.SOLD_OUT || item.itemState == ItemState.SALES_ENDED) {
                pickupInterval = ViewUtils.getStateText(context, item, true)
            }
            binding.itemName.text = pickupInterval

            // price tag
            val priceText = Formatters.formatPrice(item.information.displayPrice, 1)
            binding.itemPrice.apply {
                text = priceText
            }

            // Available items get the normal info and price colours; otherwise both use
            // neutral_60.
            if (ViewUtils.isAvailable(item)) {
                binding.itemInfo.setTextColor(ColorResolver.resolve(context, R.color.neutral_80))
                binding.itemPrice.setTextColor(ColorResolver.resolve(context, R.color.primary_30))
            } else {
                binding.itemInfo.setTextColor(ColorResolver.resolve(context, R.color.neutral_60))
                binding.itemPrice.setTextColor(ColorResolver.resolve(context, R.color.neutral_60))
            }

            // tags
            setTags(item)

            // Spoken summary joined with "... " separators; the count part is the number for 1 to
            // 4 available, "5+" for larger counts, and "-" when the item is not available or none
            // are left.
            itemContainer?.contentDescription = buildString {
                append(item.store.storeNameAndBranch).append("... ")
                append(ViewUtils.getItemInfo(context, item)).append("... ")
                append(
                    if (ViewUtils.isAvailable(item) && item.itemsAvailable != 0) {
                        if (item.itemsAvailable < 5 && item.itemsAvailable > 0) {
                            item.itemsAvailable
                        } else {
                            "5+"
                        }
                    } else {
                        "-"
                    },
                ).append("... ")
                append(PickupIntervalFormatter.format(context, item.pickupInterval, item.itemState, false)).append("... ")
                append(Formatters.formatDistance(item.distance)).append("... ")
                append(Formatters.formatPrice(item.information.displayPrice, 1)).append("... ")
            }
        }

    /**
     * The width is written straight into the container's layout params, so it overrides whatever
     * width the layout gave it.
     */
    fun setItemWidth(useFullWidth: Boolean) {
        val activity = dagger.hilt.android.internal.managers.g_2.b(context) as Activity

        val container = binding.clContainer

        // tablets never use the full screen width
        val canUseFullWidth = useFullWidth && !isTablet!!
        val width: Int
        if (canUseFullWidth) {
            // Measured from the current activity's display on every call, so screen size changes
            // are picked up.
            val point = Point()
            activity.windowManager.defaultDisplay.getSize(point)
            // Screen width minus ViewUtils.dp(32): with a 1080-pixel display and dp(32) returning
            // 96, the card is 984 wide.
            width = point.x - ViewUtils.dp(32)
        } else {
            width = widthCalculator.calculate(activity)
        }

        val layoutParams = container.layoutParams
        layoutParams.width = width
        // Reassigning the params makes the container lay out again with the new width.
        container.setLayoutParams(layoutParams)
    }
}
