/*
 * No-argument popup action for the edit-data screen: mode 0 shows the verify-email confirmation
 * popup, and every other mode sends the email field's text to updateEmail with SAVE_NEW_CHANGE.
 */
package editdata

import com.app.tgtg.R
import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.edit.EditDataActivity
import emailstatus.EmailAction
import app.checkout.overview.ConfirmPopup

class EditDataDialogAction(private val activity: EditDataActivity, private val mode: Int) : () -> Unit {
  override fun invoke() {
    when(mode){
      0->ConfirmPopup(activity).apply { setTitleRes(R.string.profile_verify_email_popup_title)
        setDescriptionRes(R.string.profile_verify_email_popup_description)
        setPositiveTextRes(R.string.profile_verify_email_popup_btn_text) }.show()
      // EditDataHandler's pending-change popup passes mode 2, which takes the else branch and
      // makes this same call.
      1-> activity.viewModel().updateEmail(activity.binding.emailField.text.toString(), EmailAction.SAVE_NEW_CHANGE)
      else-> activity.viewModel().updateEmail(activity.binding.emailField.text.toString(), EmailAction.SAVE_NEW_CHANGE)
    }
  }
}
