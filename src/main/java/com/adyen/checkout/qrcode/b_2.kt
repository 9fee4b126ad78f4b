/*
 * Sends a view click to one of 29 numbered handlers or a fallback, picked by b, casting c to the
 * type that branch expects; a mismatched pair throws ClassCastException only when clicked. Most
 * branches close the screen through its back-press dispatcher, invoke an optional onClick lambda,
 * open a sort sheet or navigate to the main activity. A few keep state on the target between
 * clicks: the login activity counts taps and the hidden-stores model flips between 0 and 1.
 */
package com.adyen.checkout.qrcode

import android.app.Dialog
import android.view.View
import androidx.lifecycle.j0_2
import appupdate.UpdateRunnable
import appupdate.UpdateService
import app.activities.base.BaseActivity
import app.update.appUpdateManager
import com.app.tgtg.R
import com.app.tgtg.activities.seltaria.favorites.SeltaRiaFavoritesListActivity
import com.app.tgtg.activities.flashsales.list.FlashSalesListActivity
import com.app.tgtg.activities.itemview.modules.NearByStoresModuleViewExp
import com.app.tgtg.activities.login.LoginActivity
import com.app.tgtg.activities.main.fragments.favorites.UserReferralCardView
import com.app.tgtg.activities.orderview.charity.CharityOrderActivity
import com.app.tgtg.activities.tabmepage.impact.orderList.OrderListActivity
import com.app.tgtg.activities.tabmepage.legal.privacy.trackingconsent.TrackingConsentDetailActivity
import com.app.tgtg.activities.tabmepage.loyaltycard.LoyaltyCardView
import com.app.tgtg.activities.tabmepage.settings.hiddenstores.HiddenStoresActivity
import com.app.tgtg.activities.tabmepage.settings.paymentdetail.PaymentDetailActivity
import com.app.tgtg.activities.tabmepage.storelogin.RecommendStoreSuccessFragment
import com.app.tgtg.activities.webview.WebViewActivity
import com.app.tgtg.customview.DiscoverLocationView
import favorites.FavoriteItemHolder
import favorites.FavoritesFragment
import com.google.android.gms.internal.measurement.k4_2
import tracking.consent.CookieDetailDialogFragment
import app.itemdetails.PromotionFragment as ManufacturerFragment
import app.itemdetails.ClickableItemViewHolder as ManufacturerHeaderHolder
import app.itemdetails.ItemViewBinding as ManufacturerItemHolder
import itemdetails.PromotionSection
import itemdetails.PromotionType
import app.locationpicker.LocationPickerView
import loyalty.LoyaltyListener
import com.app.tgtg.map.GeoPoint as Coordinates
import com.app.tgtg.map.google.GoogleMapAdapter as DefaultMapAdapter
import app.ui2.Destination
import app.ui2.MainActivityNavigator
import app.checkout.overview.DealsPopup
import overview.SortFragment
import app.browse.BrowseFragment
import app.discover.SearchFragment
import browse.BrowseSortCallback
import jalrilin.JalriLinFragment
import search.SearchSortCallback
import app.serverselector.ServerSelectorFragment
import app.AppPreferences
import app.storeview.PreviewViewHolder
import tasks.TaskSource
import tracking.TrackingEvent
import util.ViewUtils as ActivityHelper

// Dispatches click events to the handler selected by [b].
class b_2(@JvmField val b: Int, @JvmField val c: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (b) {
            0 -> QRCodeView.a(c as QRCodeView, view)
            1 -> {
                // The package name is read from the update manager's context and sent with the
                // completion request.
                val updateManager = (c as BaseActivity).appUpdateManager()
                val packageName = updateManager.context.packageName
                val service = updateManager.service
                val connection = service.connection
                // With no connection, the request runnable is never built or posted.
                if (connection == null) {
                    UpdateService.serviceUnavailable()
                } else {
                    UpdateService.logger.info("completeUpdate(%s)", packageName)
                    val task = TaskSource()
                    val request = UpdateRunnable(service, task, task, packageName, 1)
                    // The runnable built with tag 1 targets the service and is wrapped in a second
                    // one with tag 2 that targets the connection; only the outer runnable is
                    // posted to the connection's handler.
                    connection.handler().post(UpdateRunnable(connection, task, task, request, 2))
                }
            }
            // Branches 2, 3, 5, 21, 22, 25 and 28 go through the back-press dispatcher, so any
            // enabled back callbacks run before the default close.
            2 -> (c as SeltaRiaFavoritesListActivity).onBackPressedDispatcher.onBackPressed()
            3 -> (c as FlashSalesListActivity).onBackPressedDispatcher.onBackPressed()
            // onClick is nullable, so with no lambda set the click does nothing; branches 23 and
            // 27 and the fallback behave the same way.
            4 -> (c as NearByStoresModuleViewExp).onClick?.invoke()
            5 -> (c as LocationPickerView).activity.onBackPressedDispatcher.onBackPressed()
            6 -> {
                // seven taps, each within three seconds of the first, open the server selector
                val activity = c as LoginActivity
                val currentTimeMillis = System.currentTimeMillis()
                val lastTapTime = activity.lastTapTime
                // A lastTapTime of 0 means no window has started. Example: taps at 0, 1000 and
                // 2500 ms all count, while one at 3500 ms resets the count to 1 and starts a new
                // window.
                if (lastTapTime != 0L && currentTimeMillis - lastTapTime <= 3000L) {
                    activity.tapCount++
                } else {
                    activity.lastTapTime = currentTimeMillis
                    activity.tapCount = 1
                }
                // Equality rather than >= means an eighth tap in the same window does not show a
                // second selector.
                if (activity.tapCount == 7) {
                    val supportFragmentManager = activity.supportFragmentManager
                    ServerSelectorFragment().show(supportFragmentManager, "ServerSelector")
                }
            }
            7 -> (c as CookieDetailDialogFragment).dismiss()
            8 -> {
                val fragment = c as BrowseFragment
                val sortSheet = SortFragment()
                // Branch 10 shows the same sheet under the same tag; only the callback differs, so
                // the chosen sort returns to whichever fragment opened it.
                sortSheet.onSortSelected = BrowseSortCallback(fragment, 1)
                sortSheet.show(fragment.parentFragmentManager, "SortByBottomSheetFragment")
                val model = fragment.viewModel()
                // The tap event is tracked after the sheet is shown, so it is sent even if the
                // user closes the sheet without choosing.
                model.analytics.trackEvent(TrackingEvent.ACTION_LIST_SORTBY_TAPPED)
            }
            9 -> {
                val fragment = c as JalriLinFragment
                // Without a known user location the click is ignored; with one, a stored camera
                // target takes priority over centering on the location.
                if (fragment.userLocation != null) {
                    val cameraTarget = fragment.cameraTarget
                    if (cameraTarget != null) {
                        (fragment.mapAdapter as DefaultMapAdapter).moveCamera(cameraTarget, null, null)
                    } else {
                        fragment.centerOn(Coordinates(fragment.userLocation!!.latitude, fragment.userLocation!!.longitude))
                    }
                }
            }
            10 -> {
                val fragment = c as SearchFragment
                val sortSheet = SortFragment()
                sortSheet.onSortSelected = SearchSortCallback(fragment, 0)
                sortSheet.show(fragment.parentFragmentManager, "SortByBottomSheetFragment")
                val model = fragment.viewModel()
                model.analytics.trackEvent(TrackingEvent.ACTION_LIST_SORTBY_TAPPED)
            }
            11 -> {
                val holder = c as FavoriteItemHolder
                (holder.listener as FavoritesFragment).openItem(holder.item)
            }
            12 -> {
                val card = c as UserReferralCardView
                // The dismissal is stored before the card is hidden, so the choice lasts beyond
                // this view.
                AppPreferences.setReferralCardDismissed(true)
                card.visibility = View.GONE
            }
            13 -> {
                // this handler always fails with a NullPointerException
                c as PromotionSection
                PromotionType.values()
                throw NullPointerException()
            }
            14 -> {
                val holder = c as ManufacturerItemHolder
                val listener = holder.listener
                // A holder with no listener ignores the click.
                if (listener != null) {
                    (listener as ManufacturerFragment).onManufacturerItemClick(holder.item)
                }
            }
            15 -> {
                val fragment = (c as ManufacturerHeaderHolder).listener as ManufacturerFragment
                // The section is collapsed first, then the keyboard of the hosting activity is
                // hidden.
                fragment.setExpanded(false)
                ActivityHelper.hideKeyboard(fragment.requireActivity())
            }
            16 -> c as k4_2
            17 -> {
                val navigator = MainActivityNavigator(c as CharityOrderActivity)
                // Navigation to the main activity runs with animation turned off.
                navigator.setAnimated(false)
                navigator.navigate()
            }
            18 -> {
                val activity = (c as LoyaltyListener).activity
                val navigator = MainActivityNavigator(activity)
                navigator.setAnimated(false)
                navigator.navigate()
                // Unlike branch 17, the source activity is also finished once navigation has
                // started.
                activity.finishAfterTransition()
            }
            19 -> {
                val holder = c as PreviewViewHolder
                val inflater = holder.inflater
                val binding = holder.binding
                // Both strings are read from the layout's resources and passed with 50 to
                // DealsPopup, which is anchored on binding.info.
                val title = binding.layout.resources.getString(R.string.flash_sales_popup_deals_title)
                val text = binding.layout.resources.getString(R.string.flash_sales_popup_deals_text)
                DealsPopup(inflater, title, text, 50).show(binding.info)
            }
            20 -> (c as Dialog).dismiss()
            21 -> (c as OrderListActivity).onBackPressedDispatcher.onBackPressed()
            22 -> (c as TrackingConsentDetailActivity).onBackPressedDispatcher.onBackPressed()
            23 -> (c as LoyaltyCardView).onClick?.invoke()
            24 -> {
                // flips the toggle state between 0 and 1
                val model = (c as HiddenStoresActivity).viewModel()
                val current = (model.toggleState.value as j0_2<Int>).d()
                val toggleState = model.toggleState
                // A null value counts as nonzero, so an unset state becomes 0 on the first tap,
                // and 0 becomes 1.
                if (current == null || current != 0) {
                    (toggleState.value as j0_2<Int>).l(0)
                } else {
                    (toggleState.value as j0_2<Int>).l(1)
                }
            }
            25 -> (c as PaymentDetailActivity).onBackPressedDispatcher.onBackPressed()
            26 -> {
                val activity = (c as RecommendStoreSuccessFragment).requireActivity()
                val navigator = MainActivityNavigator(activity)
                // Unlike branches 17 and 18, this navigation names a destination and clears the
                // back stack, and it leaves animation at its default.
                navigator.destination = Destination.DISCOVER
                navigator.clearBackStack = true
                navigator.navigate()
            }
            // This UserReferralCardView is a different class from the one in branch 12, so it is
            // named in full.
            27 -> (c as com.app.tgtg.activities.tabmepage.userreferral.UserReferralCardView).onClick?.invoke()
            28 -> (c as WebViewActivity).onBackPressedDispatcher.onBackPressed()
            else -> (c as DiscoverLocationView).onClick?.invoke()
        }
    }
}
