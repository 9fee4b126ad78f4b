package howitworks

import android.view.View
import com.app.tgtg.activities.howdoesitwork.HowDoesItWorkActivity
import com.app.tgtg.activities.helpdesk.HelpCenterActivity

/**
 * Clicks of the how-does-it-work screen; [kind] picks the view: 0 back, 1 primary button, 2 skip,
 * 3 read more.
 */
class ClickAction(private val activity: HowDoesItWorkActivity, private val kind: Int) : (View) -> Unit {

    override fun invoke(view: View) {
        when (kind) {
            0 -> activity.onBackPressedDispatcher.onBackPressed()
            // After sign-up the button leads on into the app; otherwise the user has read it and leaves.
            1 -> if (activity.isFromOnboarding) {
                activity.viewModel.navigateAfterOnboarding()
            } else {
                activity.onBackPressedDispatcher.onBackPressed()
            }
            2 -> activity.viewModel.navigateAfterOnboarding()
            // The help centre answers the questions the steps leave open.
            else -> activity.startActivity(android.content.Intent(activity, HelpCenterActivity::class.java))
        }
    }
}
