/*
 * Reacts to events on the item detail screen, and the integer mode fixed at construction picks the
 * reaction: start the screen, bind a loaded item to every section, fill the nearby-stores list,
 * switch loading or message state, leave the screen, toggle a favorite or record an impression.
 * The untyped invoke casts its argument to the type that mode expects. It passes Boolean modes to
 * the Boolean overload and item modes to bindItem, and each of those switches on the same mode
 * again. Several branches wire new instances of this class with modes 6, 7 and 8 as nested click
 * and impression callbacks. Screen state lives in the activity, its binding and its view model;
 * each instance holds only the activity and the mode.
 */
package app.itemview

import actions.ViewActions
import android.view.View
import android.view.animation.TranslateAnimation
import android.widget.Toast
import androidx.compose.ui.graphics.toArgb
import androidx.lifecycle.viewModelScope
import nearby.NearbyImpressionScrollListener
import app.checkout.overview.CategoryBadgeView
import app.callbacks2.CallbackDispatcher
import com.app.tgtg.R
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.model.remote.item.ItemTagInfo
import com.app.tgtg.model.remote.item.response.BasicItem
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.item.response.ItemType
import com.app.tgtg.model.remote.item.response.PackagingOptions
import app.ui2.MainActivityNavigator
import app.ui2.PickupIntervalFormatter
import app.parcel.DiscoverItem
import app.model.Impression
import util.ViewUtils
import java.text.DecimalFormat
import java.util.Locale
import kotlinx.coroutines.launch
import app.donation.ui.LayoutCallback as LayoutListener
import app.checkout.ui.LayoutListener as GlobalLayoutCallback
import nearby.NearbyStoresAdapter
import nearby.NearbyStoresCallbacks
import tasks.launchTask
import app.util.ViewExtensions

/**
 * Implements Function1 so an instance can be passed wherever a one-argument Kotlin lambda is
 * expected. The mode never changes after construction, so an instance always runs the same branch.
 */
class ItemViewCallbacks(
    private val activity: ItemViewActivity,
    private val mode: Int
) : Function1<Any?, Any?> {

    /**
     * Returns Unit in every mode, so callers get no result and the only effects are on views, the
     * view model or navigation. If the argument's type does not match the mode, the cast throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                // Mode 0 ignores its argument. It refreshes the bottom button, then starts
                // deeplink handling, the bottom bar slide-in and the item load, in that order.
                activity.updateBottomButton()

                val model = activity.viewModel
                // handleDeeplinkAction runs in a coroutine on the view model's scope, so it may
                // still be running after invoke returns and after loadItem below is called.
                model.viewModelScope.launch { model.handleDeeplinkAction() }

                with(activity.binding) {
                    // The bar starts 1.5 times its own height below its place and slides up to
                    // zero offset; a 100 px bar starts 150 px low. If the bar has not been laid
                    // out yet, its height is 0 and the animation shows no movement.
                    val bottomNavHeight = bottomNav.height
                    val multiplicator = 1.5
                    val translateAnimation = TranslateAnimation(
                        0F,
                        0F,
                        (bottomNavHeight * multiplicator).toFloat(),
                        0f
                    )
                    translateAnimation.duration = 1000
                    // fillAfter keeps the bar at its end position after the one-second animation
                    // ends.
                    translateAnimation.fillAfter = true
                    bottomNav.startAnimation(translateAnimation)
                }

                activity.viewModel.loadItem()
                // Sets the positive button to the window-closed label after the load request.
                // bindItem calls updateBottomButton again when the bound item's window is not
                // active.
                activity.binding.btnPositive.text =
                    activity.getText(R.string.store_item_label_window_closed)
            }
            1 -> {
                // Mode 1 binds the item passed in. A null argument makes bindItem return without
                // touching any view.
                bindItem(p1 as Item?)
            }
            2 -> {
                // Mode 2 receives the list of nearby items. A null or empty list does nothing at
                // all, so none of the callbacks below get installed.
                val storesList = p1 as List<*>?
                if (!storesList.isNullOrEmpty()) {
                    with(activity.binding) {
                        nearByStoresExpView.discountLabelMapper = activity.discountLabelMapper
                        // The !! requires the view model to already hold the current item, so the
                        // nearby list must arrive after the item has loaded or this throws.
                        nearByStoresExpView.item = activity.viewModel.item.value!!
                        nearByStoresExpView.impressionHelper = activity.itemFormatter
                        // Removes the displayed item by comparing item IDs; a list of three stores
                        // that includes the current one leaves two. Each element must be a
                        // BasicItem or the cast throws.
                        val nearbyItems = storesList.filter {
                            (it as BasicItem).information.itemId != nearByStoresExpView.item?.information?.itemId
                        }
                        // If filtering leaves nothing, the adapter and titles are not set and the
                        // section is not shown. The callbacks below are still installed.
                        if (ViewExtensions.isNotNullOrEmpty(nearbyItems)) {
                            val adapter = NearbyStoresAdapter(
                                nearbyItems,
                                nearByStoresExpView.discountLabelMapper,
                                NearbyStoresCallbacks(nearByStoresExpView, 1)
                            )
                            nearByStoresExpView.nearbyAdapter = adapter
                            nearByStoresExpView.binding.rvNearbyStores.adapter = adapter
                            // Scroll listeners are added rather than replaced, so each non-empty
                            // mode-2 call on the same list registers one more.
                            nearByStoresExpView.binding.rvNearbyStores.addOnScrollListener(NearbyImpressionScrollListener(nearByStoresExpView))
                            nearByStoresExpView.binding.tvNearbyTitle.text =
                                nearByStoresExpView.context.getText(R.string.item_view_nearby_title)
                            nearByStoresExpView.binding.tvNearbySubtitle.text =
                                nearByStoresExpView.context.getText(R.string.item_view_nearby_sub_title)
                            nearByStoresExpView.show()
                        }
                        // Favorite clicks and impressions from the nearby section come back into
                        // this class as mode 7 (favorite update) and mode 8 (the else branch,
                        // impression tracking). A new instance is created on every call.
                        nearByStoresExpView.onFavoriteClick = { ItemViewCallbacks(activity, 7)(it) }
                        nearByStoresExpView.onCloseButtonClicked = ItemViewActivityCallbacks(activity, 1)
                        nearByStoresExpView.impressionListener = { ItemViewCallbacks(activity, 8)(it) }

                        // A global layout listener is registered on the bottom view on every
                        // non-empty mode-2 call.
                        nearByStoresBottomView.viewTreeObserver.addOnGlobalLayoutListener(
                            LayoutListener(1, nearByStoresBottomView, activity)
                        )
                    }
                }
            }
            3 -> {
                // Modes 3 to 5 go to the Boolean overload, which switches on the mode again. The
                // argument must be a Boolean or null.
                invoke(p1 as Boolean?)
            }
            4 -> {
                invoke(p1 as Boolean?)
            }
            5 -> {
                invoke(p1 as Boolean?)
            }
            6 -> {
                // Mode 6 also calls bindItem, but there it reaches the else branch. That branch
                // ignores the passed item and toggles the favorite of the view model's current
                // item.
                bindItem(p1 as Item?)
            }
            7 -> {
                // Mode 7 expects the clicked nearby item. It updates that item's favorite through
                // launchTask on the view-model scope, so the work can outlive this call.
                val item = (p1 as DiscoverItem) as Item
                val model = activity.viewModel
                launchTask(model.viewModelScope) { model.updateFavorite(item) }
            }
            else -> {
                // Every other mode, including mode 8 used for nearby impressions, treats the
                // argument as an Impression and hands it to the view model's tracker.
                activity.viewModel.impressionTracker.track(p1 as Impression)
            }
        }
        return Unit
    }

    /**
     * A null value is ignored in every mode. Mode 3 drives the loading overlay, mode 4 the message
     * bar, and mode 5 (or any other mode reaching here) the load-failure exit.
     */
    fun invoke(value: Boolean?) {
        when (mode) {
            3 -> {
                if (value != null) {
                    // true shows the overlay; false uses GONE, so the overlay also takes no layout
                    // space.
                    activity.binding.loadingView.visibility = if (!value) View.GONE else View.VISIBLE
                }
            }
            4 -> {
                // Mode 4 only ever shows the message bar; false leaves it as it is.
                if (value != null && value) {
                    activity.binding.messageBar.show()
                }
            }
            else -> {
                if (value != null) {
                    if (!value) {
                        // false shows a short error toast first. For both true and false the code
                        // then goes on to leave the screen.
                        Toast.makeText(
                            activity,
                            activity.getString(R.string.item_view_error_on_load_store),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    // Nothing happens if the activity is already finishing. As task root it has no
                    // screen beneath, so the main screen is launched without animation; otherwise
                    // finish returns to the previous screen.
                    if (!activity.isFinishing) {
                        if (activity.isTaskRoot) {
                            val navigator = MainActivityNavigator(activity)
                            navigator.setAnimated(false)
                            navigator.launch()
                        } else {
                            activity.finish()
                        }
                    }
                }
            }
        }
    }

    /**
     * Mode 1 fills the screen section by section: availability state, images, header, address,
     * description and tags, ratings, packaging, tag banner, favorite, then charity overrides. The
     * charity block runs last so that it can hide views the earlier steps made visible. Every
     * other mode ignores the argument and toggles the current item's favorite.
     */
    fun bindItem(item: Item?) {
        when (mode) {
            1 -> {
                if (item == null) return
                with(activity.binding) {
                    // When the window is active, only the cover is made fully opaque. The sold-out
                    // view, bottom bar and banner settings made by the other branch are not reset
                    // here.
                    if (ViewUtils.isWindowActive(item)) {
                        coverImage.alpha = 1.0f
                    } else {
                        activity.updateBottomButton()
                        // Inside with(activity.binding), this is the binding, not this callback
                        // object, so the layout listener receives the binding.
                        bottomNav.viewTreeObserver.addOnGlobalLayoutListener(LayoutListener(2, bottomNav, this))

                        bottomNavShadow.visibility = View.VISIBLE
                        bottomNavLayout.visibility = View.VISIBLE
                        // Dims the cover to 40% opacity and hides the tag banner through zero
                        // alpha, so the banner still takes its layout space.
                        coverImage.alpha = 0.4f
                        tvItemTagBanner.alpha = 0f

                        soldOutView.visibility = View.VISIBLE
                        val soldOutStateView = soldOutView
                        soldOutStateView.item = item
                        // The item is read back from the view, so the sold-out details below are
                        // set only if the view kept a non-null item.
                        val soldOutItem = soldOutStateView.item
                        if (soldOutItem != null) {
                            soldOutStateView.binding.soldOutInfoButton.setOnClickListener(
                                SoldOutClickListener(soldOutStateView, 1, soldOutItem)
                            )
                            soldOutStateView.binding.ibSoldOutFavorite.setOnClickListener(ActionClickListener(soldOutStateView, 1, soldOutItem))
                            val nextSalesWindowPurchaseStart = soldOutItem.nextSalesWindowPurchaseStart
                            // With a purchase start present, isToday chooses between the today
                            // label and the tomorrow label, each with the formatted time; any
                            // start not judged today uses the tomorrow text. A null or empty start
                            // shows the unknown text.
                            if (!nextSalesWindowPurchaseStart.isNullOrEmpty()) {
                                soldOutStateView.binding.tvNextSaleTime.text =
                                    if (PickupIntervalFormatter.isToday(soldOutItem.nextSalesWindowPurchaseStart)) {
                                        soldOutStateView.context.getString(
                                            R.string.item_view_sold_out_state_next_sale_time_today,
                                            PickupIntervalFormatter.formatTime(
                                                soldOutStateView.context,
                                                soldOutItem.nextSalesWindowPurchaseStart
                                            )
                                        )
                                    } else {
                                        soldOutStateView.context.getString(
                                            R.string.item_view_sold_out_state_next_sale_time_tomorrow,
                                            PickupIntervalFormatter.formatTime(
                                                soldOutStateView.context,
                                                soldOutItem.nextSalesWindowPurchaseStart
                                            )
                                        )
                                    }
                            } else {
                                soldOutStateView.binding.tvNextSaleTime.text =
                                    soldOutStateView.context.getString(R.string.item_view_sold_out_state_next_sale_unknown)
                            }
                            // The favorite prompt inside the sold-out view shows only while the
                            // item is not a favorite.
                            soldOutStateView.binding.clSoldOutFavView.visibility =
                                if (!soldOutItem.favorite) View.VISIBLE else View.GONE
                        }
                        // Favorite clicks here go to mode 6, which toggles the view model's
                        // current item rather than the item bound here.
                        soldOutView.onFavoriteClick = { ItemViewCallbacks(activity, 6)(it) }
                    }
                    // Load the images
                    ViewUtils.loadCoverImage(item.information.coverPicture.currentUrl, coverImage)
                    // Cover and logo images load in both window states.
                    ViewUtils.loadLogoImage(item.logoPicture.currentUrl, ivStoreLogo)

                    // Update views with item info
                    itemViewStoreName.text = item.store.storeNameAndBranch ?: ""
                    // The section title takes the nullable name as it is, while the store name
                    // above falls back to an empty string.
                    itemViewStoresSectionTitle.text =
                        item.store.storeNameAndBranch
                    includeItemInfo.bind(item, activity)

                    val addressView = itemViewItemAddress
                    addressView.item = item
                    // The street text is null when the pickup location or its address is missing.
                    addressView.binding.tvStreetAddress.text =
                        item.pickupLocation?.address?.streetAddress
                    ViewExtensions.setOnClickAction(
                        addressView.binding.storeInfoLayout,
                        ViewActions(20, addressView)
                    )

                    val descriptionView = itemViewDescription
                    descriptionView.item = item
                    val descriptionBinding = descriptionView.binding

                    // If ViewUtils treats the description as a valid URI, the description text is
                    // not shown. A generic body replaces it: the charity text for CHARITY items,
                    // the standard text for any other type.
                    if (ViewUtils.isValidUri(item.information.description)) {
                        when (item.itemType) {
                            ItemType.CHARITY -> {
                                descriptionBinding.genericDescriptionLayout.visibility = View.VISIBLE
                                descriptionBinding.tvGenericDescription.setText(R.string.item_view_description_body_generic_charity)
                            }
                            else -> {
                                descriptionBinding.genericDescriptionLayout.visibility = View.VISIBLE
                                descriptionBinding.tvGenericDescription.setText(R.string.item_view_description_body_generic)
                            }
                        }
                        descriptionBinding.descriptionLayout.visibility = View.GONE
                    } else {
                        descriptionBinding.genericDescriptionLayout.visibility = View.GONE
                        descriptionBinding.descriptionLayout.visibility = View.VISIBLE
                        descriptionBinding.tvDescription.text = item.information.description
                        // A new global layout listener is registered on every bind that shows a
                        // text description.
                        descriptionView.viewTreeObserver.addOnGlobalLayoutListener(
                            GlobalLayoutCallback(descriptionView, descriptionView, descriptionBinding, 2)
                        )
                    }

                    // Dynamically set up the tag views
                    descriptionBinding.itemViewTagContainer.removeAllViews()
                    // The container was cleared just above, so rebinding does not duplicate tags.
                    // Each of the two tags is added only when its getter returns non-null.
                    val fbTag = ViewUtils.getFbTag(descriptionView.context, item)
                    val softDrinksTag = ViewUtils.getSoftDrinksTag(descriptionView.context, item)
                    val tagContainer = descriptionBinding.itemViewTagContainer
                    fbTag?.also { tag -> tagContainer.addView(descriptionView.createTagView(tag)) }
                    softDrinksTag?.also { tag -> tagContainer.addView(descriptionView.createTagView(tag)) }

                    // Dynamically hide the tag container if there is no tag
                    if (fbTag == null && softDrinksTag == null) {
                        // Hidden only when neither tag exists.
                        tagContainer.visibility = View.GONE
                    }

                    // Set the content description
                    descriptionBinding.descriptionSection.contentDescription =
                        (descriptionView.resources.getString(R.string.item_view_description_title) + "... " +
                                item.information.description)

                    // Set up the listeners
                    ViewExtensions.setOnClickAction(
                        descriptionBinding.allergensBtn,
                        { CallbackDispatcher(activity, 10, descriptionView).invoke(it) }
                    )

                    // The smiley report button is shown and wired only when a link exists; the
                    // dispatcher receives the link itself with mode 11. With a null link, the
                    // button's visibility is left untouched.
                    item.information.smileyReportLink?.let { link ->
                        descriptionBinding.smileyReportBtn.visibility = View.VISIBLE
                        ViewExtensions.setOnClickAction(
                            descriptionBinding.smileyReportBtn,
                            { CallbackDispatcher(link, 11, descriptionView).invoke(it) }
                        )
                    }

                    // The attachment button is shown and wired only when additional item
                    // properties exist; otherwise its visibility is left untouched.
                    if (item.information.additionalItemProperties != null) {
                        descriptionBinding.attachmentBtn.visibility = View.VISIBLE
                        ViewExtensions.setOnClickAction(
                            descriptionBinding.attachmentBtn,
                            ViewActions(19, activity)
                        )
                    }

                    // Description events are reported through the tracking callbacks in mode 0.
                    descriptionView.trackEvent = ItemViewTrackingCallbacks(activity, 0)

                    val reviewsView = ratingView
                    reviewsView.item = item
                    val ratingBinding = reviewsView.binding
                    val averageRating = item.information.averageOverallRating
                    // With no average rating, the title is hidden and the badge area shows a
                    // single "none" badge at position 0.
                    if (averageRating == null) {
                        ratingBinding.moduleTitle.visibility = View.GONE
                        val badgesLayout = ratingBinding.itemViewReviewsDescriptionLayout
                        // The layout is cleared first, so rebinding without a rating leaves
                        // exactly one badge.
                        badgesLayout.removeAllViews()
                        reviewsView.binding.itemViewReviewsDescriptionLayout.addView(
                            CategoryBadgeView(
                                reviewsView.context,
                                reviewsView.context.getString(R.string.item_view_item_badge_none_title),
                                reviewsView.context.getString(R.string.item_view_item_badge_none_description),
                                0
                            )
                        )
                        badgesLayout.visibility = View.VISIBLE
                    } else {
                        ratingBinding.moduleTitle.visibility = View.VISIBLE
                        ratingBinding.ratingHeader.visibility = View.VISIBLE
                        val bodyCount = ratingBinding.itemViewReviewsBodyCount
                        bodyCount.visibility = View.VISIBLE
                        ratingBinding.ratingIcon.visibility = View.VISIBLE

                        // The pattern always prints one decimal digit, and the integer digit is
                        // optional: 4.56 gives "4.6" and 0.5 gives ".5". The default locale's
                        // separator is used, and the label reads, for example, "4.6 / 5.0".
                        val ratingValue = DecimalFormat("#.0").format(averageRating.rating)
                        ratingBinding.itemViewReviewsValue.text = ratingValue + " / 5.0"

                        // Add the badges
                        if (ViewExtensions.isNotNullOrEmpty(item.information.positiveRatingReasons)) {
                            val context = reviewsView.context
                            // Each reason is upper-cased and matched against six known codes;
                            // unknown codes add nothing but still use up an index. Badge positions
                            // come from index + 1 in the original list, so for [UNKNOWN,
                            // GREAT_VALUE] the value badge gets position 2.
                            item.information.positiveRatingReasons?.forEachIndexed { index, reason ->
                                when (reason.uppercase(Locale.getDefault())) {
                                    "POSITIVE_FEEDBACK_FRIENDLY_STAFF" -> reviewsView.addItem(
                                        CategoryBadgeView(
                                            context,
                                            R.drawable.gfx_ratngs_friendly_staff,
                                            context.getString(R.string.item_view_item_badge_friendly_staff_title),
                                            index + 1
                                        )
                                    )
                                    "POSITIVE_FEEDBACK_GREAT_VALUE" -> reviewsView.addItem(
                                        CategoryBadgeView(
                                            context,
                                            R.drawable.gfx_ratings_great_value,
                                            context.getString(R.string.item_view_item_badge_value_title),
                                            index + 1
                                        )
                                    )
                                    "POSITIVE_FEEDBACK_DELICIOUS_FOOD" -> reviewsView.addItem(
                                        CategoryBadgeView(
                                            context,
                                            R.drawable.gfx_ratings_delicious_food,
                                            context.getString(R.string.item_view_item_badge_delicious_title),
                                            index + 1
                                        )
                                    )
                                    "POSITIVE_FEEDBACK_QUICK_COLLECTION" -> reviewsView.addItem(
                                        CategoryBadgeView(
                                            context,
                                            R.drawable.gfx_ratings_quick_collection,
                                            context.getString(R.string.item_view_item_badge_quick_collection_title),
                                            index + 1
                                        )
                                    )
                                    "POSITIVE_FEEDBACK_GREAT_QUANTITY" -> reviewsView.addItem(
                                        CategoryBadgeView(
                                            context,
                                            R.drawable.gfx_ratings_great_amount,
                                            context.getString(R.string.item_view_item_badge_amount_title),
                                            index + 1
                                        )
                                    )
                                    "POSITIVE_FEEDBACK_GREAT_VARIETY" -> reviewsView.addItem(
                                        CategoryBadgeView(
                                            context,
                                            R.drawable.gfx_ratings_great_variety,
                                            context.getString(R.string.item_view_item_badge_variety_title),
                                            index + 1
                                        )
                                    )
                                }
                            }
                        }

                        // A count of zero or less is treated as 1. ratingCount 12 with monthCount
                        // 0 becomes 12 ratings in 1 month and uses the multiple-ratings-1-month
                        // text with "12". A single rating is checked before the month count.
                        val ratingCount = if (averageRating.ratingCount > 0)
                            averageRating.ratingCount else 1
                        val monthCount = if (averageRating.monthCount > 0)
                            averageRating.monthCount else 1
                        when {
                            ratingCount == 1 -> // 1 rating
                                if (monthCount == 1) {
                                    bodyCount.text =
                                        reviewsView.context.getString(R.string.item_view_item_badge_explainer_1_rating_1_month)
                                } else {
                                    bodyCount.text = reviewsView.context.getString(
                                        R.string.item_view_item_badge_explainer_1_rating_multiple_months
                                    ).format(monthCount.toString())
                                }
                            monthCount == 1 -> // multiple ratings in 1 month
                                bodyCount.text = reviewsView.context.getString(
                                    R.string.item_view_item_badge_explainer_multiple_ratings_1_month
                                ).format(ratingCount.toString())
                            else -> // multiple ratings over multiple months
                                bodyCount.text = reviewsView.context.getString(
                                    R.string.item_view_item_badge_explainer_multiple_ratings_multiple_months
                                ).format(ratingCount.toString(), monthCount.toString())
                        }

                        // With three or more entries in the view's items, the first three move
                        // into the three-badge row. Each badge is detached from its current parent
                        // first, because a view can have only one parent and addView would throw.
                        // With one or two entries, nothing is moved here.
                        val items = reviewsView.items
                        if (items.isNotEmpty()) {
                            if (items.count() >= 3) {
                                // Only three badges can be shown
                                val threeBadges = ratingBinding.itemViewReviewsThreeBadges
                                threeBadges.visibility = View.VISIBLE
                                items.filterIndexed { index, _ -> index < 3 }
                                    .forEach { badge ->
                                        badge.parent?.also { threeBadges.removeView(badge) }
                                        threeBadges.addView(badge)
                                    }
                            }
                        }
                    }

                    val packagingInfoView = packagingView
                    packagingInfoView.item = item
                    with(packagingInfoView.binding) {
                        // For manufacturers the title is fixed, indented by 16 dp and shown
                        // without an image, whatever the packaging option. Otherwise UNKNOWN hides
                        // the whole layout, each known option sets its text, and any other value
                        // leaves the previous content.
                        if (item.store.isManufacturer) {
                            itemViewPackagingTitle.text = packagingInfoView.context.getString(R.string.mnu_details_packaging_text)
                            itemViewPackagingTitle.setPadding(ViewUtils.dpToPx(16), 0, 0, 0)
                            itemViewPackagingImage.visibility = View.GONE
                        } else {
                            when (item.information.packagingOption) {
                                PackagingOptions.UNKNOWN -> itemViewPackagingLayout.visibility = View.GONE
                                PackagingOptions.CANT_BRING_ANYTHING -> itemViewPackagingTitle.text = packagingInfoView.context.getString(R.string.item_view_directions_packaging_cant_bring_anything)
                                PackagingOptions.BAG_ALLOWED -> itemViewPackagingTitle.text = packagingInfoView.context.getString(R.string.item_view_directions_packaging_bag_allowed)
                                PackagingOptions.MUST_BRING_BAG -> itemViewPackagingTitle.text = packagingInfoView.context.getString(R.string.item_view_directions_packaging_must_bring_bag)
                                PackagingOptions.MUST_BRING_PACKAGING -> itemViewPackagingTitle.text = packagingInfoView.context.getString(R.string.item_view_directions_packaging_must_bring_packaging)
                                // getText keeps any styled spans in the resource, unlike the
                                // getString calls above.
                                PackagingOptions.ADDITIONAL_CHARGES_MAY_APPLY -> itemViewPackagingTitle.text = packagingInfoView.context.getText(R.string.item_view_packaging_additional_charge_description)
                                PackagingOptions.ADDITIONAL_CHARGES_MANDATED -> itemViewPackagingTitle.text = packagingInfoView.context.getText(R.string.item_view_packaging_additional_mandated_charge_description)
                                else -> {}
                            }
                        }
                    }

                    // The flag is set after the main sections are bound, before the tag banner,
                    // favorite and charity steps.
                    activity.viewModel.itemBound = true

                    // Check if we need to show a tag from an item tag
                    val itemTag: ItemTagInfo? = item.itemTags
                        ?.firstOrNull { it.id != "DYNAMIC_PRICE" && it.longText != null }
                    // The banner uses the first tag that is not DYNAMIC_PRICE and has long text.
                    // Its colors come from the tag id and are converted to ARGB ints with toArgb.
                    // With no such tag, the banner keeps its previous text and colors.
                    itemTag?.let {
                        itemTag.longText?.let { longText ->
                            tvItemTagBanner.text = longText
                            val backgroundColorInt =
                                ViewUtils.tagBackgroundColor(itemTag.id).toArgb()
                            tvItemTagBanner.setBackgroundColor(
                                backgroundColorInt
                            )
                            val textColorInt =
                                ViewUtils.tagTextColor(itemTag.id).toArgb()
                            tvItemTagBanner.setTextColor(textColorInt)
                        }
                    }

                    // Refresh the item tag section
                    with(cvTags) {
                        // The tag view gets the full list, including DYNAMIC_PRICE tags, and is
                        // visible only when that list is non-empty.
                        tags = item.itemTags ?: emptyList()
                        visibility = if (item.itemTags.isNullOrEmpty()) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                    }

                    // Initialise the favorite view
                    itemViewFavIcon.setFavoriteState(item.favorite, false, true)

                    // Observe the item's favorite flag.
                    val observableItem = activity.viewModel.item.value
                    // The !! requires the view model to hold an item. The listener is set on that
                    // item, not on the item argument, and ViewActions receives the binding as
                    // this.
                    observableItem!!.setOnFavoriteChangedListener(ViewActions(18, this))

                    // Runs after every other section, so it overrides visibilities set above,
                    // including the sold-out view. The tag view is hidden only when exactly one
                    // item is available.
                    if (item.itemType == ItemType.CHARITY) {
                        // Charity items hide the sold-out, price, favorite, share, rating, allergens and packaging views
                        soldOutView.visibility = View.GONE
                        favoriteTooltipContainer.visibility = View.GONE
                        includeItemInfo.binding.priceLayout.visibility = View.GONE
                        itemViewFavIcon.visibility = View.GONE
                        ibShare.visibility = View.GONE
                        includeItemInfo.binding.llRating.visibility = View.GONE
                        includeItemInfo.binding.tvNoRating.visibility = View.GONE
                        ratingView.visibility = View.GONE
                        itemViewDescription.binding.allergensBtn.visibility = View.GONE
                        packagingView.visibility = View.GONE
                        // Item Tags View
                        if (item.itemsAvailable == 1) cvTags.visibility = View.GONE
                    }
                }
            }
            else -> {
                // The item parameter is unused here. The view model's current item is read
                // instead; if it is null nothing happens, and otherwise its favorite update is
                // launched on the view-model scope.
                val currentItem = activity.viewModel.item.value
                currentItem ?: return
                // Handle the toggling of favorite.
                val model = activity.viewModel
                launchTask(model.viewModelScope) { model.updateFavorite(currentItem) }
            }
        }
    }
}
