/*
 * Inflates the item summary layout, collects its child views into an ItemInfoBinding, and fills
 * them from an Item. bind is the entry point: it stores the item, runs the private setters for
 * name, price, rating, pickup time and discount label, and then builds one spoken description for
 * the whole module. The setters each write to their own views, though setPrice and
 * setCollectionTime both use ViewUtils.isPickupAvailable to pick styling and visibility. The
 * binding is built once in init, so it can be used as soon as the view is constructed.
 */
package com.app.tgtg.activities.itemview.modules

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import bindings.ItemInfoBinding
import app.ui2.DiscountLabelMapper
import app.ui2.PickupIntervalFormatter
import colors.ColorResolver
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.item.response.ItemState
import itemmodule.ItemModuleView
import itemmodule.ItemViewHost
import app.util.PriceFormatter
import viewlookup.ViewLookup
import util.ViewUtils
import java.text.DecimalFormat

class ItemInfoModuleView(
    context: Context,
    attrs: AttributeSet?
) : ItemModuleView(context, attrs) {

    /**
     * Assigned from outside; while it is null, formatDiscountLabel is never called and the
     * discount label stays hidden.
     */
    var discountLabelMapper: DiscountLabelMapper? = null
    var binding: ItemInfoBinding
    /**
     * The same LottieAnimationView object that the binding holds, exposed as its own field.
     */
    val ivDynamicPricingAnimated: LottieAnimationView

    init {
        // Inflated with this as parent but not attached, so the XML root's layout params are
        // resolved against this view before addView attaches it.
        val view = LayoutInflater.from(context).inflate(
            com.app.tgtg.R.layout.item_view_info,
            this,
            false
        )
        addView(view)

        // Every child view of the layout is required
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each lookup casts to the expected widget type and falls back to missingView, so a layout
        // missing any of these ids fails at construction with the resource name in the message.
        val collectText = ViewLookup.findChildById(view, R.id.collectText) as TextView?
            ?: missingView(R.id.collectText)
        // The layout root must be a RelativeLayout, or this cast throws.
        val root = view as RelativeLayout
        // The result is discarded; this lookup only checks that the view exists.
        ViewLookup.findChildById(view, R.id.itemInfoMain) as ConstraintLayout?
            ?: missingView(R.id.itemInfoMain)
        val itemName = ViewLookup.findChildById(view, R.id.itemName) as TextView?
            ?: missingView(R.id.itemName)
        val itemRating = ViewLookup.findChildById(view, R.id.itemRating) as TextView?
            ?: missingView(R.id.itemRating)
        val itemRatingCount = ViewLookup.findChildById(view, R.id.itemRatingCount) as TextView?
            ?: missingView(R.id.itemRatingCount)
        val dynamicPricingAnimation =
            ViewLookup.findChildById(view, R.id.ivDynamicPricingAnimated) as LottieAnimationView?
                ?: missingView(R.id.ivDynamicPricingAnimated)
        val llRating = ViewLookup.findChildById(view, R.id.llRating) as LinearLayout?
            ?: missingView(R.id.llRating)
        ViewLookup.findChildById(view, R.id.magicBagIcon) as ImageView?
            ?: missingView(R.id.magicBagIcon)
        val pickupDay = ViewLookup.findChildById(view, R.id.pickupDay) as TextView?
            ?: missingView(R.id.pickupDay)
        val pickupTime = ViewLookup.findChildById(view, R.id.pickupTime) as TextView?
            ?: missingView(R.id.pickupTime)
        val priceLayout = ViewLookup.findChildById(view, R.id.priceLayout) as LinearLayout?
            ?: missingView(R.id.priceLayout)
        ViewLookup.findChildById(view, R.id.ratingIcon) as ImageView?
            ?: missingView(R.id.ratingIcon)
        val timeInfoLayout = ViewLookup.findChildById(view, R.id.timeInfoLayout) as LinearLayout?
            ?: missingView(R.id.timeInfoLayout)
        val tvDiscountPercentage =
            ViewLookup.findChildById(view, R.id.tvDiscountPercentage) as AppCompatTextView?
                ?: missingView(R.id.tvDiscountPercentage)
        val tvNoRating = ViewLookup.findChildById(view, R.id.tvNoRating) as TextView?
            ?: missingView(R.id.tvNoRating)
        val tvOldPrice = ViewLookup.findChildById(view, R.id.tvOldPrice) as TextView?
            ?: missingView(R.id.tvOldPrice)
        val tvPrice = ViewLookup.findChildById(view, R.id.tvPrice) as TextView?
            ?: missingView(R.id.tvPrice)

        // The argument order must match ItemInfoBinding's constructor; the views only checked for
        // presence are not passed.
        binding = ItemInfoBinding(
            root,
            collectText,
            itemName,
            itemRating,
            itemRatingCount,
            dynamicPricingAnimation,
            llRating,
            pickupDay,
            pickupTime,
            priceLayout,
            timeInfoLayout,
            tvDiscountPercentage,
            tvNoRating,
            tvOldPrice,
            tvPrice
        )
        ivDynamicPricingAnimated = dynamicPricingAnimation
    }

    /**
     * Decides whether the pickup window or the closed label is shown, and sets the time row's top
     * margin to fit.
     */
    private fun setCollectionTime(item: Item) = with(binding) {
        timeInfoLayout.visibility = if (ViewUtils.isPickupAvailable(item)) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // Edited in place in both branches and assigned back at the end so the new margins take
        // effect.
        val labelLP = timeInfoLayout.layoutParams as ViewGroup.MarginLayoutParams

        // The day and time are shown only when the item is not INACTIVE_TODAY and the interval has
        // both a start and an end; any other case falls to the closed label.
        if (item.itemState != ItemState.INACTIVE_TODAY &&
            item.pickupInterval?.intervalStart != null &&
            item.pickupInterval?.intervalEnd != null
        ) {
            collectText.visibility = View.VISIBLE
            pickupDay.visibility = View.VISIBLE
            pickupTime.text = PickupIntervalFormatter.formatIntervalRange(
                context,
                item.pickupInterval!!
            )

            // Chosen from the interval start: the today label, then the tomorrow label, otherwise
            // a short formatted date.
            pickupDay.text =
                when (PickupIntervalFormatter.isToday(item.pickupInterval!!.intervalStart!!)) {
                    true -> context.getString(R.string.generic_collection_time_label_today)
                    else -> {
                        when (PickupIntervalFormatter.isTomorrow(
                            item.pickupInterval!!.intervalStart!!
                        )) {
                            true -> context.getString(R.string.generic_collection_time_label_tomorrow)
                            else -> PickupIntervalFormatter.formatDateShort(
                                context,
                                item.pickupInterval!!.intervalStart!!
                            )
                        }
                    }
                }

            // With the day label visible the row sits 6dp below the content above it; the closed
            // branch uses 8dp.
            labelLP.setMargins(
                ViewUtils.dp(16),
                ViewUtils.dp(6),
                ViewUtils.dp(16),
                ViewUtils.dp(0)
            )
        } else {
            // Only the time view stays visible and carries the closed text; the collect and day
            // labels are hidden.
            pickupTime.text = context.getString(R.string.store_item_label_closed)
            collectText.visibility = View.GONE
            pickupDay.visibility = View.GONE

            labelLP.setMargins(
                ViewUtils.dp(16),
                ViewUtils.dp(8),
                ViewUtils.dp(16),
                ViewUtils.dp(0)
            )
        }

        timeInfoLayout.layoutParams = labelLP
    }

    /**
     * A null label hides the view; the empty string also clears text left over from a previous
     * bind.
     */
    private fun setDiscountPercentage(item: Item) {
        val text = discountLabelMapper?.formatDiscountLabel(item.information)
        binding.tvDiscountPercentage.visibility = if (text != null) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.tvDiscountPercentage.text = text ?: ""
    }

    private fun setName(item: Item) {
        binding.itemName.text = ViewUtils.itemTitle(
            context,
            item
        )
    }

    /**
     * Sets the sale price, colours it by pickup availability, and shows the struck-through old
     * value only when one exists.
     */
    private fun setPrice(item: Item): Unit = with(binding) {
        tvPrice.text = PriceFormatter.format(item.information.displayPrice, 1)
        val priceColor = if (ViewUtils.isPickupAvailable(item)) {
            com.app.tgtg.R.color.primary_30
        } else {
            com.app.tgtg.R.color.neutral_60
        }

        tvPrice.setTextColor(ColorResolver.getColor(context, priceColor))

        val displayValue = item.information.displayValue
        // The old value is hidden when it is null or has zero minor units, so 0 is never shown as
        // a crossed-out price.
        if (displayValue != null && displayValue.minorUnits != 0) {
            tvOldPrice.visibility = View.VISIBLE
            tvOldPrice.text = PriceFormatter.format(item.information.displayValue, 1)
            // Adds strike-through to the existing flags without dropping other paint flags.
            tvOldPrice.paintFlags = tvOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            tvOldPrice.visibility = View.GONE
        }
    }

    /**
     * Shows either the rating row or the no-rating text, never both.
     */
    private fun setRating(item: Item) = with(binding) {
        val rating = item.information.averageOverallRating
        if (rating != null) {
            llRating.visibility = View.VISIBLE
            tvNoRating.visibility = View.GONE
            // One decimal place is kept; for example, 4.56 becomes "4.6".
            val ratingFormatted = DecimalFormat("#.0").format(rating.rating)
            itemRating.text = ratingFormatted
            // The count is wrapped in brackets, so 120 shows as "(120)".
            itemRatingCount.text = "(${rating.ratingCount})"
        } else {
            llRating.visibility = View.GONE
            tvNoRating.visibility = View.VISIBLE
        }
    }

    /**
     * The setters can run in any order, since each one writes only its own views.
     */
    fun bind(
        item: Item,
        itemInfoClickedCallback: ItemViewHost
    ) {
        // Stored in the item field inherited from ItemModuleView.
        this.item = item

        setName(item)
        setPrice(item)
        setRating(item)
        setCollectionTime(item)
        setDiscountPercentage(item)


        // for voice over
        var contentDescription =
            "${item.store.storeNameAndBranch}... ${
                ViewUtils.itemTitle(
                    context,
                    item
                )
            }... ${
                ViewUtils.formatTags(
                    item.itemTags
                )
            }${PickupIntervalFormatter.pickupIntervalLabel(context, item.pickupInterval, item.itemState, false)}... " +
                    "${
                        String.format(
                            context.getString(R.string.voice_over_sale_price),
                            PriceFormatter.format(item.information.displayPrice, 1)
                        )
                    }... " +
                    "${
                        String.format(
                            context.getString(R.string.voice_over_regular_value),
                            PriceFormatter.format(item.information.displayValue, 1)
                        )
                    }... "
        // The spoken description parts are separated by "... ", and each voice-over string
        // resource is used as a format pattern that receives a formatted price.
        setContentDescription(contentDescription)
    }
}
