package actions

import app.navigation3.ActivityRoute
import app.onboarding.OnboardingFragment
import com.app.tgtg.R

/** Callbacks of fragments, chosen by [kind]: 11 = the server selector picks a server, 25 = onboarding follows the login view model's routes. */
class FragmentCallback(private val kind: Int, private val target: Any) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            11 -> (target as app.serverselector.ServerSelectorFragment).selectServer(value as com.app.tgtg.model.remote.Server)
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
