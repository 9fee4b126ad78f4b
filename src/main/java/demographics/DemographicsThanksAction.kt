package demographics

import androidx.navigation.fragment.findNavController
import com.app.tgtg.MainNavigationDirections
import com.app.tgtg.R
import com.app.tgtg.activities.demographics.thanks.DemographicsThanksFragment

/**
 * Taps on the demographics thanks screen. Both leave the demographics flow; kind 1 (the link to the
 * account) then opens the account screen.
 */
class DemographicsThanksAction(private val fragment: DemographicsThanksFragment, private val kind: Int) : () -> Unit {

    override fun invoke() {
        val navController = fragment.findNavController()
        navController.popBackStack(R.id.demographicsIntroFragment, true)
        if (kind == 1) {
            navController.navigate(MainNavigationDirections.toAccount())
        }
    }
}
