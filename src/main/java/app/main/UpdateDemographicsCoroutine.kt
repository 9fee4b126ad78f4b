/*
 * Sends a demographics update for the current user's ID with didDismiss set to true.
 */
package app.main

import com.app.tgtg.activities.main.MainActivityViewModel
import com.app.tgtg.model.remote.user.requests.UserDemographicsUpdate

suspend fun MainActivityViewModel.updateDemographics() {
    val update =
        UserDemographicsUpdate(userId = userRepository.getUser().userId, didDismiss = true)
    userRepository.updateDemographics(update)
}
