package com.app.tgtg.activities.tabmepage.settings.notificationsettings

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.data2.UserRepository
import app.ui2.ExperimentManager
import com.app.tgtg.model.remote.user.response.PushNotificationSettingsRequestResponse
import tracking.AnalyticsParam
import tracking.EventTrackingManager

/**
 * State of the notification settings screen. pushSettings holds the choices being edited;
 * currentSettingsKey() rebuilds the stored ones, so the two differ while there are unsaved
 * changes.
 */
class NotificationSettingsViewModel(
    val userRepository: UserRepository,
    val analytics: EventTrackingManager,
    val flags: ExperimentManager,
    val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    var pushSettings: PushSettings? = null

    // The newsletter choice shown by the toggle, and whether the user changed it.
    var newsletterInitial = false
    var newsletterChanged = false

    // The e-mail notifications choice, whether the screen has unsaved changes, and whether a
    // completed save closes the screen (read by the click dispatcher).
    var notificationsEnabled = false
    var changed = false
    var closeOnSave = false

    // Set by the screen before a save; when true the screen closes once the save is done.
    var pendingShowLoading = false

    // Toggles changed since the last save, as (tracking name, enabled).
    val dayOptions = mutableListOf<Pair<String, Boolean>>()

    // Tracking names of the reminder days checked right now.
    val selectedDays = mutableListOf<String>()

    val loadingState = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = loadingState

    val errors = MutableLiveData<Throwable?>()

    // Gets a value after each completed save.
    val events = MutableLiveData<Boolean>()

    // The setting names last read from or written to the backend.
    private var storedSettings: List<String>? = null

    fun currentSettingsKey(): PushSettings = PushSettings.fromSettings(storedSettings)

    /**
     * Parameters of the deep link that opened the screen, or null when it was opened otherwise.
     */
    @Suppress("UNCHECKED_CAST")
    fun getLinkParameters(): HashMap<String, String>? =
        savedStateHandle.get<HashMap<String, String>>("deeplinkParametersMap")

    fun hasPushPermission(context: Context): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    fun trackToggle(toggle: AnalyticsParam, enabled: Boolean) {
        dayOptions.add(Pair(toggle.name, enabled))
    }

    /**
     * Reads the stored settings; the edited copy starts from them. Loading ends on both outcomes.
     */
    suspend fun loadSettings() {
        userRepository.apiService.getPushNotificationSettings()
            .onSuccess {
                storedSettings = it.settings
                pushSettings = currentSettingsKey()
            }
            .onFailure { errors.value = it }
        loadingState.value = false
    }

    /**
     * Saves the edited push settings and, when it changed, the newsletter choice. events gets a
     * value once both are done; a failure goes to errors instead.
     */
    suspend fun updateSettings() {
        loadingState.value = true
        val settings = pushSettings?.toSettings()
        val pushResult = if (settings != null) {
            userRepository.apiService.updatePushNotificationSettings(PushNotificationSettingsRequestResponse(settings))
                .onSuccess { storedSettings = it.settings ?: settings }
                .map { }
        } else {
            Result.success(Unit)
        }
        val user = userRepository.currentUser()
        val userResult = if (user.wantsNewsletter != newsletterInitial) {
            userRepository.update(user.copy(wantsNewsletter = newsletterInitial)).map { }
        } else {
            Result.success(Unit)
        }
        loadingState.value = false
        val error = pushResult.exceptionOrNull() ?: userResult.exceptionOrNull()
        if (error != null) {
            errors.value = error
        } else {
            events.value = true
        }
    }
}
