/*
 * Handles a click on the phone explanation screen, chosen by kind: kind 0 reports a yes answer to
 * the fragment's post-purchase view model, while any other kind first stores the seen flag as
 * false and then reports a no answer.
 */
package app.postpurchase

import android.view.View
import com.app.tgtg.activities.postpurchase.phoneexplanation.PhoneExplanationFragment
import app.AppPreferences
import callbacks.AnimationCallback

class PhoneExplanationClickListener(
    private val kind: Int,
    private val fragment: PhoneExplanationFragment,
) : AnimationCallback {
    override fun onEvent(view: Any) {
        when (kind) {
            0 -> {
                val v = view as View
                fragment.let { it.postPurchaseViewModel.value.onPhoneExplanationAnswered(true) }
            }

            else -> {
                val v = view as View
                fragment.let {
                    AppPreferences.setPhoneExplanationSeen(false)
                    it.postPurchaseViewModel.value.onPhoneExplanationAnswered(false)
                }
            }
        }
    }
}
