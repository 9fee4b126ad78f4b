package app.datastore.defaults

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences

/**
 * One entry per preferences store; defaultValue is what a store reads before anything was saved
 * (or after its file was lost).
 */
enum class ListDefaults(val defaultValue: Preferences) {
    AUTH(emptyPreferences()),
    TRACKING(emptyPreferences()),
    SESSION(emptyPreferences()),
    ANALYTICS(emptyPreferences()),
}
