/*
 * Routes each value delivered to this observer to one handler, chosen by the integer kind fixed at
 * construction. Each handler casts target and value to the types it expects, then updates one
 * screen, view or view model: issuer lists, QR timer data, navigation routes, login polling
 * results, country lists, a browse refresh, charity and manufacturer order screens, and account
 * details. Any kind without its own branch treats target as a callback and value as a one-shot
 * event holder. Only the caller that builds the observer ties kind, target type and value type
 * together, so a mismatched pair fails with a ClassCastException at that branch's first cast.
 */
package com.adyen.checkout.issuerlist

import android.content.Intent
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.telephony.PhoneNumberUtils
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import android.webkit.URLUtil
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.WorkInfo

import nc.UserAddressType
import tracking.TrackingEvent as AnalyticsEvent
import app.auth.LoginType
import charityorder.BottomSheetAnimationRunnable
import charityorder.CharityOrderAnimationEnd
import charityorder.CharityOrderCallback
import charityorder.CharityOrderRunnable
import charityorder.CharityPopupAction
import app.orderview2.RedeemCountdownTimer
import app.main.ClickActionListener

import com.adyen.checkout.qrcode.QRCodeView
import com.adyen.checkout.qrcode.TimerData
import com.app.tgtg.R
import com.google.android.material.bottomsheet.K
import com.app.tgtg.activities.howdoesitwork.HowDoesItWorkActivity
import com.app.tgtg.activities.login.LoginViewModel
import com.app.tgtg.activities.orderview.charity.CharityOrderActivity
import com.app.tgtg.activities.orderview.manufacture.ManufacturerOrderActivity
import com.app.tgtg.activities.orderview.manufacture.getToolbarHolder
import com.app.tgtg.activities.tabmepage.settings.hiddenstores.HiddenStoresActivity
import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.AccountDetailsActivity
import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.edit.address.EditAddressActivity
import com.app.tgtg.customview.MenuItemView
import com.app.tgtg.customview.TGTGLoadingView
import com.app.tgtg.activities.tabmepage.storelogin.StoreSignupFragment
import com.app.tgtg.model.remote.Country
import com.app.tgtg.model.remote.UserData
import com.app.tgtg.model.remote.item.response.CancellingEntity
import com.app.tgtg.model.remote.item.response.PaymentState
import com.app.tgtg.model.remote.order.Order
import com.app.tgtg.model.remote.order.OrderState
import com.app.tgtg.model.remote.order.OrderType

import app.ui.binding.TrackAndTraceButtonBinding as ScreenBinding
import app.util.ValueHolder
import app.util.ViewExtensions
import app.ui2.AnimationCallbacks
import app.ui2.AnimatorCallbacks
import helpers.DateTimeUtils

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import app.browse.BrowseFragment
import app.browse.MainActivityFlowCollector
import kotlinx.coroutines.runBlocking

import bb.ManufacturerOrderClickHandler as ManufacturerOrderAction
import bb.ManufacturerOrderButtonHandler
import bb.OrderItemListener
import manufacturerorder.StatusAnimationEnd
import app.navigation3.ActivityRoute
import app.navigation3.BaseRoute
import app.nps.NpsItem
import app.nps.RatingViewStateType
import ordercards.ManufacturerPagingAdapter
import app.orderview.BaseCardView as OrderCardView
import app.orderview.OrderDetailsView as OrderInfoCard
import ordermodel.PickupDocumentUrlLoader
import app.checkout.overview.ConfirmPopup
import app.checkout.overview.CountryPopup
import signup.StoreSignupAction
import app.AppPreferences2
import app.AppPreferences as UserPreferences
import rows.PriceRowView
import app.login.terms.TermsBottomSheet
import timers.OrderCountdownTimer
import util.ViewUtils

/**
 * kind picks the branch in onChanged and cannot be reassigned. target is the object that branch
 * acts on, so its real type must match what the branch casts it to. For kinds with no branch of
 * their own, target must be a function taking one argument.
 */
class SwitchingObserver(val kind: Int, val target: Any?) : Observer<Any?> {

    /**
     * Every branch starts with unchecked casts of target and value. Generic element types are
     * erased at runtime, so a wrong list element type passes the cast and only fails later, when
     * an element is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        // Each kind value reaches exactly one branch. Any number outside 0 to 11, negative ones
        // included, falls through to the final else and is handled as an event for a callback.
        when (kind) {
            0 -> {
                // Here target is the issuer spinner view itself, not an activity, whatever the
                // local name says.
                val activity = target as IssuerListSpinnerView
                // Only the List type is checked at runtime. The IssuerWrapper element type is not
                // verified until an element is read.
                val list = value as List<IssuerWrapper>
                // The whole new list goes to the view as delivered. This branch does no filtering
                // or diffing.
                activity.onIssuersChanged(list)
            }
            1 -> {
                val activity = target as QRCodeView
                // The timer data is passed, together with the view, to a static helper on
                // QRCodeView rather than to an instance method.
                val timerData = value as TimerData
                // The view is given as the first argument so the helper can update that particular
                // QR view.
                QRCodeView.onTimerDataChanged(activity, timerData)
            }
            2 -> {
                val activity = target as HowDoesItWorkActivity
                // Any route that is not an ActivityRoute is ignored, so no navigation happens for
                // it.
                val route = value as BaseRoute
                if (route is ActivityRoute) {
                    // finish() runs first, so the new activity replaces this screen and Back does
                    // not return here.
                    activity.finish()
                    // The intent comes from the route itself, built against this activity as its
                    // context.
                    activity.startActivity(route.createIntent(activity))
                    // Called right after startActivity, so the slide animation replaces the
                    // default transition for this one switch.
                    activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
                }
            }
            3 -> {
                val activity = target as LoginViewModel
                // A null WorkInfo, or output without the "PollingState" key, gives a null state
                // string. Null matches none of the branches below, so nothing happens.
                val pollingState = value as WorkInfo?
                val stateValue = pollingState?.outputData?.getString("PollingState")
                // Only three strings are recognised. Any other polling output is silently ignored.
                when (stateValue) {
                    "LoginSuccess" -> {
                        // The user is marked as email-verified on the repository's user object
                        // before either completion call runs.
                        activity.userRepository.getUser().userEmailVerified = true

                        // The same polling result ends a pending email signup or a plain login,
                        // depending on this stored flag. The flag defaults to false, so login is
                        // assumed; a completed signup clears it.
                        if (AppPreferences2.appsettings.getBoolean("emailSignupOngoing", false)) {
                            // The flag is cleared before completeSignup. apply() updates the
                            // in-memory preferences at once, so the next LoginSuccess already
                            // reads false and goes to completeLogin.
                            AppPreferences2.appsettings.edit().putBoolean("emailSignupOngoing", false).apply()
                            // Both completions pass the EMAIL_USER login type and the same
                            // "Polling" source string. Only the method called differs.
                            activity.completeSignup(LoginType.EMAIL_USER, "Polling")
                        } else {
                            activity.completeLogin(LoginType.EMAIL_USER, "Polling")
                        }
                    }

                    "PollingError" -> activity.showError(R.string.generic_err_undefined_error)

                    // polling goes on, nothing to show yet
                    "KeepPolling" -> {}
                }
            }
            4 -> {
                val fragment = target as TermsBottomSheet
                val countries = value as ArrayList<Country>

                // The sheet's view binding must still exist. The !! throws NullPointerException if
                // it has been cleared.
                val binding1 = fragment.binding!!
                (binding1.loadingView as TGTGLoadingView).visibility = View.GONE
                // An empty country list counts as a failure: the user sees a short error toast and
                // the sheet closes with no popup created.
                if (countries.isEmpty()) {
                    Toast.makeText(fragment.context, R.string.generic_err_undefined_error, Toast.LENGTH_SHORT).show()
                    fragment.dismiss()
                } else {
                    // The popup gets the full country list. It is stored on the fragment so later
                    // taps can open it.
                    fragment.popup = CountryPopup(
                        fragment.requireContext(),
                        countries,
                        androidx.databinding.h_2(1, fragment),
                    )
                    // The default country is stored on the view model first and then shown. This
                    // keeps the view model's selection and the displayed country the same.
                    fragment.viewModel.selectedCountry = ViewUtils.findDefaultCountry(fragment.requireContext(), countries)
                    fragment.showCountry(fragment.viewModel.selectedCountry)
                }
            }
            5 -> {
                val fragment = target as BrowseFragment
                // The Boolean is only cast, and whether it is true or false is never read. Every
                // delivery launches a new collector coroutine in the fragment's lifecycle scope.
                value as Boolean
                ViewUtils.getLifecycleScope(fragment).launch(block = MainActivityFlowCollector(fragment))
            }
            6 -> {
                val activity = target as CharityOrderActivity
                // A null order, or an order without a state, is handled as an error below.
                val order = value as Order?

                activity.sessionController.hide()

                val orderState = order?.state
                if (order == null || orderState == null) {
                    // On error the activity shows a long toast and closes with its exit
                    // transition. None of the bottom sheet setup below runs.
                    Toast.makeText(activity, R.string.generic_err_undefined_error, Toast.LENGTH_LONG).show()
                    activity.finishAfterTransition()
                } else {
                    val adapter = activity.activityResultHelper
                    // The order is stored on the adapter helper before any card list is built. The
                    // cards are then set on this same helper.
                    adapter.order = order

                    // The state name is uppercased for tracking, e.g. state REDEEMED gives
                    // "REDEEMED". This value is sent at the end of the branch when awaitingState
                    // is set.
                    activity.pendingOrderId = orderState.name.uppercase(Locale.getDefault())

                    ViewUtils.setStoreAndItemNames(
                        activity,
                        activity.binding.bottomSheet.storeNameBottomSheet,
                        order.storeNameAndBranch,
                        activity.binding.bottomSheet.tvBottomsheetItemName,
                        order.itemName,
                        order.quantity,
                    )

                    // stateChange is true only when an earlier delivery recorded a state and this
                    // one differs. The first load (null then any state) gives false, so animations
                    // meant for transitions are skipped. ACTIVE then REDEEMED gives true.
                    val stateChange = activity.lastOrderState != null && order.state != activity.lastOrderState
                    // The state is recorded after the comparison, so the next delivery compares
                    // against this order.
                    activity.lastOrderState = order.state

                    // The adapter's view list is read once here, before any setViews call in the
                    // branches below. The reminder insert and the info-card lookup use this
                    // reference.
                    val views = adapter.views
                    // branches follow the declaration position of the OrderState constants
                    when (orderState.ordinal) {
                        // The first-declared state builds the full live screen: cards, bottom
                        // sheet slide-in, tooltip, countdown timers, cancel section and redeem
                        // slider.
                        0 -> {
                            // The status and info cards are always listed. The extra info card is
                            // added only when the order is not read-only.
                            val items = arrayListOf<OrderCardView>(activity.statusCard, activity.infoCard)

                            if (!activity.viewModel.isReadOnly()) {
                                items.add(activity.extraInfoCard)
                                val quantityWithLabel = activity.getString(R.string.order_status_quantity)
                                // The quantity is placed into the localized template. Read-only
                                // orders hide the label instead.
                                activity.binding.bottomSheet.tvBottomSheetQuantityLabel.text =
                                    String.format(quantityWithLabel, order.quantity)
                            } else {
                                activity.binding.bottomSheet.tvBottomSheetQuantityLabel.visibility = View.GONE
                            }
                            adapter.setViews(items)
                            // The animation moves the sheet from one sheet-height below its place
                            // up to 0. If the height is read before layout it is 0, and the slide
                            // covers no distance.
                            val animTransition = TranslateAnimation(
                                0F,
                                0F,
                                activity.binding.bottomSheet.bottomSheetLayout.height.toFloat(),
                                0F,
                            ).apply {
                                // The slide lasts 500 ms and decelerates. fillAfter keeps the
                                // sheet at its end position once the animation stops.
                                duration = 500
                                fillAfter = true
                                interpolator = DecelerateInterpolator()
                                setAnimationListener(
                                    AnimationCallbacks(
                                        CharityOrderCallback(activity, 0),
                                        CharityOrderCallback(activity, 1),
                                    ),
                                )
                            }
                            // The slide starts 500 ms after this delivery, so it ends at about
                            // 1000 ms.
                            Handler(Looper.getMainLooper()).postDelayed(
                                BottomSheetAnimationRunnable(activity, animTransition, 0),
                                500,
                            )

                            // This runnable fires at 1000 ms, just as the 500 ms slide that began
                            // at 500 ms finishes.
                            Handler(Looper.getMainLooper()).postDelayed(CharityOrderRunnable(activity, 0), 1000)

                            val timeUntilPickup: Long
                            val collectionStart: Long
                            val now: Long
                            // When online, times are measured from server time; when offline, from
                            // the device clock. Both interval starts must be non-null, because !!
                            // throws otherwise.
                            if (ViewUtils.isOnline(activity)) {
                                // Milliseconds until the redeem interval opens. The
                                // RedeemCountdownTimer below runs for this time.
                                timeUntilPickup = DateTimeUtils.toMillis(order.redeemInterval!!.intervalStart) -
                                    DateTimeUtils.serverTimeMillis()
                                collectionStart = DateTimeUtils.toMillis(order.pickupInterval!!.intervalStart)
                                now = DateTimeUtils.serverTimeMillis()
                            } else {
                                timeUntilPickup = DateTimeUtils.toMillis(order.redeemInterval!!.intervalStart) -
                                    System.currentTimeMillis()
                                collectionStart = DateTimeUtils.toMillis(order.pickupInterval!!.intervalStart)
                                now = System.currentTimeMillis()
                            }
                            // Milliseconds until the pickup window opens. For example, a window
                            // opening at 18:00 read at 17:00 gives 3,600,000. A value of zero or
                            // less means the window is already open.
                            val timeUntilCollectionChange = collectionStart - now

                            // sheetTimer is true once the pickup window has opened, including the
                            // exact opening moment.
                            activity.sheetTimer = timeUntilCollectionChange <= 0

                            activity.bottomsheetBehavior.K(ViewUtils.dpToPx(92))

                            // The key is prefixed with the current user's prefix, so each user
                            // sees the tooltip once on this device.
                            val orderViewTooltipSeen = "_orderViewTooltipSeen"
                            val preferences = UserPreferences.getPreferences()
                            if (!preferences.getBoolean(UserPreferences.getUserPrefix() + orderViewTooltipSeen, false)) {
                                val helpTooltip = activity.binding.tooltip
                                // The tooltip starts invisible and is shown with alpha 0, so its
                                // fade-in starts from nothing.
                                helpTooltip.alpha = 0f
                                helpTooltip.visibility = View.VISIBLE
                                // The tooltip fades to full opacity while moving 16 dp down over
                                // 250 ms. ViewPropertyAnimator starts on its own on the next
                                // frame, so no start() call is needed.
                                val tooltipAnimator = helpTooltip.animate()
                                    .alpha(1f)
                                    .yBy(ViewUtils.dpToPx(16).toFloat())
                                    .setDuration(250)
                                val tooltipListener = AnimatorCallbacks()
                                tooltipListener.onEnd = CharityOrderAnimationEnd(activity, 5)
                                // A 1500 ms start delay lets the sheet slide finish first.
                                tooltipAnimator.setListener(tooltipListener).setStartDelay(1500)
                                // The seen flag is written now, not when the animation ends. If
                                // the screen closes during the delay, the tooltip still never
                                // shows again.
                                UserPreferences.getPreferences().edit()
                                    .putBoolean(UserPreferences.getUserPrefix() + orderViewTooltipSeen, true)
                                    .apply()
                            }

                            // The reminder card is only added when pickup is more than 75 minutes
                            // (4,500,000 ms) away. At 90 minutes it appears; at 60 minutes it does
                            // not.
                            if (timeUntilCollectionChange > TimeUnit.MINUTES.toMillis(75)) {
                                val reminder = activity.reminderCard
                                // Inserting at index 2 places the card right after the first two
                                // items. The captured list must already hold at least two items,
                                // or add throws IndexOutOfBoundsException.
                                views.add(2, reminder)
                                // Only the single inserted row is announced to the adapter, so the
                                // other rows are not rebound.
                                adapter.notifyItemInserted(2)
                            }

                            // The result is true when the window is open and false when the
                            // countdown path runs. It ends up in canTapToCollect.
                            val timeZeroNotCollected = if (activity.sheetTimer) {
                                // Once the window is open no collection countdown is active.
                                activity.collectionCountdownActive = false
                                // The cancel section is shown only if the pickup window was
                                // changed for this order.
                                activity.infoCard.showCancelSection(order.pickupWindowChanged)
                                if (order.pickupWindowChanged) {
                                    val infoCard = activity.infoCard
                                    // For a changed window, the help text is swapped for the
                                    // prolonged-window explanation.
                                    infoCard.binding.tvHelpText.text =
                                        infoCard.context.getString(R.string.order_cancel_order_prolonged_help_text)
                                }

                                // The tap-to-collect button becomes usable only on this
                                // open-window path, with its own click handler and label.
                                activity.binding.bottomSheet.tapToCollectBtn.isEnabled = true
                                ViewExtensions.onClick(
                                    activity.binding.bottomSheet.tapToCollectBtn,
                                    CharityOrderCallback(activity, 2),
                                )
                                activity.binding.bottomSheet.tapToCollectBtn.text =
                                    activity.getString(R.string.order_bottom_sheet_collection_tap_to_collect)

                                true
                            } else {
                                // Before the window opens, whether cancelling is offered depends
                                // on the order's own canCancel rule.
                                activity.infoCard.showCancelSection(order.canCancel())

                                // Earlier timers are cancelled and cleared first. Without this,
                                // repeated deliveries would leave several countdowns running and
                                // updating the screen at the same time.
                                activity.collectionTimer?.cancel()
                                activity.redeemTimer?.cancel()

                                activity.collectionTimer = null
                                activity.redeemTimer = null

                                // The new collection countdown runs for the milliseconds until the
                                // pickup window opens. start() returns the timer, which is stored
                                // so it can be cancelled later.
                                activity.collectionTimer = OrderCountdownTimer(
                                    timeUntilCollectionChange,
                                    activity,
                                    2,
                                ).start()
                                // The redeem countdown runs for the milliseconds until the redeem
                                // interval opens and is given the order.
                                activity.redeemTimer = RedeemCountdownTimer(timeUntilPickup, activity, order).start()
                                false
                            }

                            // This runs after the timer logic on purpose. For read-only orders it
                            // overrides the earlier choice: the cancel section is always shown and
                            // its help text hidden.
                            if (activity.viewModel.isReadOnly()) {
                                val infoCard = activity.infoCard
                                infoCard.showCancelSection(true)
                                infoCard.binding.tvHelpText.visibility = View.GONE
                            }

                            // The slider description uses charity-specific wording only when the
                            // order type is CHARITY.
                            val redeemer = activity.binding.bottomSheet.orderRedeemer
                            val orderType = order.orderType
                            redeemer.binding.tvSliderDescription.text = redeemer.context.getString(
                                if (orderType == OrderType.CHARITY) {
                                    R.string.order_bottom_sheet_slider_description_charity
                                } else {
                                    R.string.order_bottom_sheet_slider_description
                                },
                            )
                            activity.binding.bottomSheet.orderRedeemer.setRedeemListener(
                                androidx.core.app.h_2(9, activity),
                            )

                            // Set last, from the open-window result above. The tracking call at
                            // the end reads it.
                            activity.canTapToCollect = timeZeroNotCollected
                        }
                        1 -> {
                            if (stateChange) {
                                // The local notification for this order is cancelled only on a
                                // real state transition, not on first load.
                                activity.localNotificationManager.cancelNotification(order)
                            }

                            // If either the collection time or the collection state changed, the
                            // order is reloaded instead of animating the redeemer away.
                            val updateSheet = order.hasCollectionTimeChanged || order.hasCollectionStateChanged

                            // Only the status and info cards remain, replacing any extra, reminder
                            // or info rows from the previous state.
                            adapter.setViews(arrayListOf<OrderCardView>(activity.statusCard, activity.infoCard))
                            if (updateSheet) {
                                activity.reloadOrder()
                            } else {
                                // The list scrolls to the top, then the redeem slider fades to
                                // transparent over 250 ms. Its end callback runs once the fade is
                                // done.
                                activity.binding.recyclerView.scrollToPosition(0)
                                val fadeOutListener = AnimatorCallbacks()
                                fadeOutListener.onEnd = CharityOrderAnimationEnd(activity, 3)
                                activity.binding.bottomSheet.orderRedeemer.animate()
                                    .alpha(0f)
                                    .setDuration(250)
                                    .setListener(fadeOutListener)
                                    .start()
                                // The horizontal padding is set to 16 dp with no vertical padding,
                                // once the sheet is no longer in use.
                                activity.binding.recyclerView.setPadding(
                                    ViewUtils.dpToPx(16),
                                    0,
                                    ViewUtils.dpToPx(16),
                                    0,
                                )
                            }
                            // The caller gets the order id and REDEEMED with result code 130, but
                            // only when the state actually changed during this screen's life.
                            if (stateChange) {
                                val returnIntent = Intent()
                                returnIntent.putExtra("orderId", activity.viewModel.getOrderId())
                                returnIntent.putExtra("orderState", OrderState.REDEEMED)
                                activity.setResult(130, returnIntent)
                            }
                            // A collected order can no longer be tapped to collect.
                            activity.canTapToCollect = false

                            // The document URL is looked up only after the order reports that its
                            // pickup document exists.
                            if (order.additionalOrderInformation?.pickupDocumentHasBeenGenerated == true) {
                                val model = activity.viewModel
                                val orderId = order.orderId
                                val documentUrl = Ref.ObjectRef<String?>()
                                // runBlocking holds the calling thread until the loader coroutine
                                // finishes. The loader writes its result into the Ref holder, and
                                // null means no URL.
                                runBlocking(block = PickupDocumentUrlLoader(documentUrl, model, orderId, null))
                                val orderDetailsHelpFreeUrl = documentUrl.element
                                if (orderDetailsHelpFreeUrl != null) {
                                    // The link goes to the first info card in the captured list.
                                    // If there is none, the safe call does nothing.
                                    val infoCard = views.firstOrNull { it is OrderInfoCard } as OrderInfoCard?
                                    infoCard?.setCharityPickupDocumentUrlAndShowLink(orderDetailsHelpFreeUrl)
                                }
                            }
                        }
                        // These four state positions share the finished-order layout: two cards,
                        // the sheet removed, and the list padded like the collected case.
                        2, 5, 11, 6 -> {
                            adapter.setViews(arrayListOf<OrderCardView>(activity.statusCard, activity.infoCard))
                            if (stateChange) {
                                // The animation moves the sheet from its place down by 1.2 times
                                // its height, so it ends fully off-screen. For example, a 400 px
                                // sheet moves 480 px.
                                val animTransition = TranslateAnimation(
                                    0F,
                                    0F,
                                    0F,
                                    (activity.binding.bottomSheet.bottomSheetLayout.height * 1.2).toFloat(),
                                ).apply {
                                    duration = 500
                                    fillAfter = true
                                }

                                // post queues the slide on the sheet's own message queue instead
                                // of starting it within this call.
                                activity.binding.bottomSheet.bottomSheetLayout.post(
                                    BottomSheetAnimationRunnable(activity, animTransition, 1),
                                )

                                // This runnable runs at 500 ms, when the 500 ms slide-out ends.
                                Handler(Looper.getMainLooper()).postDelayed(CharityOrderRunnable(activity, 2), 500)
                                val returnIntent = Intent()
                                returnIntent.putExtra("orderId", activity.viewModel.getOrderId())
                                returnIntent.putExtra("orderState", OrderState.REFUNDED_OR_CANCELLED)
                                // Result code 123 with REFUNDED_OR_CANCELLED is set only when the
                                // state changed while the screen was open.
                                activity.setResult(123, returnIntent)
                            } else {
                                // On first load in this state there is nothing to animate, so the
                                // sheet is simply hidden.
                                activity.binding.bottomSheet.bottomSheetLayout.visibility = View.GONE
                            }
                            activity.binding.recyclerView.scrollToPosition(0)
                            activity.binding.recyclerView.setPadding(
                                ViewUtils.dpToPx(16),
                                0,
                                ViewUtils.dpToPx(16),
                                0,
                            )
                        }
                        3 -> {
                            adapter.setViews(arrayListOf<OrderCardView>(activity.statusCard, activity.infoCard))
                            // In this state the sheet is hidden at once, without animation.
                            activity.binding.bottomSheet.bottomSheetLayout.visibility = View.GONE

                            // Read-only viewers get no popup. Every other delivery in this state
                            // builds and shows a new one.
                            if (!activity.viewModel.isReadOnly()) {
                                val builder = ConfirmPopup(activity)
                                builder.setTitleRes(R.string.order_status_unredeemed_popup_title)

                                // The popup text is built in three parts: the content text plus a
                                // blank line, then the store name and pickup time in bold, then a
                                // blank line and the question.
                                val spannableString = SpannableStringBuilder()
                                spannableString.append(
                                    activity.getString(R.string.order_status_unredeemed_popup_content) + " \n\n",
                                )
                                val boldSpanStart = StyleSpan(Typeface.BOLD)
                                // The length before appending marks where the bold span starts, so
                                // only the store name and pickup time become bold.
                                val start = spannableString.length
                                spannableString.append(
                                    order.storeName + "\n " +
                                        DateTimeUtils.formatPickupTime(activity, order.pickupInterval?.intervalStart),
                                )
                                // INCLUSIVE_EXCLUSIVE stops the span at the current end, so the
                                // question appended next stays regular weight.
                                spannableString.setSpan(
                                    boldSpanStart,
                                    start,
                                    spannableString.length,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
                                )
                                spannableString.append(
                                    "\n\n" + activity.getString(R.string.order_status_unredeemed_popup_question),
                                )
                                // The description is given an immutable SpannedString copy, so the
                                // builder is not shared with the popup.
                                builder.description = SpannedString(spannableString)

                                builder.setPositiveTextRes(R.string.order_status_unredeemed_popup_collected_positive)
                                builder.positiveAction = CharityPopupAction(activity, 7)
                                builder.setNegativeTextRes(R.string.order_status_unredeemed_popup_collected_negative)
                                builder.negativeAction = CharityPopupAction(activity, 8)
                                // The popup cannot be dismissed without a choice, so one of the
                                // two actions always runs.
                                builder.dismissable = false
                                builder.show()
                            }
                        }
                        4 -> {
                            // Two cards, no sheet, and a NOT_COLLECTED result under code 131.
                            // Unlike the branches above, the result is set on every delivery, not
                            // only on transitions.
                            adapter.setViews(arrayListOf<OrderCardView>(activity.statusCard, activity.infoCard))
                            activity.binding.bottomSheet.bottomSheetLayout.visibility = View.GONE

                            val returnIntent = Intent()
                            returnIntent.putExtra("orderId", activity.viewModel.getOrderId())
                            returnIntent.putExtra("orderState", OrderState.NOT_COLLECTED)
                            activity.setResult(131, returnIntent)
                        }
                        else -> {
                            // All remaining state positions show the two cards and run the same
                            // delayed runnable as the first state, 1000 ms later.
                            adapter.setViews(arrayListOf<OrderCardView>(activity.statusCard, activity.infoCard))
                            Handler(Looper.getMainLooper()).postDelayed(CharityOrderRunnable(activity, 0), 1000)
                            // The subscribed flag makes sure the activity joins the event registry
                            // only once, however many times the order is delivered.
                            if (!activity.subscribed) {
                                val registry = activity.getEventRegistry()
                                // Adding to the subscribers happens under the registry's lock.
                                // onSubscribed runs before the flag is set.
                                synchronized(registry) {
                                    registry.subscribers.subscribe(activity)
                                }
                                activity.onSubscribed()
                                activity.subscribed = true
                            }
                        }
                    }

                    // This tracks whichever state was handled. canTapToCollect is only set by the
                    // first two state branches, so the other states report the value left by an
                    // earlier delivery.
                    if (activity.awaitingState) {
                        activity.trackScreenOrder(activity.pendingOrderId, activity.canTapToCollect)
                    }

                    // A fresh vertical layout manager is built on every delivery and replaces the
                    // recycler's previous one before the adapter is attached.
                    val manager = LinearLayoutManager(activity)
                    manager.orientation = LinearLayoutManager.VERTICAL
                    activity.binding.recyclerView.run {
                        layoutManager = manager
                        this.adapter = adapter
                    }
                }
            }
            7 -> {
                val activity = target as ManufacturerOrderActivity
                val order = value as Order?

                activity.getToolbarHolder().dismiss()
                val currentState = order?.state
                if (order == null || currentState == null) {
                    // A null order or state gives a long error toast and an animated close.
                    // Nothing below runs.
                    Toast.makeText(activity, R.string.generic_err_undefined_error, Toast.LENGTH_LONG).show()
                    activity.finishAfterTransition()
                } else {
                    if (order.orderType != OrderType.MANUFACTURER) {
                        // finish() only schedules the close, so the rest of this branch still runs
                        // during this call.
                        activity.finish()
                    }

                    // The uppercased state name is kept for the tracking call at the end of this
                    // branch.
                    activity.state = currentState.name.uppercase(Locale.getDefault())

                    // This is the same transition test as the charity screen. The first delivery
                    // gives false, so status animations are skipped on first load.
                    val stateChange = activity.orderState != null && order.state != activity.orderState
                    activity.orderState = order.state

                    // The item logo is preferred, then the store logo. If neither has a URL, null
                    // is passed to the image loader.
                    val viewPagerImageLink = order.itemLogo?.currentUrl ?: order.storeLogo?.currentUrl

                    ViewUtils.loadImage(viewPagerImageLink, activity.binding.orderStatus.imLogo)

                    activity.binding.orderStatus.tvItemName.text = order.itemName

                    // The container is emptied first, so repeated deliveries do not stack
                    // duplicate track-and-trace buttons.
                    activity.binding.orderStatus.trackAndTraceContainer.removeAllViews()
                    val trackAndTraceUrls = order.additionalOrderInformation?.trackAndTraceUrls
                    if (trackAndTraceUrls != null) {
                        // The counter goes up for every URL, including skipped ones, so labels
                        // follow list position. With valid, invalid, valid URLs the buttons read 1
                        // and 3.
                        var atomicInteger = 0
                        var validUrlPresent = false
                        for (url in trackAndTraceUrls) {
                            atomicInteger++
                            if (ViewUtils.isOnline(activity) && URLUtil.isValidUrl(url)) {
                                // The row is inflated without a parent and not attached, then
                                // added to the container by hand below.
                                ScreenBinding.inflate(LayoutInflater.from(activity), null, false).run {
                                    val number = String.format(
                                        activity.getString(R.string.mnu_order_track_and_trace_button),
                                        atomicInteger,
                                    )
                                    // The numbered label is also passed to the click listener
                                    // along with the order and URL.
                                    button.text = number
                                    button.setOnClickListener(
                                        ClickActionListener(
                                            activity,
                                            order,
                                            url,
                                            number,
                                            1,
                                        ),
                                    )
                                    activity.binding.orderStatus.trackAndTraceContainer.addView(root)
                                }
                                // This is set only when at least one button was actually added.
                                validUrlPresent = true
                            }
                        }
                        if (validUrlPresent) {
                            // The info text's bottom margin is set to zero only when buttons were
                            // added. This code never puts it back.
                            val params = activity.binding.orderStatus.tvInfo.layoutParams as LinearLayout.LayoutParams
                            params.bottomMargin = 0
                        }
                    }

                    activity.binding.orderDetails.run {
                        // The cancel row is shown here. The state branches below may hide it
                        // again.
                        cancelLayout.visibility = View.VISIBLE
                        // The purchase time is formatted and placed into the "purchased on"
                        // template.
                        tvPurchaseDate.text = String.format(
                            activity.getString(R.string.order_list_item_label_purchased_on),
                            DateTimeUtils.formatPurchaseTime(activity, order.timeOfPurchase),
                        )

                        priceLayout.run {
                            // The price area is cleared before its single total-amount row is
                            // added, so repeated deliveries keep one row.
                            removeAllViews()
                            addView(
                                PriceRowView(
                                    activity,
                                    activity.resources.getString(R.string.checkout_view_label_total_amount),
                                    ViewExtensions.formatPrice(order.totalPrice, 1),
                                ),
                            )
                        }

                        // The rating view appears only for rateable orders. itemName must be
                        // non-null here, because !! throws otherwise.
                        if (order.canBeRated) {
                            npsLayout.visibility = View.VISIBLE
                            val npsItems = arrayListOf(
                                NpsItem(
                                    order.orderId,
                                    order.itemName!!,
                                    viewState = RatingViewStateType.ViewStateRating,
                                    canRate = true,
                                ),
                            )
                            // The single rating item is marked before the list is handed to the
                            // view. Its listener receives the same list, the activity and this
                            // binding.
                            activity.updateNpsItem(npsItems[0], false)
                            npsView.setItems(
                                npsItems,
                                0,
                                OrderItemListener(
                                    npsItems,
                                    activity,
                                    this,
                                ),
                            )
                        }

                        val address = order.additionalOrderInformation?.userAddress
                        if (address != null) {
                            addressLayout.visibility = View.VISIBLE
                            // Netherlands and Belgium addresses use street name plus house number.
                            // All other countries use address1 and address2.
                            val addressFirstLine = if (address.country == "NL" || address.country == "BE") {
                                address.streetName
                            } else {
                                address.address1
                            }

                            tvAddressLine1.run {
                                visibility = View.VISIBLE
                                text = addressFirstLine
                            }
                            // For example, house number "12" with no addition gives "12 " trimmed
                            // to "12". If both are null the result is an empty string, and the
                            // second line is hidden.
                            val secondLine = if (address.country == "NL" || address.country == "BE") {
                                "${address.houseNumber.orEmpty()} ${address.houseNumberAddition.orEmpty()}".trim()
                            } else {
                                address.address2
                            }
                            tvAddressLine2.run {
                                // Both null and empty second lines hide the row, so an address
                                // with one line shows no blank gap.
                                if (secondLine.isNullOrEmpty()) {
                                    visibility = View.GONE
                                } else {
                                    visibility = View.VISIBLE
                                    text = secondLine
                                }
                            }
                            // If postal code and city is not present hide the row
                            if (address.postalCode != null &&
                                address.city != null
                            ) {
                                tvPostalCity.visibility = View.VISIBLE

                                val countryName: String? = address.country?.let {
                                    // The ISO code becomes a country name in the device's default
                                    // language, e.g. "DE" gives "Germany" on an English device.
                                    Locale("", it).displayCountry
                                }

                                // Only Italian addresses add the state, after a space, between
                                // city and comma.
                                val state = if (address.country == "IT") {
                                    " " + address.state
                                } else {
                                    ""
                                }

                                // This produces, for example, "10115 Berlin, Germany".
                                activity.binding.orderDetails.tvPostalCity.text =
                                    "${address.postalCode} ${address.city}$state, $countryName"
                            }
                            // If email is not present hide the row
                            val email = address.email
                            if (email != null) {
                                // The email row is only ever made visible here. Nothing in this
                                // branch hides it when the email is missing.
                                emailLayout.visibility = View.VISIBLE
                                tvEmail.text = email
                            }
                            // If phone country code or phone is not present hide the row
                            if (address.phoneCountryCode.isNullOrEmpty()) {
                                phoneLayout.visibility = View.GONE
                            } else {
                                if (address.phone.isNullOrEmpty()) {
                                    phoneLayout.visibility = View.GONE
                                } else {
                                    phoneLayout.visibility = View.VISIBLE
                                    // The phone line shows as "+" followed by the country code, a
                                    // space and the number, e.g. "+45 12345678".
                                    tvPhone.text = "+${address.phoneCountryCode} ${address.phone}"
                                }
                            }
                            // The delivery note depends on country: hidden for NL and BE,
                            // pickup-only text for DK, home-and-pickup text for every other
                            // country or a null country.
                            when (address.country) {
                                "NL", "BE" -> tvDeliveryInfo.visibility = View.GONE
                                "DK" -> {
                                    tvDeliveryInfo.visibility = View.VISIBLE
                                    tvDeliveryInfo.text =
                                        activity.resources.getString(R.string.mnu_checkout_overview_delivery_details_pickup)
                                }
                                else -> {
                                    tvDeliveryInfo.visibility = View.VISIBLE
                                    tvDeliveryInfo.text =
                                        activity.resources.getString(R.string.mnu_checkout_overview_delivery_details_home_and_pickup)
                                }
                            }
                        }
                        // The quantity is placed into the same quantity template the charity
                        // screen uses.
                        tvQuantity.text = String.format(
                            activity.getString(R.string.order_status_quantity),
                            order.quantity,
                        )
                    }

                    // The help button is visible only when the order says support is available.
                    activity.binding.orderDetails.btnNeedHelp.visibility =
                        if (order.isSupportAvailable) View.VISIBLE else View.GONE
                    activity.binding.orderDetails.tvItemName.text = order.itemName
                    // The cancel action handler is given the current order, so it acts on the
                    // order from this delivery.
                    ViewExtensions.onClick(
                        activity.binding.orderDetails.tvCancelAction,
                        ManufacturerOrderButtonHandler(activity, order),
                    )
                    ViewExtensions.onClick(
                        activity.binding.orderDetails.btnNeedHelp,
                        ManufacturerOrderAction(activity, 2),
                    )
                    // The info and expander handlers both get the order. They are told apart only
                    // by their last argument.
                    ViewExtensions.onClick(
                        activity.binding.orderStatus.info,
                        ManufacturerOrderButtonHandler(activity, order, 1),
                    )
                    ViewExtensions.onClick(
                        activity.binding.orderStatus.expanderBtn,
                        ManufacturerOrderButtonHandler(activity, order, 2),
                    )

                    val pager = activity.binding.pagerLayout.viewPager
                    pager.run {
                        // Up to three pages on each side of the current one are kept alive. A new
                        // paging adapter is created on every delivery.
                        offscreenPageLimit = 3
                        adapter = ManufacturerPagingAdapter(1, activity)
                    }
                    // false turns off automatic tab refresh when the pager's adapter changes.
                    activity.binding.pagerLayout.tabs.setupWithViewPager(pager, false)

                    when (order.state) {
                        OrderState.ACTIVE -> {
                            activity.binding.orderDetails.run {
                                cancelLayout.visibility = View.VISIBLE
                                tvCancelInfo.text = activity.getString(R.string.mnu_order_info_active_v2)
                                // For an active order the cancel action is shown in red, and the
                                // order id row is visible.
                                tvCancelAction.setTextColor(ContextCompat.getColor(activity, R.color.red_40))
                                tvCancelAction.text = activity.getString(R.string.mnu_order_cancel_order)
                                idLayout.visibility = View.VISIBLE
                                tvOrderId.text = order.orderId
                            }

                            activity.binding.orderStatus.run {
                                tvInfo.visibility = View.VISIBLE
                                tvInfo.text = tvInfo.context.getString(R.string.mnu_order_blue_info_active)
                            }

                            // The green status animates only on a real transition. First load sets
                            // it directly.
                            activity.animateStatus(
                                icon = R.drawable.system_icon_order_status_collected,
                                title = R.string.order_status_state_active_manufacturer,
                                color = R.color.green_50,
                                animate = stateChange,
                            )
                        }
                        OrderState.REFUNDED_OR_CANCELLED,
                        OrderState.REFUND_FAILED,
                        OrderState.CANCELLED,
                        OrderState.REFUNDED,
                        -> {
                            activity.binding.orderDetails.run {
                                // Cancelled or refunded orders cannot be cancelled, so the cancel
                                // row is hidden while the order id stays visible.
                                cancelLayout.visibility = View.GONE
                                tvOrderId.text = order.orderId
                                idLayout.visibility = View.VISIBLE
                            }

                            if (stateChange) {
                                val returnIntent = Intent()
                                returnIntent.putExtra("orderId", activity.viewModel.getOrderId())
                                returnIntent.putExtra("orderState", OrderState.REFUNDED_OR_CANCELLED)
                                // Result code 123 with REFUNDED_OR_CANCELLED, the same pair the
                                // charity screen uses for these states.
                                activity.setResult(123, returnIntent)

                                activity.binding.orderStatus.apply {
                                    // Removing the layout transition turns off automatic layout
                                    // animations, so only the fades below animate.
                                    statusLayout.layoutTransition = null
                                    tvInfo.visibility = View.VISIBLE

                                    // The status text fades out over 500 ms after a 500 ms delay.
                                    // Its end callback gets the cancelled title.
                                    val statusAnimator = tvStatus.animate()
                                        .alpha(0F)
                                        .setDuration(500)
                                    val statusListener = AnimatorCallbacks()
                                    statusListener.onEnd =
                                        StatusAnimationEnd(this, activity, R.string.order_status_state_cancelled, 0)
                                    statusAnimator.setListener(statusListener).setStartDelay(500)

                                    // The icon fades on the same timing. Its end callback gets the
                                    // cancelled icon.
                                    val iconAnimator = statusIcon.animate()
                                        .alpha(0F)
                                        .setDuration(500)
                                    val iconListener = AnimatorCallbacks()
                                    iconListener.onEnd =
                                        StatusAnimationEnd(this, activity, R.drawable.system_icon_order_status_cancelled, 1)
                                    iconAnimator.setListener(iconListener).setStartDelay(500)
                                }
                            }

                            // animateStatus runs on every delivery in these states. It is told to
                            // animate only when the state just changed.
                            activity.animateStatus(
                                background = R.drawable.order_status_state_red_background,
                                icon = R.drawable.system_icon_order_status_cancelled,
                                title = R.string.order_status_state_cancelled,
                                animate = stateChange,
                            )

                            activity.binding.orderStatus.tvInfo.visibility = View.VISIBLE
                            // The generic red cancellation text is the default. The payment-state
                            // cases below may replace it.
                            activity.binding.orderStatus.tvInfo.text =
                                activity.getString(R.string.order_status_cancellation_info_text)
                            activity.binding.orderStatus.tvInfo.setTextColor(ContextCompat.getColor(activity, R.color.red_40))

                            // Money-lifted and money-returned texts include the expected bank
                            // days. Voucher texts do not. A null payment state shows the waiting
                            // text, and any other state keeps the default.
                            when (order.paymentState) {
                                PaymentState.MONEY_RESERVATION_LIFTED -> {
                                    if (order.cancellingEntity == CancellingEntity.STORE) {
                                        activity.binding.orderStatus.tvInfo.text = String.format(
                                            activity.getString(R.string.order_status_reversal_reservation_lifted_store_cancel),
                                            order.expectedBankDays,
                                        )
                                    } else {
                                        activity.binding.orderStatus.tvInfo.text = String.format(
                                            activity.getString(R.string.order_status_reversal_reservation_lifted_user_cancel),
                                            order.expectedBankDays,
                                        )
                                    }
                                }
                                PaymentState.MONEY_PAID_TO_CUSTOMER -> {
                                    if (order.cancellingEntity == CancellingEntity.STORE) {
                                        activity.binding.orderStatus.tvInfo.text = String.format(
                                            activity.getString(R.string.order_status_reversal_money_returned_store_cancel),
                                            order.expectedBankDays,
                                        )
                                    } else {
                                        activity.binding.orderStatus.tvInfo.text = String.format(
                                            activity.getString(R.string.order_status_reversal_money_returned_user_cancel),
                                            order.expectedBankDays,
                                        )
                                    }
                                }
                                PaymentState.VOUCHER_REINSTATED -> {
                                    if (order.cancellingEntity == CancellingEntity.STORE) {
                                        activity.binding.orderStatus.tvInfo.text =
                                            activity.getString(R.string.order_status_reversal_voucher_reinstated_store_cancel)
                                    } else {
                                        activity.binding.orderStatus.tvInfo.text =
                                            activity.getString(R.string.order_status_reversal_voucher_reinstated_user_cancel)
                                    }
                                }
                                null -> activity.binding.orderStatus.tvInfo.text =
                                    activity.getText(R.string.order_status_cancel_refund_waiting)
                                else -> {}
                            }

                            activity.binding.orderStatus.run {
                                // The expander and the payment-status steps are shown for every
                                // cancelled or refunded order.
                                expanderBtn.visibility = View.VISIBLE
                                paymentStatusLayout.visibility = View.VISIBLE
                            }
                            // A reinstated voucher uses the cancellation time for both steps, sets
                            // no expected step, and hides the completed row and info icon.
                            if (order.paymentState == PaymentState.VOUCHER_REINSTATED) {
                                activity.setReceivedStep(
                                    R.string.order_status_reversal_cancel_received,
                                    DateTimeUtils.formatDate(order.cancelledOrRefundedAtUtc),
                                )
                                activity.setProcessedStep(
                                    R.string.order_status_reversal_voucher_processed,
                                    order.cancelledOrRefundedAtUtc,
                                )

                                activity.binding.orderStatus.run {
                                    completedIcon.visibility = View.GONE
                                    tvCompletedTitle.visibility = View.GONE
                                    tvCompletedDate.visibility = View.GONE
                                    bottomLine.visibility = View.GONE
                                    info.visibility = View.GONE
                                }
                            } else {
                                // For other payment states, the steps depend on the order state. A
                                // combined REFUNDED_OR_CANCELLED state sets no steps here.
                                when (order.state) {
                                    OrderState.REFUND_FAILED, OrderState.REFUNDED -> {
                                        val supportReqCreatedAtUtc = order.supportReqCreatedAtUtc
                                        // The support request time is used when present, otherwise
                                        // the cancellation time.
                                        activity.setReceivedStep(
                                            R.string.order_status_reversal_support_req_received,
                                            DateTimeUtils.formatDate(
                                                supportReqCreatedAtUtc ?: order.cancelledOrRefundedAtUtc,
                                            ),
                                        )
                                        activity.setProcessedStep(
                                            R.string.order_status_reversal_refund_processed,
                                            order.cancelledOrRefundedAtUtc,
                                        )
                                        // The expected-arrival step is added only when a
                                        // cancellation time exists to count bank days from.
                                        order.cancelledOrRefundedAtUtc?.let {
                                            activity.setExpectedStep(order.expectedBankDays, it)
                                        }
                                        activity.binding.orderStatus.tvRefundedDate.text =
                                            DateTimeUtils.formatDate(order.cancelledOrRefundedAtUtc)
                                    }
                                    OrderState.CANCELLED -> {
                                        // User and store cancellations differ only in the
                                        // received-step label. ADMIN prefers the support request
                                        // time. Any other entity sets no steps.
                                        when (order.cancellingEntity) {
                                            CancellingEntity.USER -> {
                                                activity.setReceivedStep(
                                                    R.string.order_status_reversal_cancel_received,
                                                    DateTimeUtils.formatDate(order.cancelledOrRefundedAtUtc),
                                                )
                                                activity.setProcessedStep(
                                                    R.string.order_status_reversal_cancel_processed,
                                                    order.cancelledOrRefundedAtUtc,
                                                )
                                                order.cancelledOrRefundedAtUtc?.let {
                                                    activity.setExpectedStep(order.expectedBankDays, it)
                                                }
                                            }
                                            CancellingEntity.STORE -> {
                                                activity.setReceivedStep(
                                                    R.string.order_status_reversal_cancel_received_by_store,
                                                    DateTimeUtils.formatDate(order.cancelledOrRefundedAtUtc),
                                                )
                                                activity.setProcessedStep(
                                                    R.string.order_status_reversal_cancel_processed,
                                                    order.cancelledOrRefundedAtUtc,
                                                )
                                                order.cancelledOrRefundedAtUtc?.let {
                                                    activity.setExpectedStep(order.expectedBankDays, it)
                                                }
                                            }
                                            CancellingEntity.ADMIN -> {
                                                // If a support request exists, its time and label
                                                // are used. Otherwise the admin-cancel label with
                                                // the cancellation time.
                                                order.supportReqCreatedAtUtc?.let {
                                                    activity.setReceivedStep(
                                                        R.string.order_status_reversal_support_req_received,
                                                        DateTimeUtils.formatDate(it),
                                                    )
                                                } ?: run {
                                                    activity.setReceivedStep(
                                                        R.string.order_status_reversal_cancel_received_by_admin,
                                                        DateTimeUtils.formatDate(order.cancelledOrRefundedAtUtc),
                                                    )
                                                }
                                                activity.setProcessedStep(
                                                    R.string.order_status_reversal_cancel_processed,
                                                    order.cancelledOrRefundedAtUtc,
                                                )
                                                order.cancelledOrRefundedAtUtc?.let {
                                                    activity.setExpectedStep(order.expectedBankDays, it)
                                                }
                                            }
                                            else -> {}
                                        }
                                    }
                                    else -> {}
                                }
                            }
                        }
                        OrderState.SHIPPED,
                        OrderState.REDEEMED,
                        -> {
                            activity.binding.orderDetails.run {
                                cancelLayout.visibility = View.VISIBLE
                                tvCancelInfo.text = activity.getString(R.string.mnu_order_info_shipped)
                                // Shipped or redeemed orders keep the cancel row but show the
                                // shipped text, a gray icon and no cancel action.
                                cancelIcon.setImageDrawable(
                                    ResourcesCompat.getDrawable(
                                        activity.resources,
                                        R.drawable.ic_cancel_gray,
                                        null,
                                    ),
                                )
                                tvCancelAction.visibility = View.GONE
                                idLayout.visibility = View.VISIBLE
                                tvOrderId.text = order.orderId
                            }

                            activity.binding.orderStatus.run {
                                tvInfo.visibility = View.VISIBLE
                                tvInfo.text = tvInfo.context.getString(R.string.mnu_order_blue_info_active)
                            }

                            // This is the same green status and animation rule as an active order.
                            activity.animateStatus(
                                icon = R.drawable.system_icon_order_status_collected,
                                title = R.string.order_status_state_active_manufacturer,
                                color = R.color.green_50,
                                animate = stateChange,
                            )
                        }
                        else -> {}
                    }

                    if (activity.awaitingState) {
                        // Tracking sends the uppercased state string. The second argument is
                        // always false on this screen.
                        activity.trackScreenOrder(activity.state, false)
                    }
                }
            }
            8 -> {
                val activity = target as AccountDetailsActivity
                // The delivered user data is only cast. Every field below is re-read from the view
                // model's current user data or from the repository.
                value as UserData

                val binding = activity.binding
                val nameBinding = binding.nameItem as MenuItemView
                // A blank or null name shows the optional-name text, lowercased and wrapped in
                // parentheses, e.g. "Optional" becomes "(optional)".
                val name = activity.viewModel.getUserData().value?.name
                nameBinding.setSubTitle(
                    if (name.isNullOrBlank()) {
                        "(" + activity.resources.getString(R.string.profile_edit_name_optional)
                            .lowercase(Locale.getDefault()) + ")"
                    } else {
                        activity.viewModel.getUserData().value?.name
                    },
                )
                val emailBinding = binding.emailItem as MenuItemView
                emailBinding.setSubTitle(activity.viewModel.getUserData().value?.email)
                val phoneBinding = binding.phoneItem as MenuItemView
                val model = activity.viewModel
                phoneBinding.setSubTitle(
                    if (model.getUserData().value?.phoneNumber != null) {
                        val phoneCountryCode = if (model.getUserData().value?.phoneCountryCode != null) {
                            model.getUserData().value?.phoneCountryCode
                        } else {
                            model.userRepository.getUserSettings().phoneCountryCodeSuggestion
                        }
                        // "+" is removed from both parts, then one "+" is put in front. For
                        // example, code "+45" and number "12345678" give "+4512345678", formatted
                        // using the user's country code as the default region.
                        val phoneNumber = model.getUserData().value?.phoneNumber!!.replace("+", "")
                        val countryCode = phoneCountryCode?.replace("+", "") ?: ""
                        PhoneNumberUtils.formatNumber(
                            "+" + countryCode + phoneNumber,
                            model.getUserData().value?.countryCode,
                        )
                    } else {
                        ""
                    },
                )
                val countryBinding = binding.countryItem as MenuItemView
                val countryModel = activity.viewModel
                // A missing ISO code gives a null subtitle. Any exception while reading the
                // profile or building the name shows the unknown-country text instead.
                val countryName = try {
                    val countryIso = countryModel.userRepository.getUserProfile().countryIso
                    if (countryIso != null) Locale("", countryIso).displayCountry else null
                } catch (e: Exception) {
                    activity.getString(R.string.country_unknown)
                }
                countryBinding.setSubTitle(countryName)
                val birthdayBinding = binding.birthdayItem as MenuItemView
                val birthDate = activity.viewModel.userRepository.getUserProfile().birthDate ?: ""
                birthdayBinding.setSubTitle(
                    if (birthDate.isNotEmpty()) {
                        // The birth date must match yyyy-MM-dd. Any other text throws
                        // DateTimeParseException, which is not caught here.
                        val date = LocalDate.parse(birthDate, DateTimeFormatter.ofPattern("yyyy-MM-dd"))
                        // The month is turned into a zero-based value, e.g. "1990-03-15" gives
                        // year 1990, month 2, day 15.
                        DateTimeUtils.formatBirthDate(date.year, date.month.value - 1, date.dayOfMonth)
                    } else {
                        ""
                    },
                )

                val userAddresses = activity.viewModel.getUserData().value?.userAddresses
                // With no addresses, all three address rows are cleared.
                if (userAddresses.isNullOrEmpty()) {
                    (activity.binding.homeAddressItem as MenuItemView).setSubTitle("")
                    (activity.binding.workAddressItem as MenuItemView).setSubTitle("")
                    (activity.binding.otherAddressItem as MenuItemView).setSubTitle("")
                } else {
                    // Each address fills its type's row from address1. A later address of the same
                    // type overwrites an earlier one.
                    for (address in userAddresses) {
                        when (address?.userAddressType) {
                            UserAddressType.HOME ->
                                (activity.binding.homeAddressItem as MenuItemView).setSubTitle(address?.address1)
                            UserAddressType.WORK ->
                                (activity.binding.workAddressItem as MenuItemView).setSubTitle(address?.address1)
                            UserAddressType.OTHER ->
                                (activity.binding.otherAddressItem as MenuItemView).setSubTitle(address?.address1)
                            else -> {}
                        }
                    }
                    // associateBy keeps the last address per type. It is used here only to find
                    // which types are missing.
                    val addressesByType = userAddresses.filterNotNull().associateBy { it.userAddressType }.toMap()

                    // Rows for missing types are cleared, so an address deleted since the last
                    // delivery does not leave an old subtitle.
                    if (!addressesByType.containsKey(UserAddressType.HOME)) {
                        (activity.binding.homeAddressItem as MenuItemView).setSubTitle("")
                    }
                    if (!addressesByType.containsKey(UserAddressType.WORK)) {
                        (activity.binding.workAddressItem as MenuItemView).setSubTitle("")
                    }
                    if (!addressesByType.containsKey(UserAddressType.OTHER)) {
                        (activity.binding.otherAddressItem as MenuItemView).setSubTitle("")
                    }
                }

                // The account-details screen event is tracked on every delivery of user data, not
                // only on the first.
                activity.viewModel.analytics.track(AnalyticsEvent.TEMP_SCREEN_ACCT_DETAILS)
                val genderBinding = binding.genderItem as MenuItemView
                val gender = activity.viewModel.userRepository.getUserProfile().gender
                // Gender and dietary rows show their resource strings, or a null subtitle when the
                // profile has no value.
                genderBinding.setSubTitle(if (gender != null) activity.getString(gender.res) else null)
                val dietaryBinding = binding.dietaryItem as MenuItemView
                val dietary = activity.viewModel.userRepository.getUserProfile().dietary
                dietaryBinding.setSubTitle(if (dietary != null) activity.getString(dietary.res) else null)
            }
            9 -> {
                val activity = target as EditAddressActivity
                val countries = value as ArrayList<Country>

                // A new country popup replaces the previous one on every delivery. Unlike the
                // terms sheet, an empty list is not checked here.
                activity.countryPopup = CountryPopup(activity, countries, androidx.databinding.h_2(2, activity))
            }
            10 -> {
                val activity = target as HiddenStoresActivity
                val route = value as BaseRoute
                // Same as the route handling for the help screen, except this activity is not
                // finished, so Back returns to it.
                if (route is ActivityRoute) {
                    activity.startActivity(route.createIntent(activity))
                    activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
                }
            }
            11 -> {
                val fragment = target as StoreSignupFragment
                val countries = value as ArrayList<Country>

                // The popup is stored first. The country field's click handler is attached next
                // and opens it.
                fragment.countryPopup = CountryPopup(fragment.context, countries, androidx.databinding.h_2(3, fragment))
                val countryField = fragment.binding!!.countryField as TextView
                ViewExtensions.onClick(countryField, StoreSignupAction(fragment, 1))

                val selectedCountry = fragment.viewModel.selectedCountry
                // A previously chosen country is shown again when the list arrives. With none
                // chosen, the field keeps its current text.
                if (selectedCountry != null) {
                    (fragment.binding!!.countryField as TextView).text = selectedCountry.displayName
                }

                // Validation runs last, after the country field has been filled in.
                fragment.validateForm()
            }
            else -> {
                // target is cast to a one-argument function. The cast is unchecked, so a wrong
                // target type only fails when it is invoked.
                val onEventUnhandled = target as (Any) -> Unit
                // A null holder is ignored completely.
                val event = value as ValueHolder?

                if (event != null) {
                    var content: Any? = null
                    if (!event.hasBeenHandled) {
                        // The holder is marked handled before its content is read. A second
                        // observer, or a redelivery of the same holder, gets null content and
                        // calls nothing.
                        event.hasBeenHandled = true
                        content = event.content
                    }
                    // If the content is null, the holder is still marked handled, but the callback
                    // is not invoked.
                    if (content != null) {
                        onEventUnhandled.invoke(content)
                    }
                }
            }
        }
    }
}
