package com.app.tgtg.activities.login

import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.j0_2
import androidx.lifecycle.viewModelScope
import android.provider.Settings
import app.AppPreferences2
import app.login2.EmailPinLoginCoroutine
import kotlinx.coroutines.launch
import tracking.TrackingEvent
import androidx.work.WorkManager
import app.LocationTracker
import app.TrackingSettingsRepository
import app.auth.LoginType
import app.data2.AppRepository
import app.data2.AuthService
import app.data2.EventTracker
import app.data2.UserRepository
import app.data2.VerificationRepository
import app.login.AttemptResult
import app.navigation3.BaseRoute
import app.ui2.ExperimentManager
import app.util.ValueHolder
import com.app.tgtg.model.remote.Country
import tracking.EventTrackingManager

/**
 * Drives the login and sign-up screens. The requests themselves run in the app.login2
 * coroutines; they report here through [onLoginCompleted], [onSignUpCompleted] and [showError],
 * and the screens follow [loginResult], [navigationEvent] and [attemptResultEvent].
 */
class LoginViewModel(
    val locationManager: LocationTracker,
    val authService: AuthService,
    val userRepository: UserRepository,
    val appRepository: AppRepository,
    val verificationRepository: VerificationRepository,
    val eventTracker: EventTracker,
    val workManager: WorkManager,
    val eventTrackingManager: EventTrackingManager,
    val trackingSettingsRepository: TrackingSettingsRepository,
    val experimentManager: ExperimentManager,
) : ViewModel() {

    /** The auth service under the name the email login coroutines use. */
    val authRepository: AuthService get() = authService

    /** The user repository under the names the login coroutines use. */
    val userManager: UserRepository get() = userRepository
    val sessionManager: UserRepository get() = userRepository

    /** The app settings (countries, allowed countries) come from the app repository. */
    val settingsRepository: AppRepository get() = appRepository

    var email: String? = null
    var country: Country? = null
    var loginType: LoginType? = null

    /** The countries a new user can pick, sorted for the picker. */
    val countriesLiveData = MutableLiveData<List<Country>>()

    /** Loading the countries failed; the holder carries the error. */
    val errors = MutableLiveData<ValueHolder>()

    /** The countries and a failed sign-in, under the names the terms sheet observes. */
    val countries: MutableLiveData<List<Country>> get() = countriesLiveData
    val error = MutableLiveData<Throwable>()

    /** The country picked on the terms sheet; a sign-up creates the account there. */
    var selectedCountry: Country?
        get() = country
        set(value) { country = value }

    /** The running third-party sign-in, kept so the activity can hand it its result. */
    var googleSignInHelper: app.login.GoogleSignInHelper? = null
    var facebookLoginHelper: app.login.FacebookLoginHelper? = null

    /** The screen to open next. */
    val navigationEvent = j0_2<BaseRoute>()

    /** The routes under the name the onboarding pager follows. */
    val events: j0_2<BaseRoute> get() = navigationEvent

    /** A refused attempt (too many requests), wrapped so it is shown once. */
    val attemptResultEvent = j0_2<ValueHolder>()

    /** The state of the running login or sign-up. */
    val loginResult = MutableLiveData<AttemptResult>()

    /** The user is signed in: tells the screens the login went through. */
    fun onLoginCompleted(type: LoginType, method: String) {
        loginType = type
        loginResult.value = AttemptResult(STATUS_LOGGED_IN, null)
        navigateToOptIn(app.optin.OptInContext.LOGIN)
    }

    /** The new account is signed in: tells the screens the sign-up went through. */
    fun onSignUpCompleted(type: LoginType, method: String) {
        loginType = type
        loginResult.value = AttemptResult(STATUS_SIGNED_UP, null)
        navigateToOptIn(app.optin.OptInContext.SIGNUP)
    }

    /** Signed in: the newsletter opt-in comes next, and the login screens close behind it. */
    private fun navigateToOptIn(context: app.optin.OptInContext) {
        val extras = androidx.core.os.bundleOf("OPT_IN_TYPE" to "newsletter", "OPT_IN_CONTEXT" to context)
        navigate(app.navigation3.ActivityRoute(com.app.tgtg.activities.login.optin.OptInActivity::class.java, extras, clearTop = true))
    }

    /** The third-party login stored its tokens. */
    fun login(type: LoginType, method: String) = onLoginCompleted(type, method)

    /** The third-party or email sign-up stored its tokens. */
    fun completeSignUp(type: LoginType, method: String) = onSignUpCompleted(type, method)

    /** The e-mail link was opened elsewhere and the polling saw the new account signed in. */
    fun completeSignup(type: LoginType, method: String) = onSignUpCompleted(type, method)

    /** The e-mail link was opened elsewhere and the polling saw the user signed in. */
    fun completeLogin(type: LoginType, method: String) = onLoginCompleted(type, method)

    /** The login screens open their routes through the view model. */
    val navigator: LoginViewModel get() = this

    /** Opens [route] on the screen that follows [navigationEvent]. */
    fun navigate(route: BaseRoute) {
        navigationEvent.l(route)
    }

    /** Set by the code screen: the mailed code belongs to a sign-up, and the login it polls. */
    var signUp = false
    var pollingId: String? = null

    /** Checks the code mailed to [email]; the outcome arrives through [loginResult]. */
    fun verifyCode(code: String) {
        val email = email ?: return
        viewModelScope.launch { EmailPinLoginCoroutine(this@LoginViewModel, email, code, deviceId())(this) }
    }

    /** This installation's id, sent with the code so the backend knows the device. */
    private fun deviceId(): String =
        Settings.Secure.getString(authService.context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    /** Onboarding was seen to its end or skipped: it is not shown again. */
    fun finishOnboarding() {
        AppPreferences2.appsettings.edit().putBoolean("onboardingFinished", true).apply()
    }

    fun track(event: TrackingEvent, params: Map<*, *>?) = eventTrackingManager.track(event, params)

    fun trackEvent(event: TrackingEvent, params: Map<*, *>?) = track(event, params)

    /** Shows the message and ends the attempt. */
    fun showError(messageRes: Int) {
        loginResult.value = AttemptResult(STATUS_ERROR, messageRes)
    }

    companion object {
        const val STATUS_LOGGED_IN = 1
        const val STATUS_ERROR = 2
        const val STATUS_SIGNED_UP = 3
    }
}
