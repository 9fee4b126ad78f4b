/*
 * Handles clicks on the opt-in screen. clickType chooses the action, and the passed value is
 * ignored. Type 0 forwards to the back-press dispatcher, type 1 shows a servers-busy toast and
 * closes the screen, type 2 accepts the opt-in, and any other type declines it. Accepting and
 * declining both log an Opt_In or Opt_Out event keyed by the view model's type, newsletter or
 * push, but an accepted newsletter is not logged when clearTop is set. Accepting a newsletter
 * stores the choice on the user and calls proceed, while accepting any other type sets
 * pushPermissionRequest to true for its observers.
 */
package app.optin

import android.widget.Toast
import com.app.tgtg.R
import com.app.tgtg.activities.login.optin.OptInActivity
import tracking.TrackingEvent as AnalyticsEvent
import tracking.AnalyticsParam

class OptInClickHandler(
    private val activity: OptInActivity,
    private val clickType: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val activity = activity
        when (clickType) {
            0 -> activity.onBackPressedDispatcher.onBackPressed()

            1 -> {
                // The literal 0 duration is the value of Toast.LENGTH_SHORT.
                Toast.makeText(
                    activity,
                    R.string.generic_error_servers_are_busy,
                    0
                ).show()
                activity.finish()
            }

            2 -> {
                // injected is set before anything else, and OptInChangeObserver reads it to choose
                // between closing the screen and stacking the next route on top.
                activity.injected = true
                if (activity.viewModel.type == "newsletter") {
                    if (!activity.clearTop) {
                        activity.viewModel.analytics
                            .trackEvent(
                                AnalyticsEvent.CORE_EMAIL_OPTIN,
                                mapOf(
                                    AnalyticsParam.ANSWER to "Opt_In",
                                    AnalyticsParam.PLACEMENT to activity.viewModel.getPlacement()
                                )
                            )
                    }
                } else if (activity.viewModel.type == "push") {
                    activity.viewModel.analytics.trackEvent(
                        AnalyticsEvent.CORE_PUSH_OPTIN, mapOf(
                            AnalyticsParam.ANSWER to "Opt_In",
                            AnalyticsParam.PLACEMENT to activity.viewModel.getPlacement(),
                            AnalyticsParam.TYPE to "General"
                        )
                    )
                }
                val model = activity.viewModel
                if (model.type == "newsletter") {
                    val context = model.context
                    val signUp = OptInContext.SIGNUP
                    val userRepository = model.userRepository
                    // The analytics subscription is set during signup or login, or when the stored
                    // user did not yet want the newsletter. For example, an existing user in
                    // another context who already opted in is not reported again.
                    if (context == signUp || context == OptInContext.LOGIN || !userRepository.getUser()
                            .wantsNewsletter()
                    ) {
                        model.analytics.setNewsletterSubscribed(true)
                    }
                    // The user's flag is set in every newsletter case, and this happens before
                    // proceed moves the flow on.
                    userRepository.getUser().setWantsNewsletter(true)
                    model.proceed()
                } else {
                    // Every type other than newsletter, not only push, ends in a permission
                    // request.
                    model.pushPermissionRequest.setValue(true)
                }
            }

            else -> {
                // decline runs before the event is logged, and a type other than newsletter or
                // push declines without any event.
                activity.viewModel.decline()
                if (activity.viewModel.type == "newsletter") {
                    activity.viewModel.analytics.trackEvent(
                        AnalyticsEvent.CORE_EMAIL_OPTIN, mapOf(
                            AnalyticsParam.ANSWER to "Opt_Out",
                            AnalyticsParam.PLACEMENT to activity.viewModel.getPlacement()
                        )
                    )
                } else if (activity.viewModel.type == "push") {
                    activity.viewModel.analytics.trackEvent(
                        AnalyticsEvent.CORE_PUSH_OPTIN, mapOf(
                            AnalyticsParam.ANSWER to "Opt_Out",
                            AnalyticsParam.PLACEMENT to activity.viewModel.getPlacement(),
                            AnalyticsParam.TYPE to "General"
                        )
                    )
                }
            }
        }
    }
}
