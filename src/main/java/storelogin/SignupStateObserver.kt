package storelogin

import android.app.Activity
import android.widget.Toast
import app.util.ValueHolder
import com.app.tgtg.R
import com.app.tgtg.activities.tabmepage.storelogin.StoreSignupFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the store signup results. Kind 0 (the signup form): each result is handled once; a
 * signed-up store closes the flow with RESULT_OK, a failed signup keeps the form open (the error
 * itself is shown from errorEvents).
 */
class SignupStateObserver(private val fragment: StoreSignupFragment, private val kind: Int) : FlowCollector<ValueHolder?> {

    override suspend fun emit(value: ValueHolder?) {
        if (value == null || value.dirty) return
        value.dirty = true
        when (kind) {
            0 -> {
                if (value.payload == true) {
                    val activity = fragment.activity ?: return
                    Toast.makeText(activity, R.string.store_signup_success, Toast.LENGTH_LONG).show()
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                }
            }
        }
    }
}
