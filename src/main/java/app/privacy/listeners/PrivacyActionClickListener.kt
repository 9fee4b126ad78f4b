/*
 * Handles clicks on the privacy action screen, and mode picks the button: 0 goes back, 1 starts
 * the privacy action, and any other mode finishes the activity. For a delete action, mode 1 shows
 * a warning confirm popup whose positive button starts account deletion. Otherwise, if the user's
 * email is missing, an email popup first collects and validates an address. If an email is on
 * file, a confirm popup naming it appears, and its positive button requests the data. The numbers
 * passed to PrivacyActionLambda must stay in step with its modes: 1 deletes, 0 requests data.
 */
package app.privacy.listeners

import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import app.checkout.overview.ConfirmPopup
import clicks.ClickListener
import com.app.tgtg.R
import com.app.tgtg.activities.tabmepage.legal.privacy.privacyaction.PrivacyActionActivity
import util.ViewUtils
import validation.InputValidator

class PrivacyActionClickListener(
    val activity: PrivacyActionActivity,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }

            1 -> {
                if (activity.viewModel.isDeleteAction()) {
                    activity.run {
                        ConfirmPopup(this).apply {
                            titleRes =
                                com.app.tgtg.R.string.privacy_delete_account_popup_title
                            descriptionRes =
                                com.app.tgtg.R.string.privacy_delete_account_popup_description
                            positiveTextRes =
                                com.app.tgtg.R.string.privacy_delete_account_popup_positive_button
                            negativeTextRes =
                                com.app.tgtg.R.string.privacy_delete_account_popup_negative_button
                            positiveBackgroundRes =
                                com.app.tgtg.R.drawable.button_primary_warning_bg_states
                            // this@run is the activity, not the popup, and mode 1 makes the lambda
                            // run account deletion.
                            positiveAction = PrivacyActionLambda(this@run, 1)
                        }.also {
                            it.show()
                        }
                    }
                } else {
                    val userEmail = activity.viewModel.userManager.currentUser().email
                    if (ViewUtils.isEmailMissing(userEmail)) {
                        // Created fresh on each click and handed to the confirm button's callback.
                        val emailMatcher = InputValidator(10)
                        val inflater =
                            activity.getSystemService("layout_inflater") as LayoutInflater
                        // Inflated with no parent, so the popup's root view gets no layout params
                        // from a container.
                        val emailPopup = inflater.inflate(com.app.tgtg.R.layout.email_confirm_popup, null)
                        // -1 and -2 are the platform's MATCH_PARENT width and WRAP_CONTENT height.
                        val popupWindow = PopupWindow(emailPopup, -1, -2)

                        val btnPositive = emailPopup.findViewById<Button>(R.id.btnPositive)
                        val btnNegative = emailPopup.findViewById<Button>(R.id.btnNegative)
                        val etEmail = emailPopup.findViewById<EditText>(R.id.etEmail)
                        val tvError = emailPopup.findViewById<TextView>(R.id.tvError)
                        // Tapping the area outside the card closes the popup without validating.
                        emailPopup.findViewById<View>(R.id.clPopupExterior).setOnClickListener(
                            ClickListener(
                                PopupDismissCallback(
                                    popupWindow,
                                    0
                                )
                            )
                        )

                        btnPositive.setOnClickListener(
                            ClickListener(
                                EmailValidationCallback(
                                    activity,
                                    etEmail,
                                    emailMatcher,
                                    tvError,
                                    popupWindow
                                )
                            )
                        )
                        btnNegative.setOnClickListener(
                            ClickListener(
                                PopupDismissCallback(
                                    popupWindow,
                                    1
                                )
                            )
                        )
                        popupWindow.apply {
                            // Focusable so the EditText inside can take keyboard input. Mode 16 is
                            // adjust-resize, so the window resizes for the keyboard.
                            isFocusable = true
                            softInputMode = 16
                            // Gravity 17 is center with no offset, shown over the activity's root
                            // layout.
                            showAtLocation(
                                activity.binding.rootLayout,
                                17,
                                0,
                                0
                            )
                            (activity.getSystemService("input_method") as InputMethodManager).toggleSoftInput(
                                1,
                                0
                            )
                            // Set after showing. However the popup closes, including after a valid
                            // email, the keyboard is hidden.
                            setOnDismissListener(PopupDismissHandler(0, activity))
                            ViewUtils.decoratePopupWindow(this)
                        }
                        // Returns so the request-data confirm popup below is not shown as well.
                        return
                    }
                    activity.run {
                        ConfirmPopup(this).apply {
                            titleRes =
                                com.app.tgtg.R.string.privacy_request_data_popup_description
                            // The email on file becomes the popup's description text.
                            description = userEmail!!
                            positiveTextRes =
                                com.app.tgtg.R.string.privacy_request_data_popup_positive_button
                            negativeTextRes =
                                com.app.tgtg.R.string.privacy_request_data_popup_negative_button
                            positiveAction = PrivacyActionLambda(this@run, 0)
                        }.also {
                            it.show()
                        }
                    }
                }
            }

            else -> {
                activity.finish()
            }
        }
    }
}
