/*
 * Handles the phone prompt's two buttons, chosen by mode. Mode 0 makes sure the prefix starts with
 * "+" and shows the error view for an empty or invalid number. For a valid number it writes the
 * new prefix and number into the cached user data at once, then sends the update from a coroutine
 * in the prompt ViewModel's scope. Any other mode only clears the phone-prompt-required flag, both
 * in preferences and in the post-purchase ViewModel, and saves nothing.
 */
package app.ui.phoneprompt

import android.view.View

import androidx.lifecycle.viewModelScope

import com.app.tgtg.R
import com.app.tgtg.activities.postpurchase.PostPurchaseViewModel
import com.app.tgtg.activities.postpurchase.phone.PhonePromptFragment
import com.app.tgtg.activities.postpurchase.phone.PhonePromptViewModel
import com.app.tgtg.model.remote.UserData

import app.AppPreferences

import event.Event

import ho.p0_2

import kotlinx.coroutines.launch

import util.ViewUtils

class PhonePromptClickListener(
    val fragment: PhonePromptFragment,
    val mode: Int,
): View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                // binding!! throws NullPointerException if the click arrives after the fragment's
                // binding has been cleared.
                val phoneNumber: String = fragment.binding!!.phoneNumberEdit.text.toString()
                var phonePrefix: String = fragment.binding!!.phonePrefixEdit.text.toString()
                if (!phonePrefix.startsWith("+")) {
                    phonePrefix = "+" + phonePrefix
                }
                if (phoneNumber.length > 0) {
                    // For example, prefix "45" and number "12345678" become "+4512345678"; only
                    // this joined form is validated, while prefix and number are stored
                    // separately.
                    val fullPhoneNumber: String = phonePrefix + phoneNumber
                    if (ViewUtils.isInvalidPhoneNumber(fullPhoneNumber)) {
                        fragment.binding!!.errorView.setText(fragment.getString(R.string.phone_prompt_error_unvalid_number))
                        fragment.binding!!.errorView.setVisibility(View.VISIBLE)
                    }else {
                        fragment.binding!!.errorView.setVisibility(View.GONE)
                        val phonePromptViewModel: PhonePromptViewModel = fragment.phonePromptViewModel.value
                        val userRepository = phonePromptViewModel.userRepository
                        val userData: UserData = userRepository.getUserData()
                        // The previous values are captured before the local copy is changed, so
                        // the failure branch can restore them.
                        val originalPhonePrefix = userData.getPhoneCountryCode()
                        val originalPhoneNumber = userData.getPhoneNumber()
                        userData.setPhoneCountryCode(phonePrefix)
                        userData.setPhoneNumber(phoneNumber)
                        phonePromptViewModel.viewModelScope.launch(p0_2.b) {
                            phonePromptViewModel.userRepository.updateUserData()
                                .onSuccess {
                                    phonePromptViewModel.phoneUpdated.value.i(Event(true))
                                    // The preference is cleared only on success, so a failed
                                    // update leaves the prompt required.
                                    AppPreferences.setPhonePromptRequired(false)
                                }
                                .onFailure { error ->
                                    // Roll back the local change when the update fails
                                    userData.setPhoneCountryCode(originalPhonePrefix)
                                    userData.setPhoneNumber(originalPhoneNumber)
                                    phonePromptViewModel.phoneUpdateError.value.i(Event(error))
                                    phonePromptViewModel.phoneUpdated.value.i(Event(false))
                                }
                        }
                    }
                } else {
                    // An empty number gets the same invalid-number message without calling the
                    // validator.
                    fragment.binding!!.errorView.setText(fragment.getString(R.string.phone_prompt_error_unvalid_number))
                    fragment.binding!!.errorView.setVisibility(View.VISIBLE)
                }
            }
            else -> {
                AppPreferences.setPhonePromptRequired(false)
                (fragment.postPurchaseViewModel.value as PostPurchaseViewModel).setPhonePromptRequired(false)
            }
        }
    }
}
