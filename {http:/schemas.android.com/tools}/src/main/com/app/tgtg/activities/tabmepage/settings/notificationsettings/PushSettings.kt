package com.app.tgtg.activities.tabmepage.settings.notificationsettings

/**
 * The push notification choices of the settings screen. Data classes, so two instances built from
 * the same stored list compare equal and the screen can tell whether anything changed.
 */
data class PushSettings(
    var transactional: Boolean = false,
    var announcements: Boolean = false,
    var supplyAlerts: Boolean = false,
    var dailyReminder: DailyReminder? = DailyReminder(),
) {
    /**
     * The setting names sent to the backend, one per enabled choice.
     */
    fun toSettings(): List<String> = buildList {
        if (transactional) add(TRANSACTIONAL)
        if (announcements) add(ANNOUNCEMENTS)
        if (supplyAlerts) add(SUPPLY_ALERTS)
        dailyReminder?.let { reminder ->
            DAYS.forEachIndexed { index, day ->
                if (reminder.isEnabled(index)) add(DAILY_REMINDER_PREFIX + day)
            }
        }
    }

    companion object {
        const val TRANSACTIONAL = "TRANSACTIONAL"
        const val ANNOUNCEMENTS = "ANNOUNCEMENTS"
        const val SUPPLY_ALERTS = "SUPPLY_ALERTS"
        const val DAILY_REMINDER_PREFIX = "DAILY_REMINDER_"
        val DAYS = listOf("MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY", "SUNDAY")

        /**
         * Reads the enabled setting names; a name that is missing means that choice is off.
         */
        fun fromSettings(settings: List<String>?): PushSettings {
            val names = settings.orEmpty()
            fun day(index: Int) = names.contains(DAILY_REMINDER_PREFIX + DAYS[index])
            return PushSettings(
                transactional = names.contains(TRANSACTIONAL),
                announcements = names.contains(ANNOUNCEMENTS),
                supplyAlerts = names.contains(SUPPLY_ALERTS),
                dailyReminder = DailyReminder(day(0), day(1), day(2), day(3), day(4), day(5), day(6)),
            )
        }
    }
}

/**
 * The days on which the daily reminder is sent.
 */
data class DailyReminder(
    var monday: Boolean = false,
    var tuesday: Boolean = false,
    var wednesday: Boolean = false,
    var thursday: Boolean = false,
    var friday: Boolean = false,
    var saturday: Boolean = false,
    var sunday: Boolean = false,
) {
    // index 0 is Monday, 6 is Sunday
    fun isEnabled(index: Int): Boolean = when (index) {
        0 -> monday
        1 -> tuesday
        2 -> wednesday
        3 -> thursday
        4 -> friday
        5 -> saturday
        else -> sunday
    }
}
