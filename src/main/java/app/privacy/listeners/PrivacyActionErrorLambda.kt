/*
 * Result callback for privacy requests. invoke casts the result by mode: modes 0 and 2 go to the
 * response handler, and mode 1 and any other mode go to the error handler. For a response, mode 0
 * sets result 1338 and closes the screen. Mode 2 opens login in a fresh task, with extras marking
 * a deletion and a logout, and then closes. Every error mode shows the error message on the
 * activity.
 */
package app.privacy.listeners

import android.content.Intent
import com.app.tgtg.activities.login.LoginActivity
import com.app.tgtg.activities.tabmepage.legal.privacy.privacyaction.PrivacyActionActivity
import network.ContactUsResponse
import util.ViewUtils

class PrivacyActionErrorLambda(val activity: PrivacyActionActivity, val mode: Int) :
    (Any?) -> Unit {
    fun handleResponse(response: ContactUsResponse) {
        when (mode) {
            0 -> {
                activity.setResult(1338)
                activity.finish()
            }

            else -> {
                Intent(
                    activity,
                    LoginActivity::class.java
                ).also { intent ->
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.putExtra("unauthorized", false)
                    intent.putExtra("deleted", true)
                    intent.putExtra("fromLogout", true)
                    activity.startActivity(intent)
                    // The transition override follows startActivity, so the rotate animations
                    // apply to this switch.
                    activity.overridePendingTransition(com.app.tgtg.R.anim.rotate_in, com.app.tgtg.R.anim.rotate_out)
                    activity.finish()
                }
            }
        }
    }

    fun handleThrowable(error: Throwable) {
        when (mode) {
            1 -> {
                activity.viewModel
                ViewUtils.showErrorMessage(activity, error)
            }

            else -> {
                activity.viewModel
                ViewUtils.showErrorMessage(activity, error)
            }
        }
    }

    override fun invoke(result: Any?) {
        when (this.mode) {
            // A result whose type does not fit the mode throws a ClassCastException.
            0 -> this.handleResponse(result as ContactUsResponse)
            1 -> this.handleThrowable(result as Throwable)
            2 -> this.handleResponse(result as ContactUsResponse)
            else -> this.handleThrowable(result as Throwable)
        }
    }
}
