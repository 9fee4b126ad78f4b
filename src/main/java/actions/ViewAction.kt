package actions

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.view.View

/**
 * Click actions of cards, chosen by [kind]; [target] is the card whose button was tapped.
 * - 10: the order reminder card's button -> the app's system notification settings open, so
 *   reminders can be turned on (the order screen rebuilds the card on return).
 */
class ViewAction(private val kind: Int, private val target: Any) : (View) -> Unit {
    override fun invoke(clickedView: View) {
        when (kind) {
            10 -> {
                val activity = (target as View).context as Activity
                activity.startActivity(
                    Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
                )
            }
        }
    }
}
