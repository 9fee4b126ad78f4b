/*
 * Acts as the observer for three streams of ManufacturerItemDetailsActivity, with the
 * constructor's kind choosing which one a given instance serves. Kind 0 fills the whole details
 * screen from a ManufacturerItem: it sets the images, badges, prices, diet tags, the FAQ list, the
 * surprise-level segments and the accessibility text. It also attaches the layout, motion and
 * scroll listeners. Kind 1 shows or hides the loading view. Any other kind reacts to the
 * store-load result by showing an error toast on failure and then leaving the screen. Every branch
 * reads and writes the activity's binding, viewModel and itemViews directly, so it must run on the
 * main thread after the activity has its binding.
 */
package app.itemdetails

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.checkout.ui.LayoutListener
import tracking.AnalyticsParam
import tracking.TrackingEvent
import app.ui.binding.MnuFaqItemBinding
import util.ViewUtils
import app.ui2.MainActivityNavigator
import app.ui2.PickupIntervalFormatter
import app.ui3.CatalogListAdapter
import app.ui3.FaqClickListener
import app.util.ViewExtensions
import com.app.tgtg.R
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity
import com.app.tgtg.model.remote.item.ManufacturerItemInformation
import com.app.tgtg.model.remote.item.response.BasicItem
import com.app.tgtg.model.remote.item.response.ItemState
import com.app.tgtg.model.remote.item.response.ManufacturerItem
import com.app.tgtg.model.remote.payment.Price

// Observer callbacks of ManufacturerItemDetailsActivity:
// 0 = binds the selected item, 1 = toggles the loading view, otherwise = handles the store load result.
class ManufacturerItemDetailsCallback(
    private val activity: ManufacturerItemDetailsActivity,
    private val kind: Int
) : Function1<Any?, Unit> {

    /**
     * Receives the observed value untyped; each branch casts it to its own expected type, so
     * passing a value of another type throws ClassCastException.
     */
    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                // A null item ends the call before anything is bound; the screen keeps whatever it
                // showed before.
                val item = o as ManufacturerItem? ?: return
                val binding = activity.binding
                val tagLayout = binding.tagLayout
                tagLayout.setVisibility(View.VISIBLE)
                val mainContentBinding = binding.contentBinding
                mainContentBinding.mainContentLayout.setVisibility(View.VISIBLE)
                val string2 = activity.getResources().getString(R.string.mnu_item_details_faq_title)
                mainContentBinding.faqTitle.setText(string2)
                // The pickup country's ISO code is required. A missing location, address, country
                // or code throws NullPointerException here, before any image or listener is set.
                val isoCode = item.store.storeLocation?.address?.pickupCountry?.isoCode!!
                // Only the five listed country codes have a localized image. For any other code
                // the drawable is null, and the image view keeps its current content.
                val drawable: Drawable? = when (isoCode) {
                    "BE" -> ContextCompat.getDrawable(activity, R.drawable.see_smell_taste_be)
                    "DK" -> ContextCompat.getDrawable(activity, R.drawable.see_smell_taste_dk)
                    "FR" -> ContextCompat.getDrawable(activity, R.drawable.see_smell_taste_fr)
                    "IT" -> ContextCompat.getDrawable(activity, R.drawable.see_smell_taste_it)
                    "NL" -> ContextCompat.getDrawable(activity, R.drawable.see_smell_taste_nl)
                    else -> null
                }
                if (drawable != null) {
                    mainContentBinding.smellTasteImage.setImageDrawable(drawable)
                }
                val motionLayout = binding.motionLayoutMnu
                // The global-layout listener, motion transition listener and scroll listener all
                // receive the same item. The scroll listener is also kept on
                // activity.postCollapseListener so the activity holds a reference to the listener
                // it registered.
                val svar2 = LayoutListener(motionLayout, activity, item, 7)
                motionLayout.getViewTreeObserver().addOnGlobalLayoutListener(svar2)
                val manufacturerMotionListener = ManufacturerMotionListener(activity, item)
                motionLayout.setTransitionListener(manufacturerMotionListener)
                activity.postCollapseListener = ManufacturerScrollListener(activity, item)
                motionLayout.getViewTreeObserver().addOnScrollChangedListener(activity.postCollapseListener)
                val coverImage = binding.coverImageMnu
                // Available items get a full-opacity cover and an availability tracking event.
                // Unavailable items get a disabled action button showing their status text and a
                // 0.4-alpha cover.
                if (ViewUtils.isAvailable(item)) {
                    // The three ended states map to the gray status drawable; every other state
                    // maps to green.
                    val drawableRes = when (item.itemState) {
                        ItemState.INACTIVE_TODAY, ItemState.SALES_ENDED, ItemState.SOLD_OUT -> R.drawable.item_view_status_gray
                        else -> R.drawable.item_view_status_green
                    }
                    kotlin.jvm.internal.p_2.u(activity, drawableRes)
                    val viewModel = activity.viewModel
                    // Marks availability as tracked on the view model just before the
                    // CORE_AVAILABLE_PRODUCT_PRESENTED event is sent with the item's tracking
                    // type.
                    viewModel.hasTrackedAvailability = true
                    coverImage.setAlpha(1.0f)
                    val viewModel2 = activity.viewModel
                    val itemType = item.itemTypeForTrackingValue()
                    viewModel2.trackEvent(TrackingEvent.CORE_AVAILABLE_PRODUCT_PRESENTED, mapOf(Pair(AnalyticsParam.ITEM_TYPE, itemType)))
                } else {
                    val viewModel3 = activity.viewModel
                    // Reads the status from the view model's selected item rather than the
                    // observed one. This throws if selectedItem holds null at this point.
                    val text = viewModel3.selectedItem.getValue()!!
                    val basicItem = text as BasicItem
                    val statusText = ViewUtils.getStatusText(activity, basicItem, true)
                    binding.actionButton.setText(statusText)
                    binding.actionButton.setEnabled(false)
                    // Clearing the listener together with setEnabled(false) keeps any earlier
                    // click handler from firing on an unavailable item.
                    binding.actionButton.setOnClickListener(null)
                    val bottomBar = binding.bottomNavMnu
                    val svar = CatalogListAdapter(3, bottomBar, binding)
                    bottomBar.getViewTreeObserver().addOnGlobalLayoutListener(svar)
                    binding.bottomNavShadowMnu.setVisibility(View.VISIBLE)
                    binding.bottomNavLayoutMnu.setVisibility(View.VISIBLE)
                    coverImage.setAlpha(0.4f)
                }
                val itemImage = item.information.coverPicture.currentUrl
                ViewUtils.loadImage(itemImage, coverImage)
                val itemName = ViewUtils.getItemName(activity, item)
                binding.subtitleText.setText(itemName)
                val state = item.itemState
                // The three ended states are the same ones that chose the gray drawable above.
                // Every other state gets a yellow-tinted badge with the saved-today count; ended
                // states get the plain gray badge with the short status text.
                if (state != ItemState.INACTIVE_TODAY && item.itemState != ItemState.SALES_ENDED && item.itemState != ItemState.SOLD_OUT) {
                    val baseDrawable = ContextCompat.getDrawable(activity, R.drawable.item_view_status_gray_medium_margin)
                    if (baseDrawable != null) {
                        // mutate() gives this drawable its own state, so the yellow tint does not
                        // spread to other uses of the same resource.
                        val badgeBg = baseDrawable.mutate()
                        if (badgeBg != null) {
                            val yellowColor = ContextCompat.getColor(activity, R.color.yellow_20)
                            badgeBg.setTint(yellowColor)
                        }
                    }
                    binding.emptyText.setBackground(baseDrawable)
                    val manufacturerInfo = item.information.manufacturerInformation
                    // Without manufacturer information or a sold-today count, the whole content
                    // frame is hidden instead of showing an empty badge.
                    if (manufacturerInfo != null && manufacturerInfo.itemsSoldToday != null) {
                        val sold = item.information.manufacturerInformation.itemsSoldToday
                        if (sold != null) {
                            // The count is truncated to an integer and given a plus sign; for
                            // example, 12.7 sold becomes "12+" inside the saved-today label.
                            val soldItems = "${sold.toInt()}+"
                            val label = binding.root.getContext().getString(R.string.mnu_badge_label_saved_today, soldItems)
                            binding.emptyText.setText(String.format(label))
                        }
                    } else {
                        val contentFrame = binding.contentFrame
                        contentFrame.setVisibility(View.GONE)
                    }
                } else {
                    val drawable2 = kotlin.jvm.internal.p_2.u(binding.root.getContext(), R.drawable.item_view_status_gray_medium_margin)
                    binding.emptyText.setBackground(drawable2)
                    val context = binding.root.getContext()
                    binding.emptyText.setText(ViewUtils.getStatusText(context, item, false))
                }
                val dietCats = item.information.dietCategories
                // A vegan tag takes precedence over a vegetarian one, and only vegan shows the
                // leaf icon. Categories that hold neither tag hide the diet container, just as an
                // empty list does.
                if (!dietCats.isEmpty()) {
                    binding.dietContainer.setVisibility(View.VISIBLE)
                    if (item.information.dietCategories.contains(ManufacturerItemInformation.DietCategory.VEGAN.toString())) {
                        binding.titleText.setText(binding.root.getContext().getString(R.string.generic_preference_vegan))
                        binding.tagLeaf2.setVisibility(View.VISIBLE)
                    } else if (item.information.dietCategories.contains(ManufacturerItemInformation.DietCategory.VEGETARIAN.toString())) {
                        binding.titleText.setText(binding.root.getContext().getString(R.string.generic_preference_vegetarian))
                    } else {
                        binding.dietContainerMnu.setVisibility(View.GONE)
                    }
                } else {
                    binding.dietContainerMnu.setVisibility(View.GONE)
                }
                // Shows an empty string when there is no manufacturer information
                val countStr = item.information.manufacturerInformation?.productCount?.toString() ?: ""
                mainContentBinding.productCountText.setText(countStr)
                val itemName2 = ViewUtils.getItemName(activity, item)
                mainContentBinding.pickupText.setText(itemName2)
                // The accessibility text is built from the view model's selected item, not the
                // observed item. When it is null, a single space is used as the description.
                val selected = activity.viewModel.selectedItem.getValue() as ManufacturerItem?
                // Accessibility description read out for the main content
                val labelText = if (selected != null) {
                    val sb = StringBuilder()
                    sb.append(ViewUtils.getItemName(activity, selected))
                    sb.append("... ")
                    sb.append(ViewUtils.getStatusText(activity, selected, true))
                    sb.append("... ")
                    val formattedPickup = PickupIntervalFormatter.format(activity, selected.pickupInterval, selected.itemState, false)
                    sb.append(formattedPickup)
                    sb.append("... ")
                    // Both the sale price and the regular value are formatted by formatPrice and
                    // then inserted into their localized voice-over templates. Segments are
                    // separated by "... ", which gives the screen reader pauses.
                    sb.append(String.format(activity.getString(R.string.voice_over_sale_price), ViewExtensions.formatPrice(selected.information.displayPrice, 1)))
                    sb.append("... ")
                    sb.append(String.format(activity.getString(R.string.voice_over_regular_value), ViewExtensions.formatPrice(selected.information.displayValue, 1)))
                    sb.append("... ")
                    sb.toString()
                } else " "
                mainContentBinding.mainContentLayout.setContentDescription(labelText)
                mainContentBinding.priceText.setText(ViewExtensions.formatPrice(item.information.displayPrice, 1))
                // The price text is darker (neutral_80) for available items and lighter
                // (neutral_60) otherwise.
                val colorRes = if (ViewUtils.isAvailable(item)) R.color.neutral_80 else R.color.neutral_60
                val color = ContextCompat.getColor(activity, colorRes)
                mainContentBinding.priceText.setTextColor(color)
                val displayValue = item.information.displayValue
                // The old price and the retail label are hidden when displayValue is null or has
                // zero minor units. For example, a value of 0 minor units leaves only the sale
                // price visible.
                var hideValue = false
                if (displayValue != null) {
                    val displayValue2 = item.information.displayValue as Price
                    if (displayValue2.minorUnits != 0) {
                        mainContentBinding.tvOldPriceMnu.setText(ViewExtensions.formatPrice(item.information.displayValue, 1))
                        mainContentBinding.tvOldPriceMnu.setVisibility(View.VISIBLE)
                        mainContentBinding.retailTv.setVisibility(View.VISIBLE)
                        hideValue = false
                    } else {
                        hideValue = true
                    }
                } else {
                    hideValue = true
                }
                if (hideValue) {
                    val oldPriceText = mainContentBinding.tvOldPriceMnu
                    oldPriceText.setVisibility(View.GONE)
                    mainContentBinding.retailTv.setVisibility(View.GONE)
                }
                val deliveryStr = activity.getResources().getString(R.string.mnu_item_details_delivery_count)
                val deliveryText = mainContentBinding.deliveryCountText
                // The estimated delivery may be null when there is no manufacturer information; it
                // is passed as the single format argument.
                val mi1 = item.information.manufacturerInformation?.estimatedDelivery
                val array = arrayOf(mi1)
                deliveryText.setText(String.format(deliveryStr, *array))
                val descriptionTextView = mainContentBinding.descriptionText
                val description = item.information.description
                // A missing description becomes an empty string, so the expandable text view
                // always gets non-null text.
                val descriptionStr = if (description != null) description else ""
                descriptionTextView.setOriginalText(descriptionStr)
                // The expand callback receives the same text view so it can react when the
                // description is expanded.
                val svar3 = DescriptionExpandCallback(activity, item, descriptionTextView)
                descriptionTextView.setExpandActivatedCallback(svar3)
                val surpriseInfo = item.information.manufacturerInformation
                // Surprise level 1, 2 or 3 fills that many segments from the left, so level 2
                // gives (true, true, false). Any other level clears all three. Without
                // manufacturer information the segments are left untouched.
                if (surpriseInfo != null) {
                    val level = surpriseInfo.itemSurpriseLevel
                    when (level) {
                        1 -> activity.setSegmentColors(true, false, false)
                        2 -> activity.setSegmentColors(true, true, false)
                        3 -> activity.setSegmentColors(true, true, true)
                        else -> activity.setSegmentColors(false, false, false)
                    }
                }
                val faqList = item.information.manufacturerInformation?.faqList
                if (faqList != null && !faqList.isEmpty()) {
                    if (item.information.manufacturerInformation != null && item.information.manufacturerInformation.faqList != null) {
                        // Each FAQ binding is appended to activity.itemViews and then read back at
                        // the loop index. Positions line up only if itemViews was empty before
                        // this loop.
                        var index = 0
                        for (faqItem in item.information.manufacturerInformation.faqList) {
                            activity.itemViews.add(MnuFaqItemBinding.inflate(activity.getLayoutInflater()))
                            val lastIdx = item.information.manufacturerInformation.faqList
                            // Only the final question hides its divider; with three questions,
                            // index 2 is the one where size - 1 == index.
                            val isLast = lastIdx != null && lastIdx.size - 1 == index
                            if (isLast) {
                                activity.itemViews.get(index).lastDivider.setVisibility(View.GONE)
                            }
                            activity.itemViews.get(index).questionText.setText(faqItem.question)
                            val questionLayout = activity.itemViews.get(index).questionLayout
                            ViewExtensions.setOnClick(questionLayout, FaqClickListener(faqItem, activity, index, 5))
                            // Each question starts collapsed and gets a click listener that
                            // carries its own index, so later toggles address the matching entry
                            // in itemViews.
                            activity.collapseItem(index)
                            val faqView = activity.itemViews.get(index).root
                            activity.binding.contentBinding.faqContainer.addView(faqView)
                            index += 1
                        }
                    }
                } else {
                    // With no FAQ entries, the title set earlier is hidden so no empty section
                    // heading is shown.
                    val faqTitle = activity.binding.contentBinding.faqTitle
                    faqTitle.setVisibility(View.GONE)
                }
                val available = ViewUtils.isAvailable(item)
                // The bottom-bar layout listener is registered only for available items.
                // Unavailable items already registered their own bottom-bar listener in the else
                // branch above.
                if (available) {
                    val currentBinding = activity.binding
                    val bottomBarForWc = currentBinding.bottomNavMnu
                    val svar4 = LayoutListener(bottomBarForWc, currentBinding, activity, 6)
                    bottomBarForWc.getViewTreeObserver().addOnGlobalLayoutListener(svar4)
                }
                // Finishes the binding by passing the item and the deeplink id to the view model's
                // Sentry setup.
                val deeplinkId = activity.viewModel.getDeeplinkId()
                val viewModel4 = activity.viewModel
                viewModel4.setupSentry(item, deeplinkId)
            }
            1 -> {
                // A null loading flag is ignored, leaving the loading view as it was.
                val loading = o as Boolean? ?: return
                if (loading) {
                    activity.binding.loadingView.setVisibility(View.VISIBLE)
                } else {
                    activity.binding.loadingView.setVisibility(View.GONE)
                }
            }
            else -> {
                // A null store-load result is ignored. Both true and false then lead to leaving
                // the screen, and false first shows the error toast.
                val loaded = o as Boolean? ?: return
                if (!loaded) {
                    val errorMessage = activity.getString(R.string.item_view_error_on_load_store)
                    // A duration of 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(activity, errorMessage, 0).show()
                }
                val isFinishing = activity.isFinishing()
                // Nothing else happens when the activity is already finishing. Otherwise, as the
                // task root it starts the main activity through the navigator (not marked as
                // coming from the widget) so the user does not exit the app. In any other case it
                // just finishes and returns to the previous screen.
                if (!isFinishing) {
                    val isTaskRoot = activity.isTaskRoot()
                    if (isTaskRoot) {
                        val navigator = MainActivityNavigator(activity)
                        navigator.setFromWidget(false)
                        navigator.start()
                    } else {
                        activity.finish()
                    }
                }
            }
        }
    }
}
