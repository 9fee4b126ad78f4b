/*
 * Handles the email code screen's events for one activity, with kind choosing the branch. Kind 0
 * opens a route, 1 reacts to an attempt result whose status is 2, and 2 shows a help popup with
 * the stored email. Kind 3 clears the code field, and any other kind performs a back press. Each
 * branch casts value to the type it expects, so a mismatched value throws ClassCastException. The
 * branches read and write the activity's binding, viewModel and pinAttempts directly, and
 * binding!! throws when the binding is null.
 */
package app.login.email

import android.graphics.Point
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import app.actions.ActionCallback
import app.callbacks2.CallbackDispatcher
import app.checkout.overview.ConfirmPopup
import app.checkout.overview.PopupContentView
import app.deeplink.ActionHandler
import app.login.AttemptResult
import app.navigation3.ActivityRoute
import app.navigation3.BaseRoute
import tracking.TrackingEvent
import app.util.setOnClick
import util.ViewUtils
import com.app.tgtg.R
import com.app.tgtg.activities.login.email.EmailCodeAccessActivity
import com.google.android.material.textfield.TextInputEditText

// kind selects which of the activity's callbacks this instance runs
class EmailCodeAccessLambda(
    private val activity: EmailCodeAccessActivity,

    private val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {

        when (kind) {
            0 -> {
                // Only an ActivityRoute navigates; any other route only hides thirdInput.
                val route = value as BaseRoute

                activity.binding!!.thirdInput.visibility = View.GONE

                if (route is ActivityRoute) {
                    activity.startActivity(route.createIntent(activity))

                    // singleTop routes slide in left-to-right and all others right-to-left.
                    // overridePendingTransition is called right after startActivity so it applies
                    // to that launch.
                    if (route.singleTop) {
                        activity.overridePendingTransition(
                            R.anim.slide_in_from_left_to_right,
                            R.anim.slide_out_from_left_to_right
                        )
                    } else {
                        activity.overridePendingTransition(
                            R.anim.slide_in_from_right_to_left,
                            R.anim.slide_out_from_right_to_left
                        )
                    }

                    // clearTop wins over clearTask, so a route with both finishes the affinity and
                    // never calls finishAndRemoveTask. With neither flag, this activity stays in
                    // the stack.
                    if (route.clearTop) {
                        activity.finishAffinity()
                    } else if (route.clearTask) {
                        activity.finishAndRemoveTask()
                    }
                }
            }
            1 -> {
                val result = value as AttemptResult

                // Any status other than 2 leaves the screen unchanged.
                if (result.status != 2) return

                activity.binding!!.thirdInput.visibility = View.GONE

                // The first wrong codes are shown inline, after that an error popup is shown
                if (activity.pinAttempts++ < 3) {
                    // Reached while the count before the increment is 0, 1 or 2. The fourth wrong
                    // code is the first to open the popup, and every later one does too because
                    // the count keeps rising.
                    activity.binding!!.subtitleText.visibility = View.VISIBLE
                    activity.binding!!.imageView.visibility = View.VISIBLE
                    (activity.binding!!.inputField as TextInputEditText).background = activity.getDrawable(R.drawable.signup_input_text_field_error)
                } else {
                    ViewUtils.hideKeyboard(activity)
                    val confirmPopup = ConfirmPopup(activity)
                    confirmPopup.setTitleRes(R.string.email_login_pin_error_popup_title)
                    confirmPopup.setDescriptionRes(R.string.email_login_pin_error_popup_message)
                    confirmPopup.setPositiveTextRes(R.string.email_login_pin_error_popup_button)
                    confirmPopup.setPositiveAction(ActionCallback(18, activity))
                    confirmPopup.show()

                    // The tracking event is sent only on the popup path, not for inline errors.
                    activity.viewModel().track(TrackingEvent.SCREEN_LOGIN_CODE_ATTEMPT_ERROR, null)
                }
            }
            2 -> {
                val view = value as View

                // Without a stored email, no popup is created.
                val email = activity.viewModel().email ?: return

                val fullPopup = PopupContentView(activity)
                val size = Point()
                activity.windowManager.defaultDisplay.getSize(size)
                // The width is size.x minus ViewUtils.dp(64), capped at ViewUtils.dp(400). For
                // example, if size.x is 1080, dp(64) gives 168 and dp(400) gives 1050, then 912 is
                // used because it is below the cap.
                val calcWidth: Int = size.x - ViewUtils.dp(64)
                val maxWidth: Int = ViewUtils.dp(400)
                val finalWidth = if (calcWidth > maxWidth) maxWidth else calcWidth
                val popupWindow = PopupWindow(fullPopup, finalWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
                popupWindow.animationStyle = R.anim.fade_in_duration_500
                popupWindow.showAtLocation(activity.findViewById<View>(android.R.id.content), Gravity.CENTER, 0, 0)
                popupWindow.isFocusable = true
                // The height limit is the display height minus ViewUtils.dp(64), and it is applied
                // to the content view after inflation.
                val maxHeight = size.y - ViewUtils.dp(64)
                View.inflate(fullPopup.context, R.layout.email_login_help_popup, fullPopup)
                fullPopup.setMaxHeight(maxHeight)
                // The explanation string is formatted with the email. If the inflated layout has
                // no tvEmail view, the text is skipped.
                fullPopup.findViewById<TextView>(R.id.tvEmail)?.let {
                    it.text = fullPopup.resources.getString(R.string.no_email_popup_explanation).format(email)
                }

                fullPopup
                    .findViewById<View>(R.id.btnChangeEmail)
                    .setOnClick(CallbackDispatcher(popupWindow, 13, activity))

                fullPopup
                    .findViewById<View>(R.id.btnClose)
                    .setOnClick(ActionHandler(24,popupWindow))

                ViewUtils.showPopup(popupWindow)
            }
            3 -> {
                // checkNotNull throws IllegalStateException when the binding is null, before the
                // field is emptied.
                val view = value as View
                (checkNotNull(activity.binding).inputField as TextInputEditText).setText("")
            }
            else -> {
                val view = value as View
                // Goes through the dispatcher, so any registered back callbacks run before the
                // default back handling.
                activity.onBackPressedDispatcher.onBackPressed()

            }
        }

    }

}
