/*
 * Handles both navigation and clicks for LoginActivity, with the role chosen by kind. Kind 0
 * receives routes and starts an activity or shows a bottom sheet. Every other kind treats its
 * argument as a clicked View and calls p0_2.z with a LoginTrackingAction. Click kind 1 maps to
 * tracking kind 0, click kind 2 maps to tracking kind 1, and anything else maps to tracking kind
 * 2. The first two paths check the network first, and kind 2 also checks Google Play services.
 */
package app.login2

import android.widget.Toast
import androidx.core.app.ActivityCompat
import app.navigation3.ActivityRoute
import app.navigation3.BaseRoute
import app.navigation3.BottomSheetRoute
import util.ViewUtils as NetworkUtils
import com.app.tgtg.R
import com.app.tgtg.activities.login.LoginActivity
import com.google.android.gms.common.GoogleApiAvailability
import app.navigation.p0_2

/**
 * Click and navigation handler for [LoginActivity].
 * kind: 0 = navigation events,
 *       1 = Facebook sign-in,
 *       2 = Google sign-in,
 *       otherwise email sign-in.
 */
internal class LoginClickListener(
    private val activity: LoginActivity,
    private val kind: Int,
) : (Any?) -> Unit {

    /**
     * The unchecked casts require a BaseRoute for kind 0 and a View for every other kind. Any
     * other argument throws ClassCastException.
     */
    override fun invoke(p: Any?) {
        when (kind) {
            0 -> {
                val r = p as BaseRoute
                // A BaseRoute of any other subtype is ignored.
                when (r) {
                    is ActivityRoute -> {
                        activity.startActivity(r.createIntent(activity))
                        activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
                        // With clearTop set, this activity and those below it in the task are
                        // finished, so Back does not return to login.
                        if (r.clearTop) ActivityCompat.finishAffinity(activity)
                    }
                    is BottomSheetRoute -> r.createFragment().show(activity.supportFragmentManager, "TERMS")
                }
            }
            else -> onClick(p as android.view.View)
        }
    }

    /**
     * Kind 0 never reaches this method, so the else branch covers every kind other than 1 and 2.
     */
    private fun onClick(view: android.view.View) {
        when (kind) {
            1 -> {
                val registry = activity.consentManager
                if (!NetworkUtils.isNetworkAvailable(activity)) {
                    Toast.makeText(activity, activity.resources.getText(R.string.generic_error_unable_to_connect_to_internet_please_try_again_later), Toast.LENGTH_SHORT).show()
                } else {
                    p0_2.z(activity.supportFragmentManager, true, registry, false, LoginTrackingAction(activity, 0), null, 32)
                }
            }
            2 -> {
                val apiAvailability = GoogleApiAvailability.getInstance()
                // A status of 0 is ConnectionResult.SUCCESS, the only value that lets sign-in
                // continue.
                val statusCode = apiAvailability.isGooglePlayServicesAvailable(activity)
                val isGooglePlayReady = if (statusCode == 0) true else {
                    // Only these status codes can be resolved by the user through the error dialog
                    if (statusCode == 1 || statusCode == 2 || statusCode == 3 || statusCode == 9) {
                        // getErrorDialog can return null, and then nothing is shown.
                        val dialog = apiAvailability.getErrorDialog(activity, statusCode, 400, null)
                        dialog?.show()
                    } else {
                        Toast.makeText(activity, "This device is not supported", Toast.LENGTH_LONG).show()
                    }
                    // Every non-zero status yields false, even after the dialog is shown, so the
                    // user must tap again once the problem is resolved.
                    false
                }
                if (isGooglePlayReady) {
                    val registry = activity.consentManager
                    if (!NetworkUtils.isNetworkAvailable(activity)) {
                        Toast.makeText(activity, activity.resources.getText(R.string.generic_error_unable_to_connect_to_internet_please_try_again_later), Toast.LENGTH_SHORT).show()
                    } else {
                        p0_2.z(activity.supportFragmentManager, true, registry, false, LoginTrackingAction(activity, 1), null, 32)
                    }
                }
            }
            else -> {
                // The email path skips the network check and reports "Email".
                p0_2.z(activity.supportFragmentManager, true, activity.consentManager, false, LoginTrackingAction(activity, 2), null, 32)
            }
        }
    }
}
