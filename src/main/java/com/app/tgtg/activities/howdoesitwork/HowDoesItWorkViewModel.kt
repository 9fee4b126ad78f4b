/*
 * Chooses where the app goes once onboarding ends. navigateAfterOnboarding checks whether fine
 * location permission is granted and hands an ActivityRoute to the shared navigation event, which
 * the screen reads through navigationEvent. With permission the route opens the main screen with
 * the force-show-discover action. Without it, the route opens the location picker with the
 * onboarding and new-user flags set.
 */
package com.app.tgtg.activities.howdoesitwork

import androidx.lifecycle.ViewModel
import com.app.tgtg.activities.locationpicker.LocationPickerActivity
import com.app.tgtg.activities.main.MainActivity
import app.ui2.ActivityAction
import helpers.AndroidUtils
import app.LocationTracker
import app.navigation3.ActivityRoute
import navigation.NavigationEvent
import app.data2.UserRepository
import tracking.EventTrackingManager

class HowDoesItWorkViewModel(
    private val locationManager: LocationTracker,
    private val userRepository: UserRepository,
    val eventTrackingManager: EventTrackingManager
) : ViewModel() {
    val _navigationEvent = NavigationEvent()
    /**
     * Every read returns the same instance as _navigationEvent, so observers see what the private
     * navigate methods pass to it.
     */
    val navigationEvent: NavigationEvent get() = _navigationEvent

    fun navigateAfterOnboarding() {
        // The login state is read but does not change the destination
        val hasLogin = userRepository.getUser().email?.isNotEmpty() ?: false
        val hasPermission = locationManager.hasFineLocationPermission()

        when {
            // Only the permission result picks the branch: true opens the main screen, and false
            // opens the location picker.
            hasPermission -> navigateToMain()
            else -> navigateToLocationPicker()
        }
    }


    private fun navigateToMain() {
        _navigationEvent.l(
            ActivityRoute(
                MainActivity::class.java,
                AndroidUtils.bundleOf(
                    "ACTION" to ActivityAction.FORCE_SHOW_DISCOVER
                )
            )
        )
    }

    private fun navigateToLocationPicker() {
        _navigationEvent.l(
            ActivityRoute(
                LocationPickerActivity::class.java,
                AndroidUtils.bundleOf(
                    "IS_ONBOARDING" to true,
                    "IS_NEW_USER" to true
                )
            )
        )
    }


}
