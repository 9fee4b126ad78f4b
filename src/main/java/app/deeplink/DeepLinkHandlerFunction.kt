/*
 * Routes deep links and UI callbacks through one Function1 object, with the integer kind fixed at
 * construction deciding how invoke treats its argument and what type captured must hold. Kinds 0
 * to 14 take an Activity and go to openFromActivity, which casts captured to a link type and
 * starts the matching screen, mostly followed by a right-to-left slide transition. Kinds 18 and 28
 * pass a Boolean to onFavoriteChanged, and kinds 19, 20, 24 and 27 pass a View to onViewClicked;
 * every other kind handles its argument directly inside invoke. The only state is the two
 * constructor values, so if kind, captured and the argument do not match, the call fails with a
 * ClassCastException.
 */
package app.deeplink

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.PopupWindow
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.app.tgtg.R
import com.app.tgtg.activities.seltaria.item.SeltaRiaItemActivity
import com.app.tgtg.activities.flashsales.list.FlashSalesListActivity
import com.app.tgtg.activities.helpdesk.HelpCenterViewModel
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.itemview.modules.ItemAddressModuleView
import com.app.tgtg.activities.itemview.modules.SoldOutStateModuleView
import com.app.tgtg.activities.login.SplashViewModel
import com.app.tgtg.activities.orderview.quarario.QuaraRioOrderActivity
import com.app.tgtg.activities.tabmepage.contactus.ContactUsActivity
import com.app.tgtg.activities.tabmepage.impact.orderList.OrderListActivity
import com.app.tgtg.activities.tabmepage.legal.LegalActivity
import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.AccountDetailsActivity
import com.app.tgtg.activities.tabmepage.settings.hiddenstores.HiddenStoresActivity
import com.app.tgtg.customview.FavoriteIconView
import favorites.FavoriteItemHolder
import com.app.tgtg.model.remote.item.LatLngInfo
import com.app.tgtg.model.remote.item.response.SeltaRiaItem
import app.common.MainScreenLauncher
import app.common.MapListMode
import app.common.SpringInterpolator
import app.concurrent.DispatchRunnable
import fragments.HelpCenterFragment
import app.helpdesk.events.ContactUs
import app.helpdesk.events.HelpCenterAction
import app.helpdesk.events.HelpCenterEvent
import app.helpdesk.events.JoinAsStore
import app.helpdesk.events.NavigateToAnswer
import app.helpdesk.events.NavigateToQuestion
import app.helpdesk.events.NavigateToScreen
import app.helpdesk.events.NavigateToSection
import app.helpdesk.events.OpenUrl
import app.helpdesk.events.OpenWebPage
import app.helpdesk.list.IndexedContentType
import app.helpdesk.list.QuestionItemContent
import app.itemview.AttachmentDownload
import app.itemview.ui.SoldOutFavoriteRunnable
import app.items.ClickableItemHolder
import app.location.FetchLocationCoroutine
import app.location.LocationPreferences
import app.logging.ErrorReporter
import app.locationpicker.LocationPickerView
import app.map.MapAdapter
import app.map.camera.CameraUpdate
import app.map.camera.CameraUpdateConsumer
import app.navigation.Navigator
import app.navigation.events.NavigationEvent
import app.navigation.events.StartActivityEvent
import app.network.JsonFactory
import app.start.NavigationFragment
import app.ui.binding.AnimatedImageBinding
import app.ui.binding.ItemViewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonBuilder
import kotlin.jvm.internal.Lambda

/**
 * Single-argument function object whose behaviour is selected by [kind]:
 * it opens screens for deep links and handles UI callbacks for the
 * [captured] object.
 */
class ActionHandler(val kind: Int, val captured: Any?) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Reached from invoke for kinds 0 to 14. Each branch casts captured to one link type, reads
     * its fields and starts a screen from the given activity. Kind 14 has no branch of its own and
     * falls into the else branch.
     */
    fun openFromActivity(activity: Activity) {
        val captured = this.captured
        when (kind) {
            0 -> {
                val link = captured as SeltaRiaBundle
                // An empty filter does nothing at all: no screen opens and there is no main-screen
                // fallback, unlike kinds 1, 5, 11 and 12.
                if (link.filter.isNotEmpty()) {
                    val intent = Intent(activity, FlashSalesListActivity::class.java)
                    intent.putExtra("FILLER_TYPE", link.filter)
                    // Both extras are put with a null value, so the receiving screen gets these
                    // keys with no display type or title.
                    intent.putExtra("DISPLAY_TYPE", null as String?)
                    intent.putExtra("TITLE", null as String?)
                    activity.startActivity(intent)
                    // The slide transition is set right after startActivity so that it applies to
                    // the transition just started.
                    activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
                }
            }

            1 -> {
                val link = captured as ManufacturerItemDeepLink
                // An empty item id opens the main screen with onboarding turned off instead of an
                // item page.
                if (link.itemId.isNotEmpty()) {
                    Navigator.openItem(
                        SeltaRiaItemActivity::class.java,
                        activity,
                        link.itemId,
                        source = "MANUFACTURER",
                        fromDeepLink = true,
                        display = link.display,
                    )
                } else {
                    val launcher = MainScreenLauncher(activity)
                    launcher.setShowOnboarding(false)
                    launcher.launch()
                }
            }

            2 -> {
                // Unlike the other main-screen fallbacks, this one takes the onboarding flag from
                // the link, so it can be true.
                val showOnboarding = (captured as OnboardingLink).showOnboarding
                val launcher = MainScreenLauncher(activity)
                launcher.setShowOnboarding(showOnboarding)
                launcher.launch()
            }

            3 -> {
                // No task flags are set and the current activity is not finished, so the order
                // screen opens on top of it.
                val invitationExternalId = (captured as InvitationDeepLink).externalId
                val intent = Intent(activity, QuaraRioOrderActivity::class.java)
                intent.putExtra("invitationFromDeeplink", invitationExternalId)
                activity.startActivity(intent)
                activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
            }

            4 -> {
                // The invitation id goes under the "invitationId" key, while kind 3 uses
                // "invitationFromDeeplink". NEW_TASK together with CLEAR_TASK clears the existing
                // task, and the current activity is finished right after the start.
                val invitationId = (captured as BundleLink).invitationId
                val intent = Intent(activity, QuaraRioOrderActivity::class.java)
                intent.putExtra("invitationId", invitationId)
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                activity.startActivityForResult(intent, 333)
                activity.finish()
                activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
            }

            // "widget" source → item view opened with the widget start source.
            5 -> {
                val link = captured as ItemViewLink
                if (link.itemId.isNotEmpty()) {
                    val linkSource = link.source
                    // The comparison is exact and case-sensitive. Source "widget" gives identifier
                    // null and startSource "Widget". Any other source, for example "push", gives
                    // identifier "push" and startSource null.
                    val widgetSource = "widget" == linkSource
                    val itemId = link.itemId
                    val identifier = if (!widgetSource) linkSource else null
                    val startSource = if (widgetSource) "Widget" else null
                    Navigator.openItem(
                        ItemViewActivity::class.java,
                        activity,
                        itemId,
                        identifier,
                        null,
                        fromDeepLink = true,
                        startSource = startSource,
                        display = link.display,
                    )
                } else {
                    val launcher = MainScreenLauncher(activity)
                    launcher.setShowOnboarding(false)
                    launcher.launch()
                }
            }

            // Only the exact string "map" opens the map mode. Any other display value, including
            // null, opens the list.
            6 -> if ((captured as ListOrMap).display == "map") {
                Navigator.openMain(activity, MapListMode.MAP)
            } else {
                Navigator.openMain(activity, MapListMode.LIST)
            }

            7 -> {
                // This is the same order launch as kind 8, but with the rating flag false, so the
                // order view opens without the rating prompt.
                val orderId = (captured as OrderDeepLink).orderId
                val intent = Intent(activity, QuaraRioOrderActivity::class.java)
                intent.putExtra("ORDERID", orderId)
                intent.putExtra("from_rating_notification", false)
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                activity.startActivityForResult(intent, 333)
                activity.finish()
                activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
            }

            // Same as the order link, but the order view lands directly on the rating UI.
            8 -> {
                val orderId = (captured as ReviewLink).orderId
                val intent = Intent(activity, QuaraRioOrderActivity::class.java)
                intent.putExtra("ORDERID", orderId)
                // Here the rating flag is true; in kind 7 it is false.
                intent.putExtra("from_rating_notification", true)
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                activity.startActivityForResult(intent, 333)
                activity.finish()
                activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
            }

            // With an order id → rating flow for that order; without → plain order list.
            9 -> {
                val orderId = (captured as OrderHistoryLink).orderId
                if (orderId != null) {
                    val intent = Intent(activity, QuaraRioOrderActivity::class.java)
                    intent.putExtra("ORDERID", orderId)
                    intent.putExtra("from_rating_notification", true)
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    activity.startActivityForResult(intent, 333)
                    activity.finish()
                    activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
                } else {
                    // Without an order id, the list opens above the current activity, which is not
                    // finished and has no task flags set, unlike the branch above.
                    activity.startActivityForResult(Intent(activity, OrderListActivity::class.java), 1000)
                    activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
                }
            }

            // "notifications" / "email" → notification settings; everything else → account details.
            10 -> {
                val link = captured as SettingsDeepLink
                // Only the codes "notifications" and "email" lead to notification settings, which
                // take the link's parameters. Any other code opens account details.
                if (link.view != "notifications" && link.view != "email") {
                    activity.startActivity(Intent(activity, AccountDetailsActivity::class.java))
                    activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
                } else {
                    Navigator.openNotificationSettings(activity, link.deeplinkParametersMap)
                }
            }

            // Empty id → fall back to the main screen.
            11 -> {
                val link = captured as StoreDetailCollaborationDeepLink
                if (link.storeId.isNotEmpty()) {
                    // Kinds 11 and 12 behave the same way; they differ only in the link type that
                    // captured must hold.
                    Navigator.openStore(activity, link.storeId, fromDeepLink = true)
                } else {
                    val launcher = MainScreenLauncher(activity)
                    launcher.setShowOnboarding(false)
                    launcher.launch()
                }
            }

            // Empty id → fall back to the main screen.
            12 -> {
                val link = captured as StoreLink
                if (link.storeId.isNotEmpty()) {
                    Navigator.openStore(activity, link.storeId, fromDeepLink = true)
                } else {
                    val launcher = MainScreenLauncher(activity)
                    launcher.setShowOnboarding(false)
                    launcher.launch()
                }
            }

            13 -> {
                val link = captured as Flags
                val filter = link.filter
                // This uses the same "map" rule as kind 6, but it also passes the link's filter to
                // the launcher and never calls setShowOnboarding.
                val mode = if ("map" == link.display) MapListMode.MAP else MapListMode.LIST
                MainScreenLauncher(activity, mode, filter = filter).launch()
            }

            else -> {
                // Handles kind 14 and any kind not listed above. A null code leaves the "code"
                // extra out entirely, rather than storing it as null.
                val code = (captured as ManufacturerLink).code
                val intent = Intent(activity, HiddenStoresActivity::class.java)
                if (code != null) {
                    intent.putExtra("code", code)
                }
                activity.startActivity(intent)
                activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
            }
        }
    }

    /**
     * Reached from invoke for kinds 19, 20, 24 and 27. Kind 27 has no branch of its own and lands
     * in the else branch.
     */
    fun onViewClicked(view: View) {
        val captured = this.captured
        when (kind) {
            19 -> {
                val model = (captured as ItemViewActivity).viewModel
                // If any step of this safe-call chain is null, nothing happens: no download starts
                // and the loading flag stays as it was.
                val attachmentUrl = model.item.value?.information?.additionalItemProperties?.attachmentUrl
                if (attachmentUrl != null) {
                    // The loading flag is set first, on the calling thread, before the download
                    // coroutine starts on the IO dispatcher. Because the coroutine runs in
                    // viewModelScope, it is cancelled when the view model is cleared.
                    model.attachmentLoading.value = true
                    model.viewModelScope.launch(Dispatchers.IO, block = AttachmentDownload(model, attachmentUrl, null))
                }
            }

            20 -> {
                val addressView = captured as ItemAddressModuleView
                val activity = addressView.context as Activity
                // The non-null assertion throws if no item has been bound to the address view yet.
                val item = addressView.item!!
                Navigator.openStore(activity, store = item.store)
                (addressView.context as Activity)
                    .overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
            }

            // Kind 24 only dismisses the captured popup. The clicked view is ignored.
            24 -> (captured as PopupWindow).dismiss()

            else -> {
                // Hands the holder's own item to its click callback, so the clicked view itself is
                // not used.
                val holder = captured as ClickableItemHolder
                holder.onClick.invoke(holder.item)
            }
        }
    }

    /**
     * Reached from invoke for kinds 18 and 28. Kind 28 lands in the else branch and only updates
     * the holder's icon.
     */
    fun onFavoriteChanged(isFavorite: Boolean) {
        val captured = this.captured
        when (kind) {
            18 -> {
                val binding = captured as ItemViewBinding
                val soldOutView: View = binding.soldOutView
                // The sold-out icon is updated only while the sold-out view is visible. The main
                // favorite icon below is updated in every case.
                if (soldOutView.visibility == View.VISIBLE) {
                    val soldOutStateView = binding.soldOutView as SoldOutStateModuleView
                    val favoriteIcon = soldOutStateView.binding.ibSoldOutFavorite
                    favoriteIcon.setFavorite(isFavorite, true, false)
                    // The runnable is posted to the main looper with a delay of 2000 ms when the
                    // item becomes a favorite, and 0 ms when it stops being one. Either way it
                    // runs after the current call returns.
                    Handler(Looper.getMainLooper()).postDelayed(
                        SoldOutFavoriteRunnable(soldOutStateView, isFavorite, 0),
                        if (isFavorite) 2000L else 0L
                    )
                }
                (binding.itemViewFavIcon as FavoriteIconView).setFavorite(isFavorite, true, true)
            }

            else -> (captured as FavoriteItemHolder).favoriteIcon.setFavorite(isFavorite, true, false)
        }
    }

    /**
     * Every kind returns Unit except kind 15, which returns a Boolean. Callers that use the result
     * must know which kind they built.
     */
    override fun invoke(value: Any?): Any? {
        val captured = this.captured
        when (kind) {
            // Each of these kinds expects the argument to be an Activity.
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14 -> {
                openFromActivity(value as Activity)
                return Unit
            }

            15 -> {
                val item = value as SeltaRiaItem
                // Kind 15 works as a match test on item id. For example, an argument item with id
                // "42" and a captured item with id "42" give true, while "42" against "43" gives
                // false.
                return item.information.itemId == (captured as SeltaRiaItem).information.itemId
            }


            16 -> {
                // The four navigation events all navigate to the event's destination id with no
                // arguments. An event that matches none of the checks does nothing and still
                // returns Unit.
                val event = value as HelpCenterEvent
                if (event is NavigateToScreen) {
                    (captured as HelpCenterFragment).findNavController().navigate(event.destinationId, null)
                } else if (event is NavigateToSection) {
                    (captured as HelpCenterFragment).findNavController().navigate(event.destinationId, null)
                } else if (event is NavigateToQuestion) {
                    (captured as HelpCenterFragment).findNavController().navigate(event.destinationId, null)
                } else if (event is NavigateToAnswer) {
                    (captured as HelpCenterFragment).findNavController().navigate(event.destinationId, null)
                } else if (event is ContactUs) {
                    // The contact screen is started from the fragment's host activity, so the
                    // result goes to the activity and not to the fragment. requireActivity throws
                    // if the fragment is detached.
                    val fragment: Fragment = captured as HelpCenterFragment
                    val entryData = event.entryData
                    val activity = fragment.requireActivity()
                    val intent = Intent(activity, ContactUsActivity::class.java)
                    intent.putExtra("entryData", entryData)
                    activity.startActivityForResult(intent, 1000)
                    activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
                } else if (event is OpenWebPage) {
                    val fragment: Fragment = captured as HelpCenterFragment
                    val url = event.url
                    val title = event.title
                    val activity = fragment.requireActivity()
                    // The page title and source from the event are passed on unchanged.
                    Navigator.openWebPage(activity, url, title, event.source)
                } else if (event is OpenUrl) {
                    val fragment: Fragment = captured as HelpCenterFragment
                    val url = event.url
                    val activity: Activity = fragment.requireActivity()
                    // This is an implicit ACTION_VIEW intent for the raw URL. If no installed app
                    // can handle it, startActivity throws ActivityNotFoundException.
                    activity.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
                } else if (event == HelpCenterAction.ORDERS) {
                    // The orders action opens the same order list as kind 9 does when it has no
                    // order id, with the same request code.
                    val fragment: Fragment = captured as HelpCenterFragment
                    val activity = fragment.requireActivity()
                    activity.startActivityForResult(Intent(activity, OrderListActivity::class.java), 1000)
                    activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
                } else if (event == HelpCenterAction.LEGAL) {
                    val fragment: Fragment = captured as HelpCenterFragment
                    val activity = fragment.requireActivity()
                    // The legal screen uses its own request code, which differs from the one the
                    // order and contact screens use.
                    activity.startActivityForResult(Intent(activity, LegalActivity::class.java), 2)
                    activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
                } else if (event == HelpCenterAction.SUPPORT) {
                    (captured as HelpCenterFragment).openSupport()
                } else if (event == HelpCenterAction.SUPPORT_PRIMARY) {
                    (captured as HelpCenterFragment).openSupport(true)
                } else if (event == HelpCenterAction.SUPPORT_SECONDARY) {
                    (captured as HelpCenterFragment).openSupport(secondary = true)
                } else if (event == JoinAsStore) {
                    // This is the only action that calls a static helper on the fragment instead
                    // of starting a screen.
                    HelpCenterFragment.updateSystemBars(captured as HelpCenterFragment, false, false, 3)
                }
                return Unit
            }

            // Kind 17 fills a lazy list with one composable row per help question. The list size
            // is read once per invocation.
            17 -> {
                val scope = value as LazyListScope
                val model = captured as HelpCenterViewModel
                val questions = model.questions
                val contentType = ContentTypes.helpQuestion
                val size = questions.size
                val indexedContentType = IndexedContentType(contentType, questions, 0)
                // The composable lambda is wrapped with a fixed key and holds the question list
                // and the view model. The row content itself lives in QuestionItemContent.
                val itemContent = composableLambdaInstance(-632812321, true, QuestionItemContent(questions, model, 1))
                @Suppress("UNCHECKED_CAST")
                scope.items(size, null, indexedContentType, itemContent as @androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.(Int) -> Unit)
                return Unit
            }

            18 -> {
                onFavoriteChanged(value as Boolean)
                return Unit
            }

            19, 20 -> {
                onViewClicked(value as View)
                return Unit
            }

            // Kind 21 runs when the map adapter is ready. It stores and initializes the adapter,
            // moves the camera, adjusts the location button and apply button, then marks the map
            // as loaded. The order matters: onMapReady and isMapLoaded come only after the first
            // camera update.
            21 -> {
                val adapter = value as MapAdapter
                val pickerView = captured as LocationPickerView
                pickerView.mapAdapter = adapter
                val context = pickerView.context
                pickerView.mapAdapter.initialize(context)
                val fragment = pickerView.viewFragment
                val model = fragment.viewModel
                val cameraUpdateConsumer = CameraUpdateConsumer(2, fragment)
                // The saved location label decides how the camera is placed. Only the exact label
                // "Your location" also triggers a fresh location fetch.
                val isCurrentLocation = LocationPreferences.getLocationLabel() == "Your location"
                val userRepository = model.userRepository
                if (isCurrentLocation) {
                    // A latitude or longitude of exactly 0.0 counts as having no saved position.
                    // For example, latitude 52.3 with longitude 0.0 falls back to the user's map
                    // bounds.
                    if (LocationPreferences.getLatitude() != 0.0 && LocationPreferences.getLongitude() != 0.0) {
                        val info = LatLngInfo(LocationPreferences.getLatitude(), LocationPreferences.getLongitude())
                        cameraUpdateConsumer.accept(CameraUpdate(info))
                    } else {
                        val bounds = userRepository.getUserSettings().parseUserBounds()
                        cameraUpdateConsumer.accept(CameraUpdate(bounds = bounds, mapWidth = model.mapWidth, mapHeight = model.mapHeight))
                    }
                    // This object is built from the view model and the camera consumer, and is
                    // passed as the result callback of the location fetch below.
                    val onLocation = com.adyen.threeds2.internal.k_2(model, 5, cameraUpdateConsumer)
                    val locationProvider = model.locationProvider
                    // A fetch starts only when the provider reports itself available. Otherwise
                    // the camera stays where the branch above put it.
                    if (locationProvider.isAvailable()) {
                        // The fetch is tied to the fragment's view lifecycle, so it is cancelled
                        // when the view is destroyed.
                        fragment.viewLifecycleOwner.lifecycleScope.launch(
                            Dispatchers.IO,
                            block = FetchLocationCoroutine(locationProvider, true, onLocation, null, null)
                        )
                    }
                } else if (LocationPreferences.getLocationLabel() == "Selected location") {
                    // Unlike the other branches, this one has no 0.0 check; the saved coordinates
                    // are used exactly as stored.
                    val info = LatLngInfo(LocationPreferences.getLatitude(), LocationPreferences.getLongitude())
                    cameraUpdateConsumer.accept(CameraUpdate(info))
                } else if (LocationPreferences.getLatitude() != 0.0 && LocationPreferences.getLongitude() != 0.0) {
                    val info = LatLngInfo(LocationPreferences.getLatitude(), LocationPreferences.getLongitude())
                    cameraUpdateConsumer.accept(CameraUpdate(info))
                } else {
                    val bounds = userRepository.getUserSettings().parseUserBounds()
                    cameraUpdateConsumer.accept(CameraUpdate(bounds = bounds, mapWidth = model.mapWidth, mapHeight = model.mapHeight))
                }
                // Without location permission, the icon for jumping to the current location is
                // hidden, and INVISIBLE keeps its space in the layout.
                if (!fragment.viewModel.isLocationPermissionGranted()) {
                    val locationBinding = fragment.pickerView.binding
                    locationBinding.locationIcon.visibility = View.INVISIBLE
                    locationBinding.locationIconBackground.visibility = View.INVISIBLE
                }
                // The apply button is shown only when this is not the first selection and
                // permission is granted. In all other cases it is hidden.
                if (!fragment.isInitialSelection && fragment.viewModel.isLocationPermissionGranted()) {
                    fragment.pickerView.showApplyChangesButton()
                    fragment.pickerView.setTextOnBtnUseMarkedLocation(R.string.location_apply_changes_button)
                } else {
                    fragment.pickerView.setApplyButtonVisible(false)
                }
                pickerView.mapAdapter.onMapReady()
                pickerView.isMapLoaded = true
                // After a 500 ms delay, the adapter is handed to a runnable together with the
                // picker view.
                Handler().postDelayed(DispatchRunnable(pickerView, 19, adapter), 500L)
                return Unit
            }

            22 -> {
                // Kind 22 ignores its argument. The image scales horizontally from 0.9 to 1.0 and
                // vertically from 1.2 to 1.0 over one second, pivoting at its horizontal centre
                // and 80% of its height. Because fillAfter is set, the image keeps the final scale
                // of 1.0.
                val image: View = (captured as AnimatedImageBinding).image
                val animation: Animation = ScaleAnimation(
                    0.9f, 1.0f, 1.2f, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.8f
                )
                animation.duration = 1000L
                animation.interpolator = SpringInterpolator()
                animation.fillAfter = true
                image.startAnimation(animation)
                return Unit
            }

            23 -> {
                // Kind 23 is an error callback. A null argument does nothing, while a non-null
                // error is reported and turns the splash loading state off.
                val error = value as Throwable?
                if (error != null) {
                    ErrorReporter.report(error)
                    (captured as SplashViewModel).setLoading(false)
                }
                return Unit
            }

            24 -> {
                onViewClicked(value as View)
                return Unit
            }

            25 -> {
                // Only StartActivityEvent is handled; any other navigation event is ignored. The
                // intent is started from the fragment, and the transition is set on its activity.
                val event = value as NavigationEvent
                if (event is StartActivityEvent) {
                    val fragment: Fragment = captured as NavigationFragment
                    val activity = fragment.requireActivity()
                    fragment.startActivity(event.createIntent(activity))
                    fragment.requireActivity()
                        .overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
                    // When finishAfter is set, the host activity is passed to one more call after
                    // the transition has been set.
                    if (event.finishAfter) {
                        androidx.core.app.a_2.a(fragment.requireActivity())
                    }
                }
                return Unit
            }

            26 -> {
                // Kind 26 configures a JSON builder. With explicitNulls false, null properties are
                // left out when encoding, and missing nullable ones decode as null. With
                // ignoreUnknownKeys true, unknown keys are skipped instead of causing an error.
                val builder = value as JsonBuilder
                builder.explicitNulls = false
                builder.ignoreUnknownKeys = true
                // The serializers module comes from the captured factory, so it must be ready
                // before this builder runs.
                builder.serializersModule = (captured as JsonFactory).module
                return Unit
            }

            // Kind 27 falls through to the else branch of onViewClicked, which calls the holder's
            // click callback.
            27 -> {
                onViewClicked(value as View)
                return Unit
            }

            // Kind 28 falls through to the else branch of onFavoriteChanged, which updates only
            // the holder's icon.
            28 -> {
                onFavoriteChanged(value as Boolean)
                return Unit
            }

            else -> {
                // Every kind above 28 writes the Boolean argument into the captured reference. A
                // null argument fails with a NullPointerException at the assertion below.
                val flag = value as Boolean?
                val ref = captured as kotlin.jvm.internal.Ref.BooleanRef
                ref.element = flag!!
                return Unit
            }
        }
    }
}
