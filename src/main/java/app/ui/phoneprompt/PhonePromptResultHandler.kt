/*
 * Reacts to phone-update results: mode 0 takes a Boolean and marks the prompt no longer required
 * in the post-purchase ViewModel, and other modes show the Throwable through ViewUtils.showError.
 */
package app.ui.phoneprompt

import android.content.Context

import com.app.tgtg.activities.postpurchase.phone.PhonePromptFragment

import util.ViewUtils

class PhonePromptResultHandler(
    val fragment: PhonePromptFragment,
    val mode: Int,
):Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val success = value as Boolean
                fragment.postPurchaseViewModel.value.setPhonePromptRequired(false)
            }
            else -> {
                // A value of another type makes this cast throw ClassCastException.
                val t = value as Throwable
                val context: Context = fragment.requireContext()
                ViewUtils.showError(context, t)
            }
        }
    }
}
