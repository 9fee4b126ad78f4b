/*
 * The repository call returns a Result that is inspected twice, for a value and then for an
 * exception. A success whose body or acceptance state is null changes nothing and logs nothing. A
 * failure is only logged, and neither settings nor mutableReferral are touched.
 */
package app.discover

import com.app.tgtg.activities.main.fragments.discover.DiscoverViewModel
import logging.Logger2
import app.discover.ReferralAcceptanceState as ReferralStatus

// Calls getUserReferral, stores the referral on the cached settings,
// and publishes whether the referral was accepted to mutableReferral.

suspend fun fetchReferral(viewModel: DiscoverViewModel, status: ReferralStatus) {
    val mResult = viewModel.userRepository.getUserReferral(status.name)
    val referralResponse = mResult.getOrNull()
    if (referralResponse != null) {
        val state = referralResponse.userReferralAcceptanceState
        if (state != null) {
            val userRepository = viewModel.userRepository
            val settings = userRepository.settings
            settings.mobileUserReferral = referralResponse
            // The referral is stored on the cached settings object and saved before observers are
            // told the outcome.
            userRepository.saveSettings(settings, false)
            // valueOf throws for a state string with no matching enum constant. Nothing here
            // catches that, so it escapes to the caller.
            val referralStatus = ReferralStatus.valueOf(state) == ReferralStatus.ACCEPTED
            viewModel.mutableReferral.value = referralStatus
        }
    }
    val e = mResult.exceptionOrNull()
    if (e != null) {
        Logger2.e(e)
    }
}
