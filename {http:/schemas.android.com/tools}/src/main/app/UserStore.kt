package app

import androidx.core.app.NotificationManagerCompat
import app.animation2.AnimationHelpers
import com.app.tgtg.model.remote.UserData
import com.app.tgtg.model.remote.UserSettings
import logging.Logger2

class UserStore(val notificationManager: NotificationManagerCompat) {
    var user: UserData? = null
    var userSettings: UserSettings? = null

    fun storeUser(userData: UserData?) {
        // Overwrites the passed object's push flag with the current system notification setting.
        userData?.wantsPushNotifications = this.notificationManager.areNotificationsEnabled()
        this.user = userData
        Logger2.debug("UPDATE: storeUser")
        if (userData != null) {
            val userId: String? = userData.userId
            // The in-memory id and user are set before serialization, so they change even if
            // toJson fails.
            AppPreferences2.currentUserId = userId
            AnimationHelpers._putStringPreference(
                AppPreferences2.settings,
                "currentUserId",
                userId
            )
            val json: String?
            try {
                json = userData.toJson()
            } catch (e: Exception) {
                // On a serialization failure, "currentUser" keeps its previously stored JSON while
                // the id is already updated.
                return
            }
            AnimationHelpers._putStringPreference(
                AppPreferences2.settings,
                "currentUser",
                json
            )
            return
        }
        // A null user clears both the stored user JSON and the user id.
        AnimationHelpers._putStringPreference(
            AppPreferences2.settings,
            "currentUser",
            null
        )
        AppPreferences2.currentUserId = null
        AnimationHelpers._putStringPreference(
            AppPreferences2.settings,
            "currentUserId",
            null
        )
    }

    /**
     * A null value clears only the in-memory settings. Stored JSON is left unchanged.
     */
    fun storeUserSettings(settings: UserSettings?) {
        this.userSettings = settings
        if (settings != null) {
            val json: String?
            try {
                json = settings.toJson()
            } catch (e: Exception) {
                // On a serialization failure, the previously stored settings JSON stays.
                return
            }
            AnimationHelpers._putStringPreference(
                AppPreferences2.settings,
                "userSettingsJson",
                json
            )
        }
    }
}
