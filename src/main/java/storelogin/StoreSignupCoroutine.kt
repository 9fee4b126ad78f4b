/*
 * Runs the signup and tracks both analytics events only when it succeeded. It then always clears
 * loading and posts the signup result as true or false.
 */
package storelogin

import tracking.AnalyticsParam
import tracking.TrackingEvent
import com.app.tgtg.activities.tabmepage.storelogin.StoreLoginViewModel
import app.util.ValueHolder

suspend fun storeSignupCoroutine(
    viewModel: StoreLoginViewModel
) {
    val signedUp = viewModel.signup()
    if (signedUp) {
        viewModel.tracker.track(TrackingEvent.ACTION_STORE_SUBMIT, AnalyticsParam.TYPE, "Signup")
        viewModel.tracker.track(TrackingEvent.APPSFLYER_ACTION_STORE_SUBMIT, AnalyticsParam.TYPE, "Signup")
    }
    viewModel.loadingEvents.postValue(ValueHolder(false))
    viewModel.signupSuccess.postValue(ValueHolder(signedUp))
}
