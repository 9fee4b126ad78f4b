package charityorder

import android.view.View
import android.widget.Toast
import app.review.AppReview
import app.update.AppUpdateService
import app.update.showSnackbarAt
import app.util.ErrorResult
import app.util.ValueHolder
import com.app.tgtg.R
import com.app.tgtg.activities.orderview.charity.CharityOrderActivity
import com.google.android.play.core.install.zza

/**
 * The charity order screen's small callbacks; `kind` picks which one this is:
 * 0 the bottom sheet's slide-in starts, 1 it ended, 2 the tap-to-collect button was tapped,
 * 3 the in-app review info arrived (null when there is none), 4 an event of the order view model,
 * 5 the toolbar's back button, 6 the current in-app update status on resume.
 */
class CharityOrderCallback(
    private val activity: CharityOrderActivity,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> activity.binding.bottomSheet.bottomSheetLayout.visibility = View.VISIBLE
            // The slide ends in place, so the kept end state can go and touches meet the sheet.
            1 -> activity.binding.bottomSheet.bottomSheetLayout.clearAnimation()
            // A charity order is collected in someone's name, so the name is asked first.
            2 -> CharityOrderActivity.showCollectorNameDialog(activity)
            3 -> activity.reviewInfo = value as AppReview?
            4 -> onEvent(value)
            5 -> {
                value as View
                activity.onBackPressedDispatcher.onBackPressed()
            }
            6 -> {
                // A download that finished while the screen was away is offered on return.
                if ((value as zza).a == AppUpdateService.STATUS_DOWNLOADED) {
                    activity.showSnackbarAt(activity.binding.orderRoot, 0)
                }
            }
            else -> Unit
        }
    }

    /**
     * Errors (posted bare, as ErrorResult, in a one-shot holder or as a failed Result) end the
     * loading popup and show the generic error; any other outcome reloads the order.
     */
    private fun onEvent(value: Any?) {
        val event = if (value is ValueHolder) {
            if (value.hasBeenHandled) return
            value.hasBeenHandled = true
            value.content
        } else {
            value
        }
        val failed = event is Throwable || event is ErrorResult || (event is Result<*> && event.isFailure)
        if (failed) {
            activity.sessionController.hide()
            Toast.makeText(activity, R.string.generic_err_undefined_error, Toast.LENGTH_LONG).show()
        } else {
            activity.viewModel.reloadOrder()
        }
    }
}
