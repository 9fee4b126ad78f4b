/*
 * No-argument action used for a confirm popup's positive button. Mode 0 requests the user's data.
 * Any other mode runs account deletion in the view model's scope on the IO dispatcher, off the
 * main thread, and the work is cancelled if the view model is cleared.
 */
package app.privacy.listeners

import androidx.lifecycle.viewModelScope
import com.app.tgtg.activities.tabmepage.legal.privacy.privacyaction.PrivacyActionActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PrivacyActionLambda(val activity: PrivacyActionActivity, val mode: Int) :
    () -> Unit {
    fun perform() {
        when (this.mode) {
            0 -> {
                activity.requestData()
            }

            else -> {
                val model = activity.viewModel
                model.viewModelScope.launch(Dispatchers.IO) {
                    model.performAccountDeletion(activity)
                }
            }
        }
    }

    override fun invoke() {
        this.perform()
    }
}
