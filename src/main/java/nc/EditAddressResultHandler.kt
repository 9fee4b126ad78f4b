/*
 * Reacts to an address save result. Kind 0 shows the generic error toast, and any other kind goes
 * back through the dispatcher unless the activity is finishing or destroyed.
 */
package nc

import android.widget.Toast
import com.app.tgtg.R
import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.edit.address.EditAddressActivity

// Handles the outcome of saving an address; `kind` 0 is the error path.
class EditAddressResultHandler(
    val activity: EditAddressActivity,
    val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?): Unit {
        when (kind) {
            0 -> {
                Toast.makeText(activity, R.string.generic_err_undefined_error, 0).show()
                return
            }
            else -> {
                // This check keeps an activity that is already closing from being sent back a
                // second time.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    activity.onBackPressedDispatcher.onBackPressed()
                }
                return
            }
        }
    }
}
