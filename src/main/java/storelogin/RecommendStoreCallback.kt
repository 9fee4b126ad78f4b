/*
 * Adapts the recommend-store fragment's observers into one callback type, whose behaviour depends
 * on the mode fixed at construction.
 */
package storelogin

import android.widget.Toast
import com.app.tgtg.R
import com.app.tgtg.activities.tabmepage.storelogin.RecommendStoreFragment
import kotlin.jvm.internal.Lambda
import app.checkout.overview.LoadingPopup
import app.util.ValueHolder

// Mode 0 toggles the loading popup, mode 1 reports an error, other modes open the success screen.
class RecommendStoreCallback(
    private val fragment: RecommendStoreFragment,
    private val mode: Int
) : Lambda<Unit>(1), Function1<Any, Unit> {

    override fun invoke(p1: Any) {
        when (mode) {
            // The value must be a Boolean here, or the cast throws.
            0 -> setLoading(p1 as Boolean)
            1 -> Toast.makeText(fragment.context, R.string.generic_err_undefined_error, 1).show()
            else -> setLoading(p1 as Boolean)
        }
    }

    /**
     * In mode 0 the popup is created on the first show and reused afterwards, and hiding keeps the
     * instance. Any other mode ignores the flag and sends the success destination to the view
     * model's navigation events.
     */
    fun setLoading(boolean: Boolean) {
        if (mode == 0) {
            if (boolean) {
                if (fragment.loadingDialog == null) {
                    fragment.loadingDialog = LoadingPopup(fragment.context)
                }
                fragment.loadingDialog?.showAt(fragment.view)
            } else {
                fragment.loadingDialog?.hide()
            }
        } else {
            fragment.getViewModel().navigationEvents.setValue(ValueHolder(R.id.action_recommendStoreFragment_to_recommendStoreSuccessFragment))
        }
    }
}
