/*
 * On dismissal, tells the view model the prompt was dismissed, then sets the activity's
 * isPromptShown flag to false.
 */
package app.quarario.coroutines

import app.callbacks.DismissListener
import com.app.tgtg.activities.orderview.quarario.QuaraRioOrderActivity

class QuaraRioDismissCallback(
    val activity: QuaraRioOrderActivity
) : DismissListener {
    override fun onDismiss() {
        activity.viewModel.onPromptDismissed()
        activity.isPromptShown = false
    }
}
