package actions

import app.navigation3.ActivityRoute
import app.onboarding.OnboardingFragment
import com.app.tgtg.R

/** Callbacks of fragments, chosen by [kind]: 25 = onboarding follows the login view model's routes. */
class FragmentCallback(private val kind: Int, private val target: Any) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            25 -> {
                val activity = (target as OnboardingFragment).requireActivity()
                val route = value as? ActivityRoute ?: return
                activity.startActivity(route.createIntent(activity))
                activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
                activity.finish()
            }
        }
    }
}
