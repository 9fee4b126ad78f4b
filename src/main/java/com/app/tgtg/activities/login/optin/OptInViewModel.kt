package com.app.tgtg.activities.login.optin

import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.LocationTracker
import app.data2.UserRepository
import app.navigation3.BaseRoute
import app.optin.OptInContext
import app.optin.OptInLoadCoroutine
import app.util.ValueHolder
import com.app.tgtg.activities.locationpicker.LocationPickerViewModel
import kotlinx.coroutines.launch
import tracking.EventTrackingManager

/**
 * Asks for the newsletter ("newsletter") or push notifications ("push"); the screen sets [type]
 * and [context] from its extras. Once answered, the user is saved and the next screen is sent
 * through [navigationEvent].
 */
class OptInViewModel(
    val locationManager: LocationTracker,
    val userRepository: UserRepository,
    val analytics: EventTrackingManager,
    val notificationManager: NotificationManagerCompat
) : ViewModel() {

    var type: String? = null
    var context: OptInContext? = null

    /** The next screen to open. */
    val navigationEvent = MutableLiveData<BaseRoute>()

    /** Saving the user failed; the holder carries the error. */
    val errorEvent = MutableLiveData<ValueHolder>()

    /** True asks the system for the notification permission, false closes the screen. */
    val pushPermissionRequest = MutableLiveData<Boolean>()

    /** No push opt-in is needed when the system already lets the app notify. */
    val skipPushOptIn: Boolean
        get() = notificationManager.areNotificationsEnabled()

    /** Whether a location was picked before; without one the location picker comes next. */
    val hasLocation: Boolean
        get() = LocationPickerViewModel.hasLocation()

    /** Where the opt-in was shown, for the tracked answer. */
    fun getPlacement(): String = when (context) {
        OptInContext.SIGNUP -> "Sign_Up"
        OptInContext.LOGIN -> "Log_In"
        OptInContext.REOPTIN -> "Re_Opt_In"
        null -> "Unknown"
    }

    /** Saves the user with the answer given and moves on to the next screen. */
    fun proceed() {
        viewModelScope.launch {
            with(OptInLoadCoroutine()) { loadOptIn() }
        }
    }

    /**
     * A declined newsletter is saved and the flow goes on; a declined push opt-in closes the
     * screen.
     */
    /** Back on the opt-in screen answers as a decline. */
    fun onBack() = decline()

    fun decline() {
        if (type == "newsletter") {
            userRepository.getUser().wantsNewsletter = false
            proceed()
        } else {
            pushPermissionRequest.value = false
        }
    }
}
