/*
 * Handles clicks on the store login intro screen, with the action chosen by the mode fixed at
 * construction. The modes open a signup screen, switch business mode and close, or open the
 * recommend-store form. Navigation is sent through the view model's navigation events.
 */
package storelogin

import android.view.View
import com.app.tgtg.R
import com.app.tgtg.activities.tabmepage.storelogin.StoreLoginIntroFragment
import app.ui2.ExperimentFlag
import util.ViewUtils
import kotlin.jvm.internal.Lambda
import app.AppPreferences2
import app.util.ValueHolder

// Mode 0 opens store signup, mode 1 toggles business mode, other modes open the recommend-store form.
class StoreLoginIntroClickListener(
    private val fragment: StoreLoginIntroFragment,
    private val mode: Int
) : Lambda<Unit>(1), Function1<View, Unit> {

    override fun invoke(p1: View) {
        handleClick(p1)
    }

    fun handleClick(view: View) {
        when (mode) {
            0 -> {
                val variant = fragment.getViewModel().experimentManager.getVariant(ExperimentFlag.APP_TRK_CE_NEW_STORE_SIGNUP)
                // A variant containing "Test" selects the web signup. A missing variant, or any
                // other value, selects the native form.
                if (variant != null && ViewUtils.contains(variant, "Test")) {
                    fragment.getViewModel().navigationEvents.setValue(ValueHolder(R.id.action_storeLoginIntroFragment_to_storeSignupFragmentWeb))
                } else {
                    fragment.getViewModel().navigationEvents.setValue(ValueHolder(R.id.action_storeLoginIntroFragment_to_storeSignupFragment))
                }
            }
            1 -> {
                // Flips the stored isBusinessMode flag, which reads as false when never set, so
                // the first click stores true.
                AppPreferences2.settings.edit().putBoolean("isBusinessMode", !AppPreferences2.settings.getBoolean("isBusinessMode", false)).apply()
                // -1 is Activity.RESULT_OK. With no attached activity, both calls are skipped.
                fragment.getActivity()?.setResult(-1)
                fragment.getActivity()?.finish()
            }
            else -> {
                fragment.getViewModel().navigationEvents.setValue(ValueHolder(R.id.action_storeLoginIntroFragment_to_recommendStoreFragment))
            }
        }
    }
}
