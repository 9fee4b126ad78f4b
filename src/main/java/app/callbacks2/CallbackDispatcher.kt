package app.callbacks2

import tracking.TrackingEvent
import tracking.AnalyticsParam as TrackingParam
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.CancellationSignal
import android.text.Editable
import android.view.View
import android.webkit.URLUtil
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.compose.ui.platform.h2_2
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.currentComposer
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import bindings.DiscoverBucketBinding
import bindings.MultiItemBinding
import bindings.SearchSuggestionBinding
import app.ui.binding.FavoriteTooltipBinding as ViewBindingRootHolder
import com.app.tgtg.R
import com.app.tgtg.activities.filter.FiltersViewModel
import com.app.tgtg.activities.helpdesk.HelpCenterActivity
import com.app.tgtg.activities.helpdesk.HelpCenterViewModel
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.itemview.ItemViewViewModel
import com.app.tgtg.activities.itemview.modules.DescriptionModuleView
import com.app.tgtg.activities.itemview.modules.ItemInfoModuleView
import com.app.tgtg.activities.login.email.EmailCodeAccessActivity
import com.app.tgtg.activities.login.terms.TermsConsentView
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity
import com.app.tgtg.activities.orderview.charity.CharityOrderActivity
import com.app.tgtg.activities.storeview.StoreViewActivity
import com.app.tgtg.activities.tabmepage.settings.paymentdetail.vouchers.voucherdetail.VoucherDetailActivity
import com.app.tgtg.customview.GenericErrorView
import com.app.tgtg.customview.TGTGLoadingView
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import com.app.tgtg.model.remote.item.StoreInformation
import com.app.tgtg.model.remote.item.response.BasicItem
import com.app.tgtg.model.remote.item.response.SeltaRiaItem
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.item.response.ItemType
import com.app.tgtg.model.remote.manufacturer.ItemDetailsFaqItem
import com.app.tgtg.model.remote.order.Order
import com.app.tgtg.model.remote.voucher.Voucher
import com.google.android.material.textfield.TextInputEditText
import dialogs.InfoDialog
import filters.ExpandRadiusState
import filters.NoResultsState
import filters.ResetFiltersState
import flashsalecards.FlashSaleCardView
import app.seltaria.favorites.FlashSaleAdapter as FlashSaleListView
import helpcenter.HelpCenterState
import helpcentercompose.HelpCenterSectionItem
import ho.k1_2
import itemcards.ItemCardsAdapter
import itemcards.ItemViewCallbacks
import itemdescription.FoodHandlingView
import itemrows.ItemRow
import itemrows.ItemRowViewHolder
import java.util.ArrayList
import java.util.Arrays
import java.util.concurrent.TimeUnit
import kotlin.Pair
import app.navigation.Navigator as ExternalLaunchers
import app.checkout.ui.LayoutListener as BottomNavLayoutListener
import listutils.CollectionUtils
import nn.g0_2
import nn.r0_2
import o0.i1_2
import o0.x2_2
import app.AppPreferences
import app.AppPreferences as UserSettings
import app.discover.SearchFragment
import search.SearchResultsAction
import search.SearchResultsFragment
import search.filterProvider
import wm.a
import app.dordanex.NoStoresItem
import app.list.ListRow
import searchitems.QuickTipItem
import searchstate.ResultsState
import app.store.view.StoreAddressView
import subitems.SubItemGroupView
import subitems.SubItemListView
import util.ViewUtils
import vouchers.VoucherDetailsState
import w.n1_2

/** Merged click and lambda callbacks; caseIndex selects which one this instance runs. */
class CallbackDispatcher : kotlin.jvm.internal.Lambda<Any?>, Function1<Any?, Any?> {

    /**
     * Chooses the branch that invoke and the two click methods run. Cases 5 to 7, 10, 11, 13, 15
     * to 19 and 21 to 24 go through onViewClicked. Cases 4 and 26 go through onUrlClicked. Any
     * value invoke does not list, such as 0, 1 or anything above 28, falls through to the
     * StoreAddressView branch at the end of onViewClicked.
     */
    @JvmField
    val caseIndex: Int

    /**
     * Untyped capture that each branch casts to the type it expects. Pairing an instance with the
     * wrong caseIndex makes that cast throw ClassCastException when the callback fires.
     */
    @JvmField
    val primary: Any?

    @JvmField
    val secondary: Any?

    constructor(layout: LinearLayout, s: String, caseIndex: Int) : super(1) {
        // super(1) declares this lambda as taking one argument, which matches Function1 and the
        // single p1 of invoke.
        this.caseIndex = caseIndex
        // This constructor always stores a LinearLayout as primary and a String as secondary.
        this.primary = layout
        this.secondary = s
    }

    /**
     * The parameter order here is secondary, caseIndex, primary, which differs from the first
     * constructor, so call sites must pass the captures in this order.
     */
    constructor(secondary: Any?, caseIndex: Int, primary: Any?) : super(1) {
        this.caseIndex = caseIndex
        this.secondary = secondary
        this.primary = primary
    }

    /**
     * Looks up only annotations whose range covers the clicked offset, from offset to offset, and
     * uses the first match. A click on plain text finds nothing and does nothing.
     */
    fun onUrlClicked(offset: Int) {
        // Case 4 reads annotations tagged "TAG_URL" and calls openUri on primary. Every other
        // case, which from invoke means case 26, reads the "URL" tag instead.
        when (caseIndex) {
            4 -> {
                // The annotation's item is the URL string that the branch hands on.
                val range = (secondary as AnnotatedString).getStringAnnotations("TAG_URL", offset, offset).firstOrNull()
                if (range != null) {
                    val uriHandler = primary as h2_2
                    val uri = range.item
                    uriHandler.openUri(uri)
                }
            }
            else -> {
                // A null primary makes the safe call skip the callback, so the click is silently
                // ignored.
                val range = (secondary as AnnotatedString).getStringAnnotations("URL", offset, offset).firstOrNull()
                if (range != null) {
                    (primary as Function1<Any?, Any?>?)?.invoke(range.item)
                }
            }
        }
    }

    /**
     * Each branch runs side effects only and ignores the clicked view.
     */
    fun onViewClicked(view: View) {
        when (caseIndex) {
            // Passes the captured SeltaRiaItem to the card's click lambda, which is not nullable,
            // so the call always happens.
            5 -> (secondary as FlashSaleCardView).onFlashSaleItemClickListener.invoke(primary as SeltaRiaItem)
            // The adapter's itemClickListener is nullable; when it is unset, the click is dropped.
            6 -> (secondary as FlashSaleListView).itemClickListener?.onItemClick(primary as SeltaRiaItem)
            7 -> {
                val activity = secondary as HelpCenterActivity
                // navigateUp returns false when the back stack has nothing to pop, and that is the
                // only time this branch finishes the activity.
                val navController = (primary as NavHostFragment).navController
                // Leave the help center once there is no screen left to go back to
                if (!navController.navigateUp()) {
                    // Finishes the activity and then sets a left-to-right slide animation for the
                    // exit.
                    activity.finish()
                    activity.overridePendingTransition(
                        R.anim.slide_in_from_left_to_right,
                        R.anim.slide_out_from_left_to_right
                    )
                }
            }
            // Tracking fires first, with the "Item_View" source, even when no dialog is shown
            // afterwards.
            10 -> {
                (secondary as ItemViewCallbacks).onDescriptionModuleClicked("Item_View")
                val descriptionView = primary as DescriptionModuleView
                // The dialog needs an Activity. When g_2.b returns null for the view's context,
                // the block at 189 is skipped and only the tracking call remains.
                val activity = dagger.hilt.android.internal.managers.g_2.b(descriptionView.context) as Activity?
                val url = descriptionView.item?.information?.allergensInfo?.url
                // The title falls back to the allergens_popup_title string when allergensInfo or
                // its title is null.
                val description = descriptionView.item?.information?.allergensInfo?.description
                val title = descriptionView.item?.information?.allergensInfo?.title
                    ?: descriptionView.context.getString(R.string.allergens_popup_title)
                // The message is chosen in this order: a non-empty description wins; otherwise a
                // missing URL gives plain text; otherwise a formatted text with a link. CHARITY
                // items use their own strings in both fallback cases.
                val message: String?
                if (!description.isNullOrEmpty()) {
                    message = descriptionView.item?.information?.allergensInfo?.description
                } else if (url.isNullOrEmpty()) {
                    val resources = descriptionView.resources
                    val itemType = descriptionView.item?.itemType
                    message = resources.getString(
                        if (itemType == ItemType.CHARITY) R.string.allergens_popup_text_charity
                        else R.string.allergens_popup_text_v2
                    )
                } else {
                    val resources = descriptionView.resources
                    val itemType = descriptionView.item?.itemType
                    val format = resources.getString(
                        if (itemType == ItemType.CHARITY) R.string.allergens_popup_text_charity_with_url
                        else R.string.allergens_popup_text_with_url
                    )
                    // The format string receives an opening anchor tag around the URL and a
                    // closing tag as its two arguments. For example, url "x" gives "<a href='x'>"
                    // and "</a>".
                    message = String.format(format, "<a href='$url'>", "</a>")
                }
                if (activity != null) {
                    val dialog = InfoDialog(activity)
                    dialog.title = title
                    dialog.animationFile = "star.json"
                    // Link handling is turned on only when a URL exists. It therefore also applies
                    // when the description branch won and the text contains no anchor.
                    dialog.linkifyMessage = !url.isNullOrEmpty()
                    dialog.message = message
                    dialog.setPositiveButton(R.string.allergens_popup_positive_button)
                    dialog.show()
                }
            }
            // Opens secondary, used as a URI string, with an ACTION_VIEW intent from the
            // description view's context.
            11 -> (primary as DescriptionModuleView).context.startActivity(Intent("android.intent.action.VIEW", Uri.parse(secondary as String)))
            // The popup is dismissed before the back press, so it does not outlive the activity's
            // back handling.
            13 -> {
                (secondary as PopupWindow).dismiss()
                (primary as EmailCodeAccessActivity).onBackPressedDispatcher.onBackPressed()
            }
            15 -> {
                val activity = secondary as MainActivity
                // Closes the order popup before navigating to the order.
                activity.dismissOrderPopup()
                val order = primary as Order
                // Opens the order by invitationId when one exists; orderId is used only when
                // invitationId is null. orderType is passed in both cases.
                if (order.invitationId != null) {
                    activity.navigator.openOrder(invitationId = order.invitationId, orderType = order.orderType)
                } else {
                    activity.navigator.openOrder(orderId = order.orderId, orderType = order.orderType)
                }
            }
            16 -> {
                val row = secondary as ItemRow
                val item = row.item
                val favoriteIcon = (primary as ItemRowViewHolder).favoriteIcon
                // The icon is set to the opposite of the item's current favorite flag before the
                // row callback runs. A favorite item therefore shows as not favorite at once,
                // whatever the callback later does.
                favoriteIcon.setFavorite(!item.favorite, true, false)
                row.onFavoriteClick.invoke(item)
            }
            // Expands the group. The listener is told that the group is not collapsed, then the
            // collapsed layout is hidden and the item list and hide button are shown.
            17 -> {
                (secondary as SubItemListView).subItemActionListener?.setCollapsed(false)
                val binding = primary as MultiItemBinding
                (binding.collapsedLayout as ConstraintLayout).visibility = View.GONE
                (binding.itemsLayout as LinearLayout).visibility = View.VISIBLE
                (binding.hideButton as TextView).visibility = View.VISIBLE
            }
            // Expects at least one item, since both paths read items[0]. With two or more items
            // the first item is passed to onGroupClick; with exactly one it goes to onItemClick.
            18 -> {
                val items = secondary as List<*>
                if (items.size > 1) {
                    (primary as SubItemGroupView).subItemActionListener?.onGroupClick(items[0] as BasicItem)
                } else {
                    (primary as SubItemGroupView).subItemActionListener?.onItemClick(items[0] as BasicItem)
                }
            }
            // Hides the suggestion view, switches the fragment to tab 0 and records the dismissal
            // in the search state.
            19 -> {
                (secondary as SearchSuggestionBinding).suggestionView.visibility = View.GONE
                val fragment = primary as SearchFragment
                fragment.selectTab(0)
                fragment.searchViewModel.state.isSuggestionDismissed = true
            }
            21 -> {
                val activity = secondary as ManufacturerItemDetailsActivity
                val faq = primary as ItemDetailsFaqItem
                // The FAQ eventId is added to faqEventIds only when g0_2.u returns false for it
                // and the id is not null.
                if (!g0_2.u(activity.faqEventIds, faq.eventId)) {
                    val eventId = faq.eventId
                    if (eventId != null) {
                        activity.faqEventIds.add(eventId)
                    }
                }
                val url = faq.linkUrl
                var question = faq.question
                // Without a network connection a short toast is shown. With a connection, an
                // invalid URL does nothing at all.
                if (ViewUtils.isNetworkAvailable(activity)) {
                    if (URLUtil.isValidUrl(url)) {
                        if (question == null) {
                            // A null question falls back to the description-tab string, which is
                            // also the title resource passed to openWebView.
                            question = activity.getString(R.string.item_view_description_tab_text)
                        }
                        ExternalLaunchers.openWebView(activity, "faqItemManufacturer", url, R.string.item_view_description_tab_text, true, question)
                    }
                } else {
                    Toast.makeText(activity, R.string.generic_error_unable_to_connect_to_internet_please_try_again_later, Toast.LENGTH_SHORT).show()
                }
            }
            22 -> {
                val holder = secondary as androidx.core.app.h_2
                // Only the first entry of voucherDetailsList is used, so the list must not be
                // empty and that entry must be a Voucher.
                val voucherDetailsList = (primary as VoucherDetailsState).voucherDetailsList
                val mainActivity = holder.c as MainActivity
                val navigator = mainActivity.navigator
                val voucher = voucherDetailsList[0] as Voucher
                // The navigator's activity builds the intent, starts it and receives the slide
                // animation. The holder's activity is used only to reach the navigator.
                val activity = navigator.activity
                val intent = Intent(activity, VoucherDetailActivity::class.java)
                // The detail screen opens for this voucher id, with the toolbar shown and the
                // button hidden.
                intent.putExtra("voucher_id", voucher.id)
                intent.putExtra("show_toolbar", true)
                intent.putExtra("show_button", false)
                activity.startActivity(intent)
                activity.overridePendingTransition(
                    R.anim.slide_in_from_right_to_left,
                    R.anim.slide_out_from_right_to_left
                )
            }
            23 -> {
                val code = secondary as String
                // Prefill needs a code longer than 4 characters. For example, code "12345"
                // replaces input "12", but it does not replace input "123456".
                if (code.length > 4) {
                    val activity = primary as CharityOrderActivity
                    // Only prefill when the field does not already hold a longer value
                    if (activity.binding.inputContainer.input.text.toString().length <= 4) {
                        activity.binding.inputContainer.input.setText(code)
                    }
                }
            }
            24 -> {
                // The view's context is cast to Activity for the dialog, so this branch requires
                // an Activity context.
                val handling = primary as FoodHandlingView
                val text = secondary as String
                val dlg = InfoDialog(handling.context as Activity)
                dlg.setTitle(R.string.item_view_description_food_handling_popup_title)
                dlg.message = text
                dlg.setPositiveButton(R.string.allergens_popup_positive_button)
                dlg.show()
            }
            else -> {
                // Fallback branch. It runs for every caseIndex that has no branch above, including
                // values that invoke sends to onViewClicked through its else.
                val addressView = secondary as StoreAddressView
                val context = addressView.context
                // The find-store event is tracked only when the view sits in a StoreViewActivity.
                // The map is still opened from any Activity context.
                val activity = context as? StoreViewActivity
                if (activity != null) {
                    val model = activity.viewModel
                    val event = TrackingEvent.ACTION_FIND_STORE
                    val param = TrackingParam.METHOD
                    // The event's parameters are whatever map r0_2.b builds from the METHOD to
                    // "Store_Address" pair.
                    val map = r0_2.b(Pair(param, "Store_Address"))
                    model.tracker.trackEvent(event, map)
                }
                // storeLocation must be non-null or the non-null assertion throws. The map opens
                // only when both a street address and lat/lng info exist; their latitude and
                // longitude must also be non-null.
                val storeLocation = (primary as StoreInformation).storeLocation!!
                if (storeLocation.address?.streetAddress != null && storeLocation.latLngInfo != null) {
                    val activityContext = addressView.context as Activity
                    val streetAddress = storeLocation.address!!.streetAddress!!
                    val latitude = storeLocation.latLngInfo!!.latitude!!
                    ExternalLaunchers.openMap(activityContext, streetAddress, latitude, storeLocation.latLngInfo!!.longitude!!)
                }
            }
        }
    }

    /**
     * Every branch returns Unit; the value exists only to satisfy Function1.
     */
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
    2 -> {
            // A null CancellationSignal is skipped, but primary's cancel(null) always runs.
            val signal = secondary as CancellationSignal?
            signal?.cancel()
            (primary as k1_2).cancel(null)
            Unit
        }
    3 -> {
            val binding = p1 as DiscoverBucketBinding
            val items = (secondary as DiscoverBucket).items
            // Keeps only the Item elements of the bucket. A null items list gives an empty list,
            // and then no adapter is set.
            val list: ArrayList<Item> = if (items != null) ArrayList(items.filterIsInstance<Item>()) else ArrayList()
            if (CollectionUtils.isNotNullOrEmpty(list)) {
                val onItemClick = primary as Function1<Any?, Any?>
                // Each card click forwards the item to the captured primary function.
                val adapter = ItemCardsAdapter(list, null, { item -> onItemClick.invoke(item) })
                binding.recyclerView.adapter = adapter
                // The horizontal padding is 16dp at the start and 12dp at the end, converted to
                // pixels. Top and bottom are 0.
                val start = ViewUtils.dpToPx(16)
                val end = ViewUtils.dpToPx(12)
                binding.recyclerView.setPadding(start, 0, end, 0)
            }
            Unit
        }
    4 -> { onUrlClicked((p1 as Number).toInt()); Unit }
    5 -> { onViewClicked(p1 as View); Unit }
    6 -> { onViewClicked(p1 as View); Unit }
    7 -> { onViewClicked(p1 as View); Unit }
    8 -> {
            val scope = p1 as LazyListScope
            val state = secondary as HelpCenterState
            // Emits one entry per entry of the page's sections (a section's questions), all built
            // from the same state and view model.
            val size = state.sections.size
            // One composable instance is built once and reused for every index, so each row
            // receives the same state and view model and differs only by index.
            val content = composableLambdaInstance(1020192730, true, HelpCenterSectionItem(state, primary as HelpCenterViewModel, 0))
            // n1_2.A is passed as the content-type argument of items, with null keys.
            scope.items(size, null, n1_2.A) { index -> content(this, index, currentComposer, 0) }
            Unit
        }
    10 -> { onViewClicked(p1 as View); Unit }
    11 -> { onViewClicked(p1 as View); Unit }
    14 -> {
            // p1 is the clicked URL. Only the selected country's privacy and terms URLs open a web
            // view; any other URL is ignored.
            val url = p1 as String
            val termsView = secondary as TermsConsentView
            val activity = primary as Activity
            // A toast asking the user to choose a country appears first; no URL opens until a
            // country is selected.
            if (termsView.selectedCountry == null) {
                Toast.makeText(termsView.context, R.string.terms_choose_country_toast, Toast.LENGTH_LONG).show()
            } else {
                val context = termsView.context
                if (ViewUtils.isNetworkAvailable(context)) {
                    if (url == termsView.selectedCountry!!.privacyUrl) {
                        ExternalLaunchers.openWebView(activity, "privacy", url, R.string.webview_privacy_title)
                    } else if (url == termsView.selectedCountry!!.termsUrl) {
                        ExternalLaunchers.openWebView(activity, "termsAndConditions", url, R.string.webview_terms_and_condition_title)
                    }
                } else {
                    Toast.makeText(termsView.context, R.string.generic_error_unable_to_connect_to_internet_please_try_again_later, Toast.LENGTH_LONG).show()
                }
            }
            Unit
        }
    9 -> {
            (secondary as ItemViewActivity).let { activity ->
                val p3 = (primary as ItemViewViewModel).item.value!! as Item
                // Items that use the bottom-nav layout only attach a global layout listener. The
                // tooltip, the widget tracking and the dynamic-pricing check below them are
                // skipped, but the dynamic-pricing block and the trackItemView call still run.
                if (ViewUtils.usesBottomNavLayout(p3)) {
                    val binder = activity.binding
                    val bottomNav = binder.bottomNav
                    bottomNav.viewTreeObserver.addOnGlobalLayoutListener(BottomNavLayoutListener(bottomNav, binder, activity, 1))
                } else {
                val shouldShow = !p3.favorite
                val nowMs = System.currentTimeMillis()
                // The add-to-favourites tooltip is shown at most once every 7 days
                if (shouldShow && (nowMs - AppPreferences.preferences().getLong(AppPreferences.userId() + "_addToFavoritesToolTipShownItemView", 0L)) > TimeUnit.DAYS.toMillis(7)) {
                    // The timestamp is saved before the animation starts, so the 7-day window
                    // counts from when the tooltip was first attempted. For a first view the
                    // stored default is 0, so the gap is always over 7 days.
                    AppPreferences.preferences().edit().putLong(AppPreferences.userId() + "_addToFavoritesToolTipShownItemView", System.currentTimeMillis()).apply()
                    val binder = activity.binding
                    val holder = binder.toolTipLayout as ViewBindingRootHolder
                    val tt = holder.toolTip as ConstraintLayout
                    // Animation timeline: the tooltip starts 20px higher and invisible, waits 1000
                    // ms, fades and slides in over 400 ms, stays for 3000 ms, fades and slides out
                    // over 400 ms, then becomes GONE.
                    tt.alpha = 0f; tt.translationY = -20f; tt.visibility = View.VISIBLE
                    tt.animate().setDuration(400).alpha(1F).translationY(0F).setStartDelay(1000).withEndAction {
                        tt.postDelayed({
                            tt.animate().alpha(0F).translationY(-20F).setDuration(400).withEndAction { tt.visibility = View.GONE }.start()
                        }, 3000)
                    }.start()
                } else {
                    val binder = activity.binding
                    val holder = binder.toolTipLayout as ViewBindingRootHolder
                    (holder.toolTip as ConstraintLayout).visibility = View.GONE
                }
                // Widget opens are tracked only when the saved "openedFrom" value equals "Widget".
                val openedFrom = activity.detailsViewModel.savedStateHandle.get<String>("openedFrom")
                if (openedFrom == "Widget") {
                    activity.detailsViewModel.widgetOpenTracker.track()
                }
                }
                // The dynamic-pricing icon is shown and made clickable whenever the item has
                // dynamicPriceInfo. The popup is shown only once per user key.
                if (p3.information.dynamicPriceInfo != null) {
                    val binder = activity.binding
                    (binder.itemInfoModule as ItemInfoModuleView).ivDynamicPricingAnimated.visibility = View.VISIBLE
                    val binder2 = activity.binding
                    (binder2.itemInfoModule as ItemInfoModuleView).ivDynamicPricingAnimated.setOnClickListener { activity.onInfoIconClicked() }
                    val usersettings = UserSettings.usersettings
                    // currentUserId is loaded from settings when still null, because it forms the
                    // prefix of the per-user flag key read at 420.
                    if (UserSettings.currentUserId == null) {
                        UserSettings.currentUserId = UserSettings.settings.getString("currentUserId", null)
                    }
                    if (!usersettings.getBoolean(UserSettings.currentUserId + "_isDynamicPricingPopupShown", false)) {
                        // The popup appears before the shown flag is written, and the flag is
                        // written only on this path.
                        activity.showDynamicPricingPopup(false)
                        val editor = UserSettings.usersettings.edit()
                        if (UserSettings.currentUserId == null) {
                            UserSettings.currentUserId = UserSettings.settings.getString("currentUserId", null)
                        }
                        editor.putBoolean(UserSettings.currentUserId + "_isDynamicPricingPopupShown", true).apply()
                    }
                }
                // Every path through case 9 ends by tracking the item view with the view model's
                // tracking source.
                val source = activity.detailsViewModel.trackingSource()
                val detailsViewModel = activity.detailsViewModel
                detailsViewModel.trackItemView(p3, source)
            }
            Unit
        }
    12 -> {
            val s = p1 as Editable
            // Verification starts once the code is longer than 5 characters, that is, when the
            // sixth character is typed. The typed text is read from primary, not from the
            // Editable.
            if (s.length > 5) {
                val activity = secondary as EmailCodeAccessActivity
                val binder = activity.binding!!
                (binder.loadingView as TGTGLoadingView).visibility = View.VISIBLE
                activity.viewModel.verifyCode((primary as TextInputEditText).text.toString())
                ViewUtils.hideKeyboard(activity)
            }
            Unit
        }
    13 -> { onViewClicked(p1 as View); Unit }
    15 -> { onViewClicked(p1 as View); Unit }
    16 -> { onViewClicked(p1 as View); Unit }
    17 -> { onViewClicked(p1 as View); Unit }
    18 -> { onViewClicked(p1 as View); Unit }
    21 -> { onViewClicked(p1 as View); Unit }
    19 -> { onViewClicked(p1 as View); Unit }
    22 -> { onViewClicked(p1 as View); Unit }
    23 -> { onViewClicked(p1 as View); Unit }
    24 -> { onViewClicked(p1 as View); Unit }
    20 -> {
            val results = p1 as ArrayList<vm.g_2>
            val fragment = primary as SearchResultsFragment
            // When b on secondary is set, an empty state is chosen. Active filters offer a reset,
            // and failing that a search radius offers an expanded radius. Only when neither
            // applies is the plain no-results state shown. In all three cases the results state
            // becomes NO_RESULTS.
            if ((secondary as kotlin.jvm.internal.d0_2).b) {
                val filterProvider = (fragment.filtersViewModelLazy.value as FiltersViewModel).filterRepository.filterProvider
                if (filterProvider.hasActiveFilters()) {
                    SearchResultsFragment.showEmptyState(fragment, ResetFiltersState(SearchResultsAction(fragment, 1)))
                } else if (filterProvider.hasSearchRadius()) {
                    SearchResultsFragment.showEmptyState(fragment, ExpandRadiusState(SearchResultsAction(fragment, 2)))
                } else {
                    SearchResultsFragment.showEmptyState(fragment, NoResultsState)
                }
                fragment.resultsViewModel.setResultsState(ResultsState.NO_RESULTS)
            } else {
                fragment.adapter.e()
                val page = fragment.page
                val adapter = fragment.adapter
                // Only page 1 gets the empty-list placeholder and the quick tip; later pages just
                // append results.
                if (page == 1) {
                    adapter.e()
                    if (results.isEmpty()) {
                        // An empty first page shows a single NoStoresItem built from the no-stores
                        // title and description strings.
                        val groups = arrayOf<vm.g_2>(
                            NoStoresItem(
                                fragment.getString(R.string.discover_search_no_stores_title),
                                fragment.getString(R.string.discover_search_no_stores_description)
                            )
                        )
                        adapter.n.a(Arrays.asList(*groups))
                    } else {
                        adapter.b(results)
                        // The tip needs at least 5 results, so min(4, size) is always 4. For
                        // example, 7 results put the tip at index 4.
                        if (results.size >= 5) {
                            adapter.a(
                                Math.min(4, results.size),
                                QuickTipItem(fragment.getString(R.string.item_list_favorite_quicktip), R.drawable.gfx_heart_icon_small)
                            )
                        }
                    }
                } else {
                    adapter.b(results)
                }
                val binding = fragment.binding!!
                (binding.resultsLayout as ConstraintLayout).visibility = View.VISIBLE
                (binding.recyclerView as RecyclerView).visibility = View.VISIBLE
                // The results layout and list are shown and the error view is hidden; the footer
                // adapter's b is called in between.
                fragment.footerAdapter.b()
                (fragment.binding!!.errorView as GenericErrorView).visibility = View.GONE
                // The state depends only on this page's size. For example, 5 results give
                // FEW_RESULTS and 6 give FULL_RESULTS.
                fragment.resultsViewModel.setResultsState(if (results.size <= 5) ResultsState.FEW_RESULTS else ResultsState.FULL_RESULTS)
            }
            Unit
        }
    25 -> {
            val coordinates = p1 as LayoutCoordinates
            val size = coordinates.size
            (secondary as x2_2).g(size.width.toFloat())
            val height = coordinates.size.height
            (primary as x2_2).g(height.toFloat())
            Unit
        }
    26 -> { onUrlClicked((p1 as Number).toInt()); Unit }
    27 -> {
            val scope = p1 as p2.e_2
            // Passes secondary's e into the scope's e slot and primary's c into its g slot, each
            // with 0 and 6 as the last two arguments, then calls a on the scope.
            jd.d0_2.C(scope.e, (secondary as p2.f_2).e, 0.0f, 6)
            val bottom = (primary as p2.f_2).c
            jd.d0_2.C(scope.g, bottom, 0.0f, 6)
            scope.a(p2.u(z1.t_2.A))
            Unit
        }
    28 -> {
            val focusState = p1 as FocusState
            (secondary as i1_2<Boolean>).value = focusState.isFocused
            (primary as i1_2<Boolean>).value = !focusState.isFocused
            Unit
        }
    else -> { onViewClicked(p1 as View); Unit }
    }
}
