package actions

import android.content.Intent
import android.provider.Settings
import android.view.View

/**
 * Click actions of small order views, chosen by kind; the target's type depends on the kind.
 * - 10: the reminder card's button (target an order reminder card) -> the app's notification
 *   settings open, so reminders can be turned on; the card shows the new state on the next resume.
 */
class ViewAction(
    private val kind: Int,
    private val target: Any?,
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (kind) {
            10 -> {
                val context = (target as View).context
                context.startActivity(
                    Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                )
            }
        }
    }
}
