package app.actions

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import com.app.tgtg.activities.login.email.EmailCodeAccessActivity
import com.app.tgtg.activities.postpurchase.email.EmailPromptFragment

/** Popup button actions, chosen by [kind]; [target] is the screen that showed the popup. */
class ActionCallback(private val kind: Int, private val target: Any) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Too many wrong codes: back to entering the e-mail.
            18 -> (target as EmailCodeAccessActivity).onBackPressedDispatcher.onBackPressed()
            // Push notifications are off for the app: its notification settings open.
            19 -> {
                val activity = target as Activity
                activity.startActivity(
                    Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
                )
            }
            // The post-purchase e-mail prompt's address was taken: on to the next step.
            25 -> (target as EmailPromptFragment).postPurchaseViewModel.value.navigateNext(false)
        }
    }
}
