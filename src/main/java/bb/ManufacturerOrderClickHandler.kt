/*
 * Handles three events for the manufacturer order screen, chosen by mode in invoke. Mode 0 reports
 * a failed cancellation, 1 goes back, and any other value opens the help center for this order.
 * The argument is cast to Throwable for mode 0 and to View otherwise.
 */
package bb

import android.content.Intent
import android.view.View
import android.widget.Toast
import com.app.tgtg.R
import com.app.tgtg.activities.helpdesk.HelpCenterActivity
import com.app.tgtg.activities.orderview.manufacture.ManufacturerOrderActivity
import app.exception.ApiException as ApiException2
import helpdesk.HelpCenterCategory
import helpdesk.HelpCenterRequest

class ManufacturerOrderClickHandler(
    private val activity: ManufacturerOrderActivity,
    private val mode: Int
) : (Any?) -> Any {
    private fun onCancelError(it: Throwable) {
        // Hides the overlay that cancelOrder shows through toolbarHolder, so the screen is usable
        // again after the error.
        activity.toolbarHolder.hide()

        Toast.makeText(
            activity,
            activity.getString(
                when (it) {
                    is ApiException2 -> when (it.errorCode) {
                        "CANCEL_FAILED_ALREADY_CANCELLED" -> { R.string.cancel_order_error_already_cancelled }
                        "CANCEL_FAILED_DEADLINE_EXCEEDED" -> { R.string.cancel_order_error_deadline_exceeded }

                        else -> { R.string.generic_err_undefined_error }
                    }

                    else -> { R.string.generic_err_undefined_error }
                }
            ),
            Toast.LENGTH_LONG
        ).show()
    }

    private fun onBackClick(it: View) {
        // Going through the dispatcher lets registered back callbacks receive the event.
        activity.onBackPressedDispatcher.onBackPressed()
    }

    override fun invoke(it: Any?): Any = when (mode) {
        0 -> { onCancelError(it as Throwable) }
        1 -> { onBackClick(it as View) }
        else -> { onHelpClick(it as View) }
    }

    private fun onHelpClick(it: View) {
        val request = HelpCenterRequest(
            R.string.helpdesk_topic_my_order,
            HelpCenterCategory.ORDER,
            arrayListOf(activity.tracker.orderQuestion()),
            activity.viewModel.orderLiveData.value
        )

        val intent =
            Intent(activity, HelpCenterActivity::class.java).apply {
                // The receiving activity has to read this same key to get the request.
                putExtra("helpcenter", request)
            }

        activity.startActivity(intent)
        // Called right after startActivity so the slide animation applies to this transition.
        activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
    }
}
