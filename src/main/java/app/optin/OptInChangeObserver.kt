/*
 * Reacts to values observed for the opt-in screen, and the constructor's type decides what each
 * value means. With type 0 the value is a Boolean: true asks for notification permission through
 * the activity's permission launcher or a confirm popup, and false closes the screen with a
 * slide-down. Any other type treats the value as a BaseRoute. Only an ActivityRoute leads to
 * navigation, and the activity's clearTop, singleTop and injected flags choose among three
 * outcomes.
 */
package app.optin

import android.Manifest
import androidx.lifecycle.Observer
import android.os.Build
import com.app.tgtg.R
import com.app.tgtg.activities.login.optin.OptInActivity
import app.actions.ActionCallback
import app.navigation3.ActivityRoute
import app.navigation3.BaseRoute
import app.checkout.overview.ConfirmPopup
import app.AppPreferences
import app.AppPreferences2

class OptInChangeObserver(
    private val activity: OptInActivity,
    private val type: Int
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        val activity = activity
        when (type) {
            // The cast throws if the value is null or not a Boolean, so type 0 may only observe a
            // Boolean source.
            0 -> if (t as Boolean) {
                // Ask the system directly unless the permission was denied for good
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !AppPreferences.appsettings.getBoolean("notificationPermissionPermanentlyDenied",
                        false
                    )
                ) {
                    activity.requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                } else {
                    // This popup is used before Android 13 (TIRAMISU) and after a permanent
                    // denial. Its positive button runs ActionCallback 19, and no action is set for
                    // its negative button here.
                    val popup = ConfirmPopup(activity)
                    popup.setTitleRes(R.string.order_card_push_alert_title)
                    popup.setDescriptionRes(R.string.order_card_push_alert_description)
                    popup.setPositiveTextRes(R.string.order_card_push_alert_positive_btn)
                    popup.setPositiveAction(ActionCallback(19, activity))
                    popup.setNegativeTextRes(R.string.order_card_push_alert_negative_btn)
                    popup.setFocusable(false)
                    popup.show()
                }
            } else {
                activity.finish()
                // The override runs after finish so that the closing uses the stay and
                // slide-out-to-bottom animations.
                activity.overridePendingTransition(R.anim.stay, R.anim.slide_out_from_top_to_bottom)
            }


            else -> {
                // A value that is not a BaseRoute throws here, and a BaseRoute that is not an
                // ActivityRoute is ignored.
                val baseRoute = t as BaseRoute
                if (baseRoute is ActivityRoute) {
                    // Without clearTop, this screen is replaced: it finishes and starts the
                    // route's activity with a right-to-left slide.
                    if (!activity.clearTop) {
                        activity.finish()
                        activity.startActivity(baseRoute.createIntent(activity))
                        activity.overridePendingTransition(
                            R.anim.slide_in_from_right_to_left,
                            R.anim.slide_out_from_right_to_left
                        )
                    } else if (activity.singleTop || !activity.injected) {
                        activity.finish()
                        activity.overridePendingTransition(
                            R.anim.stay,
                            R.anim.slide_out_from_top_to_bottom
                        )
                    } else {
                        // Otherwise an AppPreferences2 flag is set to true, and the route starts
                        // on top of this screen, which stays open.
                        AppPreferences2.setBoolean(true)
                        activity.startActivity(baseRoute.createIntent(activity))
                        activity.overridePendingTransition(
                            R.anim.slide_in_from_right_to_left,
                            R.anim.slide_out_from_right_to_left
                        )
                    }
                }
            }
        }
    }
}
