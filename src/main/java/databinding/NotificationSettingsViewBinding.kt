/*
 * Gathers the notification settings screen's views: the master toggle with its sub-category
 * toggles, one reminder selector per weekday, the newsletter toggle and the save button. The
 * companion's inflate creates the layout and finds every view in one pass, binding the toolbar
 * through SettingsToolbarBinding. The two extra properties give existing fields other names
 * without any new lookup.
 */
package databinding

import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.app.tgtg.R
import com.app.tgtg.activities.tabmepage.settings.notificationsettings.DailyReminderSelectorView
import com.app.tgtg.activities.tabmepage.settings.notificationsettings.NotificationToggleView

/** Views of the notification settings screen (layout notification_settings_view). */
class NotificationSettingsViewBinding(
    val root: LinearLayout,
    val toolbar: SettingsToolbarBinding,
    val scrollView: ScrollView,
    val notificationToggle: NotificationToggleView,
    val llNotificationsSubCategories: LinearLayout,
    val llPushNotificationsToggles: LinearLayout,
    val transactionalToggle: NotificationToggleView,
    val essentialsToggle: NotificationToggleView,
    val availableMealAlertsToggle: NotificationToggleView,
    val llWeekDays: LinearLayout,
    val mondaySelector: DailyReminderSelectorView,
    val tuesdaySelector: DailyReminderSelectorView,
    val wednesdaySelector: DailyReminderSelectorView,
    val thursdaySelector: DailyReminderSelectorView,
    val fridaySelector: DailyReminderSelectorView,
    val saturdaySelector: DailyReminderSelectorView,
    val sundaySelector: DailyReminderSelectorView,
    val tvDaysSelected: TextView,
    val newsletterToggle: NotificationToggleView,
    val btnSave: Button,
) {
    /** The toggle that needs an e-mail address on the user (the newsletter), under the name the click dispatcher uses. */
    val dailyReminderToggle: NotificationToggleView
        get() = newsletterToggle

    /** The back handler reads the save button under this name. */
    val saveButton: Button
        get() = btnSave

    /**
     * Not JvmStatic, so Java callers reach inflate through the Companion object.
     */
    companion object {
        fun inflate(inflater: LayoutInflater): NotificationSettingsViewBinding {
            // Inflated with no parent and not attached; the layout's root must be a LinearLayout
            // or the cast throws ClassCastException.
            val root = inflater.inflate(R.layout.notification_settings_view, null, false) as LinearLayout
            // Arguments match the constructor by position. The seven weekday selectors run Monday
            // to Sunday in both lists, so swapping two lookups here would give a selector the
            // wrong day with no error.
            return NotificationSettingsViewBinding(
                root,
                SettingsToolbarBinding.bind(root.findViewById(R.id.toolbar)),
                root.findViewById(R.id.scrollView),
                root.findViewById(R.id.notificationToggle),
                root.findViewById(R.id.llNotificationsSubCategories),
                root.findViewById(R.id.llPushNotificationsToggles),
                root.findViewById(R.id.transactionalToggle),
                root.findViewById(R.id.essentialsToggle),
                root.findViewById(R.id.availableMealAlertsToggle),
                root.findViewById(R.id.llWeekDays),
                root.findViewById(R.id.mondaySelector),
                root.findViewById(R.id.tuesdaySelector),
                root.findViewById(R.id.wednesdaySelector),
                root.findViewById(R.id.thursdaySelector),
                root.findViewById(R.id.fridaySelector),
                root.findViewById(R.id.saturdaySelector),
                root.findViewById(R.id.sundaySelector),
                root.findViewById(R.id.tvDaysSelected),
                root.findViewById(R.id.newsletterToggle),
                root.findViewById(R.id.btnSave),
            )
        }
    }
}
