/*
 * Handles one splash-screen callback, with the handler chosen by the type number fixed at
 * construction: 0 reads the input as deep-link data, 1 as update info, and any other value as a
 * Boolean for the resume step. Deep-link data may leave a voucher code or an invitation id in app
 * preferences. Update info with status 3 starts an update through the activity's update manager.
 * The resume step reopens a recent payment, replays a stored deep link, redirects, or shows the
 * update-required screen.
 */
package app.login2

import com.app.tgtg.activities.donations.DonationActivity
import android.content.IntentSender
import android.content.Intent
import android.net.Uri
import com.app.tgtg.R
import com.app.tgtg.activities.login.SplashActivity
import java.util.concurrent.TimeUnit
import app.AppPreferences
import app.payment.ResumePaymentData
import app.navigation.Navigator
import app.deeplink.AddVoucherDeepLink
import app.deeplink.DeepLink
import app.deeplink.ReferralDeepLink
import app.deeplink.InvitationDeepLink
import app.discover.ReferralAcceptanceState
import app.links.DeepLinkData
import logging.Logger2
import app.screens.ActivityExtensions
import app.update.UpdateInfo

class SplashDeepLinkHandler(
    private val activity: SplashActivity,
    private val type: Int,
): ((Any?) -> Unit) {
    /**
     * Every throwable from parsing or preference writes is logged as a warning and swallowed, so a
     * bad link cannot stop the splash flow.
     */
    private fun handleDeepLinkData(data: DeepLinkData?) {
        try {
            // Nothing is stored when featureFlags do not report disabled or no data arrived.
            if (!activity.model().config.featureFlags.isDisabled() || data ==
                null
            ) {
                return
            }
            // A missing deep link or uri string yields null and ends the method with nothing
            // written.
            val deepLinkUri: Uri? = data.deepLink?.uri?.let { Uri.parse(it) }
            if (deepLinkUri == null) {
                return
            }
            // The uri is parsed once for the voucher check and again below for the invitation
            // check; a link of neither type writes nothing.
            val incomingLink = Navigator.parseDeepLink(deepLinkUri)
            val addVoucherLink = incomingLink as? AddVoucherDeepLink
            try {
                if (addVoucherLink != null) {
                    AppPreferences.appsettings.edit()
                        .putString(
                            "deeplink_voucher_code",
                            addVoucherLink.code,
                        )
                        .apply()
                }
                val invitationLink = Navigator.parseDeepLink(deepLinkUri) as?
                    InvitationDeepLink
                if (invitationLink != null) {
                    AppPreferences.appsettings.edit()
                        .putString(
                            "deeplink_invitation_external_id",
                            invitationLink.externalId,
                        )
                        .apply()
                }
            } catch (throwable: Throwable) {
                Logger2.warn("Exception Ignored: " + throwable.message)
            }
        } catch (throwable: Throwable) {
            Logger2.warn("Exception Ignored: " + throwable.message)
        }
    }

    private fun handleUpdateInfo(info: UpdateInfo) {
        // Statuses other than 3 do nothing, and a SendIntentException from starting the update is
        // logged as an error instead of propagating.
        if (info.status == 3) {
            try {
                activity.updateManager.startUpdate(
                    info,
                    1,
                    activity,
                    1268,
                )
            } catch (e: IntentSender.SendIntentException) {
                Logger2.error(e)
            }
        }
    }

    /**
     * Exactly one outcome is chosen, checked in order: resume a payment, replay a stored deep
     * link, redirect, or show the update-required screen when the flags do not report disabled.
     */
    private fun handleResume(ignored: Boolean) {
        if (activity.model().config.featureFlags.isDisabled()) {
            // A zero initTime skips resuming. Otherwise the payment resumes only within 12
            // minutes: one started 10 minutes ago (600000 ms, under 720000 ms) resumes, while one
            // started 13 minutes ago falls through to the deep-link check.
            val initialisedTime: Long = ResumePaymentData.get().initTime
            // Resume a payment started less than 12 minutes ago
            if (initialisedTime != 0L &&
                System.currentTimeMillis() - initialisedTime < TimeUnit.MINUTES.toMillis(12L)
            ) {
                // A return URL equal to the item-view value reopens the item view; any other URL
                // resumes through the donation screen.
                if (ResumePaymentData.get().returnUrl ==
                    "adyencheckout://com.app.tgtg.itemview"
                ) {
                    ActivityExtensions.startItemView(
                        null,
                        activity,
                        ResumePaymentData.get().itemId,
                        null,
                        null,
                        null,
                        true,
                        true,
                        false,
                        null,
                        null,
                        null,
                        3873,
                    )
                } else {
                    val itemId = ResumePaymentData.get().itemId
                    // The donation screen receives the item id and a resume flag and slides in
                    // from the right; the splash activity then finishes, so back does not return
                    // to it.
                    val intent = Intent(activity, DonationActivity::class.java)
                    intent.putExtra("itemId", itemId)
                    intent.putExtra("resumePaymentFlow", true)
                    activity.startActivity(intent)
                    activity.overridePendingTransition(
                        R.anim.slide_in_from_right_to_left,
                        R.anim.slide_out_from_right_to_left,
                    )
                    activity.finish()
                }
            } else if (activity.model().deepLinkHolder["DEEP_LINK"] as DeepLink? != null) {
                val deepLink = activity.model().deepLinkHolder["DEEP_LINK"] as DeepLink?
                if (deepLink != null) {
                    // The link's event and params are tracked before any navigation happens.
                    activity.model().eventTracker.track(
                        deepLink.event(),
                        deepLink.params(),
                    )
                    if (deepLink is ReferralDeepLink) {
                        val userRepository = activity.model().userRepository
                        // A referral link acts only when referral details exist and their
                        // acceptance state parses to ACCEPTED. A null state counts as not
                        // accepted, and valueOf throws for an unknown name.
                        val isReferralEnabled = userRepository.details().mobileUserReferral != null &&
                            userRepository.details().mobileUserReferral?.userReferralAcceptanceState
                                ?.let { ReferralAcceptanceState.valueOf(it) } ==
                            ReferralAcceptanceState.ACCEPTED
                        if (isReferralEnabled) {
                            deepLink.buildAction().invoke(activity)
                        } else {
                            activity.finishWithRedirect(false)
                        }
                    } else {
                        deepLink.buildAction().invoke(activity)
                    }
                }
                // The splash activity finishes after any stored link is handled, including after a
                // referral redirect.
                activity.finish()
            } else {
                activity.finishWithRedirect(false)
            }
        } else {
            activity.showUpdateRequired()
        }
    }

    /**
     * The input is cast without a check for the chosen type, so a mismatched input throws
     * ClassCastException; type 1 with a null input also throws, because the cast is to non-null
     * UpdateInfo.
     */
    override fun invoke(input: Any?): Unit = when (type) {
        0 -> handleDeepLinkData(input as DeepLinkData?)

        1 -> handleUpdateInfo(input as UpdateInfo)

        else -> handleResume((input as Boolean))
    }
}
