/*
 * Routes one callback argument to the behaviour chosen by kind. Kinds 0 and 1 treat it as a
 * finished Animation, 4 as a failure Throwable, 6 as a play-core value, and every other kind as a
 * clicked View. On failure, three CANCEL_FAILED codes each get their own message.
 * ORDER_NOT_REDEEMABLE and all other errors reset the collect progress to 0 and show the generic
 * message, and every failure path hides the session controller first. The click branch for
 * unlisted kinds fades the header and progress out and schedules further work on the main looper.
 */
package app.orderview2

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import android.widget.Toast
import app.exception.ApiException
import app.update.showSnackbarAt
import app.ui2.AnimatorCallbacks
import com.app.tgtg.R
import com.app.tgtg.activities.orderview.charity.CharityOrderActivity
import com.google.android.play.core.install.zza

internal class OrderActionHandler(
    private val activity: CharityOrderActivity,
    private val kind: Int,
) : (Any?) -> Unit {
    /**
     * p1 is cast according to kind, so an argument of the wrong type for a kind throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> onAnimationEnd(p1 as Animation)
            1 -> onAnimationEnd(p1 as Animation)
            2 -> onViewClicked(p1 as View)
            3 -> onViewClicked(p1 as View)
            4 -> {
                val e = p1 as Throwable
                if (e is ApiException) {
                    // ORDER_NOT_REDEEMABLE resets the collect progress and shows the generic
                    // error. Like the other error paths, it hides the loading dialog.
                    if (e.errorCode == "ORDER_NOT_REDEEMABLE") {
                        activity.sessionController.hide()
                        activity.binding.appBar.collectProgress.progress = 0
                        Toast.makeText(
                            activity,
                            activity.getString(R.string.generic_err_undefined_error),
                            Toast.LENGTH_LONG,
                        ).show()

                        return
                    }
                    // Only these three codes map to a string. Any other ApiException code yields
                    // null, skips the let block and falls through to the generic handling below.
                    when (e.errorCode) {
                        "CANCEL_FAILED_ALREADY_REDEEMED" ->
                            R.string.cancel_order_error_already_redeemed
                        "CANCEL_FAILED_ALREADY_CANCELLED" ->
                            R.string.cancel_order_error_already_cancelled
                        "CANCEL_FAILED_DEADLINE_EXCEEDED" ->
                            R.string.cancel_order_error_deadline_exceeded
                        else -> null
                    }?.let {
                        activity.sessionController.hide()
                        Toast.makeText(activity, activity.getString(it), Toast.LENGTH_LONG).show()

                        // Returns from invoke, so the generic progress reset below is skipped and
                        // the progress bar keeps its value.
                        return
                    }
                }
                // Reached by throwables that are not ApiException and by codes not matched above,
                // with the same effect as the ORDER_NOT_REDEEMABLE branch.
                activity.sessionController.hide()
                activity.binding.appBar.collectProgress.progress = 0
                Toast.makeText(
                    activity,
                    activity.getString(R.string.generic_err_undefined_error),
                    Toast.LENGTH_LONG,
                ).show()
            }
            5 -> onViewClicked(p1 as View)
            6 -> {
                // The snackbar on the order root appears only when field a equals 11; any other
                // value does nothing.
                if ((p1 as zza).a == 11) {
                    activity.showSnackbarAt(activity.binding.orderRoot, 0)
                }
            }
            7 -> onViewClicked(p1 as View)
            else -> onViewClicked(p1 as View)
        }
    }

    /**
     * Kind 0 reveals the sheet content, while any other kind, including 1, goes to the branch that
     * only reads the sheet content's height.
     */
    fun onAnimationEnd(animation: Animation) {
        when (kind) {
            0 -> activity.binding.appBar.sheetContent.visibility = View.VISIBLE
            else -> {
                activity.binding.appBar.sheetContent.height
            }
        }
    }

    fun onViewClicked(view: View) {
        when (kind) {
            // Kinds 2 and 3 share this branch: a non-charity order fades out the order card, and a
            // charity order shows the collector name dialog instead.
            2, 3 ->
                if (!activity.viewModel.isCharityOrder) {
                    CharityOrderActivity.fadeOutOrderCard(activity)
                } else {
                    CharityOrderActivity.showCollectorNameDialog(activity)
                }
            // Going through the dispatcher lets registered back callbacks handle the press before
            // the activity's default behaviour.
            5 -> activity.onBackPressedDispatcher.onBackPressed()
            7 -> {
                activity.collapseBottomSheet()
                if (activity.viewModel.shouldShowLoyaltyCard()) {
                    CharityOrderActivity.showLoyaltyStatusDialog(activity)
                }
            }
            else -> {
                // Reached from invoke for kind 8 and above; the header and the progress bar fade
                // out together over 250 ms.
                activity.binding.appBar.headerView.animate().alpha(0f)
                    .setDuration(250L)
                    .start()

                activity.binding.appBar.collectProgress.animate()
                    .alpha(0f).setDuration(250L)
                    .setListener(
                        AnimatorCallbacks().apply {
                            // CharityOrderAnimatorListener(activity, 6) runs when the progress
                            // fade ends, and the 500 ms delayed task below is scheduled
                            // independently of it.
                            onEndCallback = CharityOrderAnimatorListener(activity, 6)
                        },
                    )
                    .start()

                Handler(Looper.getMainLooper()).postDelayed(
                    CharityOrderDelayedTask(activity, 4),
                    500L,
                )
            }
        }
    }
}
