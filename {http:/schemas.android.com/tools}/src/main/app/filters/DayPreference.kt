package app.filters

import kotlinx.serialization.Serializable

/**
 * The pick-up days a user can filter on.
 */
@Serializable
enum class DayPreference {
    TODAY,
    TOMORROW,
}
