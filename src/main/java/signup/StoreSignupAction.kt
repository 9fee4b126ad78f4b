package signup

import android.view.Gravity
import android.view.View
import com.app.tgtg.activities.tabmepage.storelogin.StoreSignupFragment

/**
 * Click actions of the store signup form, grouped in one class: `kind` picks the action.
 * 1: the country field opens the country list over the form (nothing while it is not loaded).
 */
class StoreSignupAction(val fragment: StoreSignupFragment, val kind: Int) : (View) -> Any? {

    override fun invoke(view: View): Any? {
        when (kind) {
            1 -> fragment.countryPopup?.showAtLocation(view, Gravity.CENTER, 0, 0)
        }
        return Unit
    }
}
