/*
 * One listener class serves the onboarding buttons and picks its action from variant. Variant 0
 * moves the pager back and variant 1 moves it forward. Variant 2 logs a skip event with the
 * current page name and then finishes onboarding and closes the activity. Any other value finishes
 * and closes without logging.
 */
package app.onboarding

import android.view.View
import tracking.AnalyticsParam
import tracking.TrackingEvent
import util.ViewUtils

class ClickHandler(
    @JvmField val fragment: OnboardingFragment,
    @JvmField val variant: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (variant) {
            0 -> {
                // binding!! throws if the fragment's view has already been destroyed.
                ViewUtils.showPreviousPage(fragment.binding!!.onboardingViewPager)
            }
            1 -> {
                ViewUtils.showNextPage(fragment.binding!!.onboardingViewPager)
            }
            2 -> {
                fragment.eventTrackingManager.trackEvent(
                    TrackingEvent.ACTION_SKIP_ONBOARDING,
                    AnalyticsParam.SOURCE,
                    fragment.pageTrackingName
                )
                // Onboarding is marked finished on the shared view model before the host activity
                // is finished.
                fragment.loginViewModel.finishOnboarding()
                fragment.requireActivity().finish()
            }
            else -> {
                fragment.loginViewModel.finishOnboarding()
                fragment.requireActivity().finish()
            }
        }
    }
}
