/*
 * Handles clicks on a GenericErrorView by branching on the type fixed at construction. Each branch
 * gets an Activity from the error view's context and then does one of four things: open the
 * location picker, request fine location permission, show a ConfirmPopup pointing to settings, or
 * show the consent manager. As a Function1<View, Unit>, it can be passed wherever a Kotlin click
 * lambda is expected, and invoke forwards to dispatchClick.
 */
package app.checkout.overview

import android.app.Activity
import android.view.View
import androidx.core.app.ActivityCompat
import app.AppPreferences2
import app.discover.view.SwitchLambda
import app.navigation.Navigator
import app.session.putBooleanPreference
import app.ui.consent.ConsentManager
import com.app.tgtg.R
import com.app.tgtg.customview.GenericErrorView
import dagger.hilt.android.internal.managers.g_2

class ErrorViewClickDispatcher(
    private val view: GenericErrorView,
    private val type: Int
) : Function1<View, Unit> {

    override fun invoke(clickedView: View) {
        dispatchClick(clickedView)
    }

    /**
     * The clicked view is ignored; the context comes from the error view. Types 0 and 1 behave the
     * same, and any type other than 0 to 3 shows the consent manager.
     */
    fun dispatchClick(v: View) {
        when (type) {
            0 -> {
                val context = view.context
                // The result is cast to Activity, which throws if it is anything else.
                val activity = g_2.b(context) as Activity

                Navigator.openLocationPicker(activity)
            }
            1 -> {
                val context = view.context
                val activity = g_2.b(context) as Activity

                Navigator.openLocationPicker(activity)
            }
            2 -> {
                val context = view.context
                val activity = g_2.b(context) as Activity

                // Request code 201 is the code the activity receives with the permission result.
                ActivityCompat.requestPermissions(
                    activity,
                    arrayOf("android.permission.ACCESS_FINE_LOCATION"),
                    201
                )

                // The flag is saved right after the request, whatever the user answers.
                AppPreferences2.appsettings.putBooleanPreference("hasAskedForLocation", true)
            }
            3 -> {
                val context = view.context
                val activity = g_2.b(context) as Activity

                val popup = ConfirmPopup(activity)
                popup.setTitleRes(R.string.generic_error_view_alert_go_to_settings_title)
                popup.setDescriptionRes(R.string.generic_error_view_alert_go_to_settings_description)
                popup.setPositiveTextRes(R.string.generic_error_view_alert_go_to_settings_positive_btn)

                // The negative button gets only a text and no action, so tapping it just dismisses
                // the popup.
                val onPositiveClick = SwitchLambda(16, view)

                popup.setPositiveAction { onPositiveClick() }
                popup.setNegativeTextRes(R.string.generic_error_view_alert_go_to_settings_negative_btn)
                popup.negativeAllCaps = false
                popup.show()
            }
            else -> {
                val context = view.context
                val activity = g_2.b(context) as Activity

                ConsentManager.instance().show(activity)
            }
        }
    }
}
