/*
 * One back-press handler shared by many screens: kind picks the screen type, and target is cast to
 * that type. The callback is created enabled, so once registered it takes over back presses. Most
 * kinds just close the screen, some with animation or navigate-up options. Others check state
 * first: pending tracking consent, unsaved notification settings, onboarding voucher flows, store
 * login completion and web view history. kind and target must match or the cast throws, and any
 * kind above 18 is treated as WebViewActivity.
 */
package app.ui

import androidx.activity.OnBackPressedCallback
import app.checkout.overview.ConfirmPopup
import app.navigation.close
import app.notifications.ConfirmExitAction
import tracking.AnalyticsParam
import tracking.TrackingEvent
import storelogin.StoreLoginBaseFragment
import util.ViewUtils
import app.ui2.ActivityAction
import app.ui2.MainActivityNavigator
import com.app.tgtg.R
import com.app.tgtg.activities.tabmepage.impact.moneysaved.MoneySavedActivity
import com.app.tgtg.activities.tabmepage.impact.orderList.OrderListActivity
import com.app.tgtg.activities.tabmepage.legal.LegalActivity
import com.app.tgtg.activities.tabmepage.legal.privacy.privacyaction.PrivacyActionActivity
import com.app.tgtg.activities.tabmepage.legal.privacy.trackingconsent.TrackingConsentActivity
import com.app.tgtg.activities.tabmepage.legal.privacy.trackingconsent.TrackingConsentDetailActivity
import com.app.tgtg.activities.tabmepage.settings.SettingsActivity
import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.AccountDetailsActivity
import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.edit.EditDataActivity
import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.edit.address.EditAddressActivity
import com.app.tgtg.activities.tabmepage.settings.hiddenstores.HiddenStoresActivity
import com.app.tgtg.activities.tabmepage.settings.notificationsettings.NotificationSettingsActivity
import com.app.tgtg.activities.tabmepage.settings.paymentdetail.PaymentDetailActivity
import com.app.tgtg.activities.tabmepage.settings.paymentdetail.vouchers.VoucherClaimedActivity
import com.app.tgtg.activities.tabmepage.settings.paymentdetail.vouchers.addvoucher.AddVoucherActivity
import com.app.tgtg.activities.tabmepage.settings.paymentdetail.vouchers.voucherdetail.VoucherDetailActivity
import com.app.tgtg.activities.tabmepage.storelogin.StoreLoginActivity
import com.app.tgtg.activities.tabmepage.userreferral.InviteFriendsActivity
import com.app.tgtg.activities.webview.WebViewActivity

class NavigationBackCallback(
    private val kind: Int,
    private val target: Any,
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        when (kind) {
            0 -> (target as MoneySavedActivity).close(animated = true)
            1 -> (target as OrderListActivity).close(animated = true)
            2 -> (target as LegalActivity).close()
            3 -> (target as PrivacyActionActivity).close()
            4 -> (target as TrackingConsentActivity).run {
                // With no consent pending, the screen just finishes with a left-to-right slide.
                if (!viewModel.isConsentPending()) {
                    finish()
                    overridePendingTransition(
                        R.anim.slide_in_from_left_to_right,
                        R.anim.slide_out_from_left_to_right,
                    )
                } else {
                    // A back press while consent is pending counts as declining. It is recorded
                    // and saved, and synced only if saving left it still pending.
                    viewModel.setConsentGiven(false)
                    viewModel.saveConsent()
                    if (viewModel.isConsentPending()) {
                        viewModel.syncConsent()
                    }
                    // The consent is marked handled and the opt-in event is tracked with "Back" as
                    // its value, both before the screen closes.
                    viewModel.markConsentHandled()
                    eventTrackingManager.track(TrackingEvent.ACTION_TRACKING_OPTIN, AnalyticsParam.OPT_IN, "Back")
                    handleClose()
                    finish()
                }
            }
            5 -> (target as TrackingConsentDetailActivity).close()
            6 -> (target as SettingsActivity).close()
            7 -> (target as AccountDetailsActivity).close()
            8 -> (target as EditDataActivity).close(selfNavigateUp = true)
            9 -> (target as EditAddressActivity).close(selfNavigateUp = true)
            10 -> (target as HiddenStoresActivity).close(animated = true)
            11 -> (target as NotificationSettingsActivity).run {
                // Unsaved changes: ask before leaving
                if (binding.saveButton.isEnabled) {
                    ConfirmPopup(this).apply {
                        setTitleRes(R.string.notification_settings_confirm_exit_alert_title)
                        setDescriptionRes(R.string.notification_settings_confirm_exit_alert_description)
                        setPositiveTextRes(R.string.notification_settings_confirm_exit_alert_positive_btn)
                        // The positive button passes 0 and the negative passes 1 to
                        // ConfirmExitAction, which decides what each does.
                        positiveAction = ConfirmExitAction(this@run, 0)
                        setNegativeTextRes(R.string.notification_settings_confirm_exit_alert_negative_btn)
                        negativeAction = ConfirmExitAction(this@run, 1)
                    }.show()
                } else {
                    // Reached when the save button is disabled.
                    close(animated = true)
                }
            }
            12 -> (target as PaymentDetailActivity).close(selfNavigateUp = true)
            13 -> (target as VoucherClaimedActivity).run {
                // Only an explicit true counts as onboarding; a missing or false value just closes
                // the screen.
                if (viewModel.savedStateHandle.get<Boolean>("IS_ONBOARDING") == true) {
                    // During onboarding, back opens the main screen with FORCE_SHOW_DISCOVER and
                    // clears the task instead of returning to the previous screen.
                    MainActivityNavigator(this).apply {
                        action = ActivityAction.FORCE_SHOW_DISCOVER
                        clearTask = true
                    }.start()
                } else {
                    close(animated = true)
                }
            }
            14 -> (target as AddVoucherActivity).run {
                // Unlike kinds 13 and 15, the onboarding check here comes from the view model
                // rather than the "IS_ONBOARDING" saved-state key.
                if (viewModel.isOnboarding()) {
                    MainActivityNavigator(this).apply {
                        action = ActivityAction.FORCE_SHOW_DISCOVER
                        clearTask = true
                    }.start()
                } else {
                    close(selfNavigateUp = true, animated = true)
                }
            }
            15 -> (target as VoucherDetailActivity).run {
                if (viewModel.savedStateHandle.get<Boolean>("IS_ONBOARDING") == true) {
                    MainActivityNavigator(this).apply {
                        action = ActivityAction.FORCE_SHOW_DISCOVER
                        clearTask = true
                    }.start()
                } else {
                    close(animated = true)
                }
            }
            16 -> (target as StoreLoginActivity).close()
            17 -> (target as StoreLoginBaseFragment).run {
                // requireActivity throws if the fragment is no longer attached to an activity.
                finishIfDone(ViewUtils.findNavController(this), requireActivity())
            }
            18 -> (target as InviteFriendsActivity).close(animated = true)
            else -> (target as WebViewActivity).run {
                // Each back press steps back one page until the web view has no history left.
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack()
                } else if (isTaskRoot) {
                    MainActivityNavigator(this).apply {
                        setFromWidget(false)
                    }.start()
                } else {
                    // Otherwise the screen finishes with the same left-to-right slide used by kind
                    // 4.
                    overridePendingTransition(R.anim.slide_in_from_left_to_right, R.anim.slide_out_from_left_to_right)
                    finish()
                }
            }
        }
    }
}
