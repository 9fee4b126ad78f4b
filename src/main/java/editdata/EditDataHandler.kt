/*
 * Single-argument callback whose behavior is fixed by the mode given at construction; each mode
 * casts p1 to the type it expects, so a mismatched payload throws. Modes 0, 1 and the default
 * compare a new dietary, gender or text value with the view model's original and show the toolbar
 * action button only when it differs. Modes 3, 7 and 8 clear a field on the current user and
 * submit an update Runnable holding the old value; 5 launches a save; 9 and 10 react to email
 * results and email status. Modes 11 to 14 handle loading, errors, field editability and closing,
 * and every mode returns Unit.
 */
package editdata

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import com.app.tgtg.R
import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.AccountDetailsActivity
import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.edit.EditDataActivity
import com.app.tgtg.model.remote.user.requests.DietaryPreferences
import com.app.tgtg.model.remote.user.requests.UserGender
import emailstatus.EmailAction
import emailstatus.EmailEvent
import emailstatus.EmailResult
import emailstatus.EmailStatusState
import app.util.setVisible
import kotlinx.coroutines.launch
import app.checkout.overview.ConfirmPopup
import app.checkout.overview.LoadingPopup

/**
 * Typed as (Any?) -> Any so one class can serve callbacks carrying different value types; the
 * caller must pair each mode with the matching payload.
 */
class EditDataHandler(private val activity: EditDataActivity, private val mode: Int) : ((Any?) -> Any) {

  override fun invoke(p1: Any?): Any {
    when (mode) {
      // Comparison uses equals, so choosing a value and then returning to the original (e.g.
      // original null, new null) hides the button again.
      0 -> p1.let { dietary ->
        val dietaryPreferences = dietary as DietaryPreferences?
        activity.binding.toolbar.actionButton.visibility =
          if (dietaryPreferences != activity.viewModel().originalDietary) View.VISIBLE else View.GONE
      }
      1 -> p1.let { genderA ->
        val gender = genderA as UserGender?
        activity.binding.toolbar.actionButton.visibility =
          if (gender != activity.viewModel().originalGender) View.VISIBLE else View.GONE
      }
      // p1 is cast to View only as a type check; any other type throws before navigation happens.
      2 -> p1.let {
        val view = p1 as View
        activity.navigateBack()
      }
      3 -> p1.let {
        val view = it as View
        val viewModel = activity.viewModel()
        // Old values are read before the fields are blanked; reading them afterwards would capture
        // the empty strings instead.
        val oldPhoneNumber = viewModel.userRepository.currentUser().phoneNumber
        val oldPhoneCountryCode = viewModel.userRepository.currentUser().phoneCountryCode
        viewModel.userRepository.currentUser().phoneNumber = ""
        viewModel.userRepository.currentUser().phoneCountryCode = ""
        // PhoneUpdate holds the old number and code and writes both back when it runs.
        viewModel.submit(PhoneUpdate(viewModel, oldPhoneNumber, oldPhoneCountryCode, 0))
      }
      // Ignores p1 entirely and goes through the activity's back dispatcher.
      4 -> activity.onBackPressedDispatcher.onBackPressed()
      5 -> p1.let {
        val view = p1 as View
        val viewModel = activity.viewModel()
        // Mode 0 makes this action show the verify-email popup, and it is handed to the save
        // block.
        val editDataDialogAction = EditDataDialogAction(activity, 0)
        viewModel.isSaving.l(true)
        viewModel.isSaved.l(false)
        // The completion handler runs when the job ends for any reason: normal return, exception
        // or cancellation.
        viewModel.viewModelScope.launch(block = SaveAndNotifyBlock(viewModel, editDataDialogAction))
          .invokeOnCompletion(SaveCompletionHandler(viewModel, 0))
      }
      6 -> p1.let{
        val view = it as View
        val viewModel = activity.viewModel()
        viewModel.updateEmail(viewModel.emailState.value?.response?.currentEmail.toString(), EmailAction.CANCEL_EMAIL_CHANGE)
      }
      7 -> p1.let {
        val view = it as View
        val viewModel = activity.viewModel()
        // Old gender is captured before the field is nulled so GenderUpdate mode 1 can restore it
        // and reset clearGender, reversing both writes below.
        val oldGender = viewModel.currentGender()
        viewModel.userRepository.currentUser().gender = null
        viewModel.userRepository.currentUser().clearGender = true
        viewModel.submit(GenderUpdate(viewModel, oldGender, 1))
      }
      8 -> p1.let {
        val view = it as View
        val viewModel = activity.viewModel()
        // Same pattern as mode 7: DietaryUpdate mode 1 restores the captured value and resets
        // clearDietary.
        val oldDietary = viewModel.currentDietary()
        viewModel.userRepository.currentUser().dietary = null
        viewModel.userRepository.currentUser().clearDietary = true
        viewModel.submit(DietaryUpdate(viewModel, oldDietary, 1))
      }
      // A null result does nothing; a failed result shows the generic error popup whatever its
      // action was.
      9 -> p1.let {
        val result = it as EmailResult?
        if (result != null) {
          if (result.isSuccess) {
            when (result.action) {
              EmailAction.SHOW_STATUS_POPUP -> {
                val message = String.format(
                  activity.resources.getString(R.string.profile_email_dialog_confirmation_description),
                  activity.viewModel().emailState.value?.response?.pendingEmail)
                ConfirmPopup(activity).apply { setTitleRes(R.string.profile_email_dialog_confirmation_title)
                  description = message; setPositiveTextRes(R.string.profile_email_dialog_confirmation)
                  setFocusable(false) }.show()
              }
              // Feeds ON_CREATE_ACTIVITY back to the view model, the event mode 10 handles by
              // redrawing the email section.
              EmailAction.CANCEL_EMAIL_CHANGE -> activity.viewModel().handleEvent(EmailEvent.ON_CREATE_ACTIVITY)
              EmailAction.EMAIL_VERIFIED_PROFILE -> {
                // Only a verified account moves on to AccountDetailsActivity with a right-to-left
                // slide; otherwise the status goes back through ON_CREATE_ACTIVITY.
                if (activity.viewModel().userRepository.userAccount().isUserEmailVerified()){
                  activity.startActivity(Intent(activity, AccountDetailsActivity::class.java))
                  activity.overridePendingTransition(R.anim.slide_in_from_right_to_left,
                    R.anim.slide_out_from_right_to_left)
                } else {
                  activity.viewModel().handleEvent(EmailEvent.ON_CREATE_ACTIVITY)
                }
              }
              else -> {}
            }
          } else {
            ConfirmPopup(activity).apply { setTitleRes(R.string.email_something_wrong_dialog_title)
              setDescriptionRes(R.string.email_something_wrong_dialog_description)
              setPositiveTextRes(R.string.email_something_wrong_dialog_confirmation); setFocusable(false) }.show()
          }
        }
      }
      10 -> p1.let {
        // A null state does nothing; statuses other than the three below and events other than
        // USER_ACTION and ON_CREATE_ACTIVITY change nothing beyond the possible prefill.
        val state = p1 as EmailStatusState?

        if (state != null) {
          val response = state.response
          val currentEmail = response.currentEmail.toString()
          val pendingEmail = response.pendingEmail.toString()

          // Prefill happens only while the field is empty, so later state updates do not overwrite
          // text the user has typed.
          if (activity.binding.emailField.text.toString().isEmpty()) {
            activity.prefillEmail(currentEmail)
          }

          when (response.status) {
            "VERIFY_CURRENT_EMAIL" -> when (state.event) {
              // USER_ACTION submits whatever is currently in the field, not the stored email.
              EmailEvent.USER_ACTION -> EditDataActivity.submitEmail(activity, activity.binding.emailField.text.toString())
              EmailEvent.ON_CREATE_ACTIVITY -> {
                activity.resetEmailVerification()
                activity.showVerifyEmailState()
                activity.binding.verifyEmailLayout.setVisible(true)
                activity.binding.cancelEmailBtn.setVisible(false)

                // While the current email is unverified, the description names the current email;
                // the VERIFY_EMAIL_CHANGE branch names the pending one instead.
                val verifyMessage = String.format(
                  activity.resources.getString(R.string.profile_verify_email_description),
                  currentEmail
                )
                activity.binding.verifyDescription.text = verifyMessage
              }
              else -> {}
            }

            "VERIFY_EMAIL_CHANGE" -> when (state.event) {
              EmailEvent.USER_ACTION -> {
                val message = String.format(
                  activity.resources.getString(R.string.email_change_pending_dialog_description),
                  activity.binding.emailField.text.toString()
                )

                ConfirmPopup(activity).apply {
                  setTitleRes(R.string.email_change_pending_dialog_title)
                  description = message
                  setPositiveTextRes(R.string.email_change_pending_dialog_confirmation)
                  setNegativeTextRes(R.string.email_change_pending_dialog_cancel)
                  setFocusable(false)
                  // Qualified with the handler because inside apply the receiver is the popup;
                  // mode 2 saves the typed email with SAVE_NEW_CHANGE when confirmed.
                  setPositiveAction(EditDataDialogAction(this@EditDataHandler.activity, 2))
                }.show()
              }

              EmailEvent.ON_CREATE_ACTIVITY -> {
                activity.binding.verifyEmailLayout.setVisible(true)
                // Only this status shows the cancel button, which triggers mode 6 with
                // CANCEL_EMAIL_CHANGE.
                activity.binding.cancelEmailBtn.setVisible(true)
                activity.binding.emailField.setText(currentEmail)

                val verifyMessage = String.format(
                  activity.resources.getString(R.string.profile_verify_email_description),
                  pendingEmail
                )
                activity.binding.verifyDescription.text = verifyMessage
              }
              else -> {}
            }

            "EMAIL_VERIFIED" -> when (state.event) {
              EmailEvent.USER_ACTION -> {
                EditDataActivity.submitEmail(activity, activity.binding.emailField.text.toString())
              }

              EmailEvent.ON_CREATE_ACTIVITY -> {
                // Once verified, the verification layout is hidden and the field shows the current
                // email.
                activity.binding.verifyEmailLayout.setVisible(false)
                activity.binding.emailField.setText(currentEmail)
              }
              else -> {}
            }
          }
        }
      }
      11 -> p1.let{
        val shouldShowLoading = p1 as Boolean
        if (shouldShowLoading) {
          // The popup is created once and reused on later shows; hiding before one exists does
          // nothing because of the ?. call.
          if (activity.loadingPopup == null) {
            activity.loadingPopup = LoadingPopup(activity)
          }
          activity.loadingPopup!!.showAt(activity.binding.loadingContainer)
        }else {
          activity.loadingPopup?.hide()
        }
      }
      12 -> p1.let{
        // The throwable is not inspected; every error shows the same generic toast.
        val error = p1 as Throwable?
        Toast.makeText(activity, R.string.generic_err_undefined_error, Toast.LENGTH_SHORT).show()
      }
      13 -> p1.let {
        // Both fields share one enabled flag; a null payload fails the non-null Boolean cast and
        // throws.
        val editableStatus = it as Boolean
        activity.binding.emailField.setEnabled(editableStatus)
        activity.binding.secondaryField.setEnabled(editableStatus)
      }
      14 -> p1.let {
        val shouldFinish = it as Boolean?
        if (activity.isFinishing || activity.isDestroyed) return@let
        // The result code is set before the back press so it is already in place when the
        // dispatcher acts.
        activity.setResult(1004)
        activity.onBackPressedDispatcher.onBackPressed()
      }
      else -> p1.let {
        // Default mode handles plain text and compares it with originalText in the same way as
        // modes 0 and 1.
        val text = it as String?
        activity.binding.toolbar.actionButton.visibility =
          if (text != activity.viewModel().originalText) View.VISIBLE else View.GONE
      }
    }
    return Unit
  }
}
