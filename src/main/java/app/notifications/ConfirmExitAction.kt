package app.notifications

import app.navigation.close
import com.app.tgtg.activities.tabmepage.settings.notificationsettings.NotificationSettingsActivity

/** The unsaved-changes popup of the notification settings: [kind] 0 saves, 1 discards; both leave. */
class ConfirmExitAction(private val activity: NotificationSettingsActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 0) activity.saveSettings(false)
        activity.close(animated = true)
    }
}
