/*
 * Routes clicks from the discover dialogs into the view-model of the owning fragment. The kind
 * fixed at construction picks one of three branches, and each branch dismisses the dialog. Kind 0
 * records in per-user settings that the loyalty card welcome dialog was seen, then tracks a popup
 * hide. Kind 1 accepts a pending referral and records ready coupon pairs or triples. Any other
 * kind extends or declines the referral instead.
 */
package app.discover

import android.view.View
import androidx.core.content.edit
import app.AppPreferences2
import app.AppPreferences
import tracking.AnalyticsParam
import tracking.TrackingEvent

// Click handler for the discover dialogs; [kind] selects which button action runs.
class DialogClickListener : View.OnClickListener {
    private val fragment: DiscoverFragment
    private val kind: Int
    private val dialog: androidx.appcompat.app.AlertDialog

    /**
     * This constructor always sets kind 0, so clicks run the loyalty-dialog branch.
     */
    constructor(dialog: androidx.appcompat.app.AlertDialog, fragment: DiscoverFragment) {
        kind = 0
        this.fragment = fragment
        this.dialog = dialog
    }

    constructor(fragment: DiscoverFragment, dialog: androidx.appcompat.app.AlertDialog, kind: Int) {
        this.kind = kind
        this.fragment = fragment
        this.dialog = dialog
    }

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                dialog.dismiss()
                AppPreferences2.usersettings.edit {
                    // The user id is loaded from settings only when it is not cached yet. If it is
                    // still null, the string concatenation produces a key starting with "null".
                    if (AppPreferences2.currentUserId == null) {
                        AppPreferences2.currentUserId =
                            AppPreferences2.settings.getString("currentUserId", null)
                    }
                    putBoolean(
                        AppPreferences2.currentUserId + "_loyaltyCardWelcomeDialogSeen",
                        true
                    )
                }
                // The hide is tracked after the preference edit block has been applied.
                fragment.discoverViewModel.trackHideLoyalty(HideLoyaltyType.POPUP)
            }
            1 -> {
                val viewModel = fragment.discoverViewModel
                // The referral state changes only while a response is pending. Otherwise only the
                // coupon checks run.
                if (viewModel.isAwaitingReferralResponse) {
                    viewModel.updateReferralState(ReferralAcceptanceState.ACCEPTED)
                }
                // The pair and triple checks are independent. When both are ready, both are
                // tracked and mutableReferral is set to true twice.
                if (viewModel.isCouponPairReady) {
                    AppPreferences.trackCouponPair()
                    viewModel.mutableReferral.value = true
                }
                if (viewModel.isCouponTripleReady) {
                    AppPreferences.trackCouponTriple()
                    viewModel.mutableReferral.value = true
                }
                dialog.dismiss()
                // The invite is tracked with source "PopUp" after dismissal. This happens whether
                // or not any referral or coupon state applied.
                fragment.discoverViewModel.eventTrackingManager
                    .trackEvent(TrackingEvent.ACTION_INVITE_FRIENDS, AnalyticsParam.SOURCE, "PopUp")
            }
            else -> {
                val viewModel = fragment.discoverViewModel
                if (viewModel.isAwaitingReferralResponse) {
                    // The first dismissal of an AWAITING_RESPONSE referral extends the response
                    // time, and any other pending state is declined. Unlike kind 1, this branch
                    // never sets mutableReferral, though ready coupons are still tracked.
                    if (viewModel.referralState == ReferralAcceptanceState.AWAITING_RESPONSE) {
                        viewModel.updateReferralState(ReferralAcceptanceState.RESPONSE_TIME_EXTENDED)
                    } else {
                        viewModel.updateReferralState(ReferralAcceptanceState.DECLINED)
                    }
                }
                if (viewModel.isCouponPairReady) {
                    AppPreferences.trackCouponPair()
                }
                if (viewModel.isCouponTripleReady) {
                    AppPreferences.trackCouponTriple()
                }
                dialog.dismiss()
            }
        }
    }
}
