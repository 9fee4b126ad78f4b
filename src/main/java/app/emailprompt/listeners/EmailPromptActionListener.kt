/*
 * Handles the email prompt's click and text-change events, and mode selects which one. Mode 0
 * validates the typed email and shows or hides the inline error. For a valid address it launches
 * the submission in the email prompt view model's scope, using the receipt id from the
 * post-purchase saved state. Mode 1 moves to the next post-purchase step, and any other mode
 * clears the error as the user edits. Every branch except mode 1 reads the fragment's binding with
 * !!, so it may only fire while the fragment's view exists.
 */
package app.emailprompt.listeners

import app.actions.ActionCallback
import android.text.Editable
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import callback.AnimationCallback
import com.app.tgtg.R
import com.app.tgtg.activities.postpurchase.email.EmailPromptFragment
import errors.ErrorCallback
import kotlinx.coroutines.launch
import util.ViewUtils

class EmailPromptActionListener(
    val fragment: EmailPromptFragment,
    val mode: Int
) : AnimationCallback<Any> {
    override fun accept(obj: Any) {
        when (mode) {
            0 -> {
                val view = obj as View
                fragment.binding!!.run {
                    val emailText: String = emailInput.text?.toString() ?: ""
                    // Empty text counts as invalid, so an empty field shows the same error as a
                    // malformed address.
                    val validationEmail: Boolean =
                        emailText.isNotEmpty() && !ViewUtils.isInvalidEmail(emailText)
                    if (validationEmail) {
                        errorText.isVisible = false
                    } else {
                        errorText.text =
                            fragment.getString(R.string.postpurchase_email_promt_error_valid_email)
                        errorText.isVisible = true
                    }
                    if (validationEmail) {
                        val emailPromptViewModel = fragment.emailPromptViewModel.value
                        val currentViewModel = fragment.postPurchaseViewModel.value
                        // Null when the saved state holds no RECEIPT_ID, and it is passed on
                        // unchanged.
                        val orderId =
                            currentViewModel.savedStateHandle.get<String>("RECEIPT_ID")

                        val nextScreen = ActionCallback(25, fragment)
                        val onError = ErrorCallback(14, fragment)

                        emailPromptViewModel.viewModelScope.launch {
                            emailPromptViewModel.submitEmailCoroutine(
                                orderId = orderId,
                                email = emailText,
                                onSuccess = nextScreen,
                                onError = onError
                            )
                        }
                    }
                }
            }

            1 -> {
                val view = obj as View
                fragment.postPurchaseViewModel.value.navigateNext(false)
            }

            else -> {
                // Acts as a text-change callback: any edit hides a shown error until the next
                // submit.
                val editable = obj as Editable
                fragment.binding!!.errorText.isVisible = false
            }
        }
    }
}
