/*
 * Click callback for the email popup's confirm button. It stores the typed email in the view model
 * and checks it with the validator. It then either shows the returned error message or requests
 * the data and closes the popup.
 */
package app.privacy.listeners

import android.view.View
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import callback.AnimationCallback
import com.app.tgtg.activities.tabmepage.legal.privacy.privacyaction.PrivacyActionActivity
import functions.ValueFunction
import validation.InputValidator

class EmailValidationCallback(
    val activity: PrivacyActionActivity,
    val emailInput: EditText,
    emailMatcher: InputValidator,
    val errorView: TextView,
    val popupWindow: PopupWindow
) :
    AnimationCallback<Any> {
    /**
     * Held as a generic String-to-Int function, and its result is cast back to Int? before use.
     */
    val emailMatcher: ValueFunction<String, Int> = emailMatcher

    override fun accept(obj: Any) {
        val view = obj as View
        activity.viewModel.enteredEmail = emailInput.text.toString()
        // -1 means the entered email is valid, anything else is an error message resource
        val emailMatch = emailMatcher.apply(activity.viewModel.enteredEmail) as Int?
        if (emailMatch == null || emailMatch.toInt() != -1) {
            errorView.setText(emailMatch!!.toInt())
            // 0 is VISIBLE. The valid path below uses 4, INVISIBLE, so the error view keeps its
            // space in the layout.
            errorView.setVisibility(0)
            return
        }
        errorView.setVisibility(4)
        // The entered email is stored in the view model before this request is made.
        activity.requestData()
        popupWindow.dismiss()
    }
}
