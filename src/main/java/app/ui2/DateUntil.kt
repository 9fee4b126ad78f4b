package app.ui2

import java.text.DateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

/** This ISO-8601 UTC date ("2024-05-01T12:00:00Z"), or null when absent or unreadable. */
fun String?.parseDateUtc(): Date? = PickupIntervalFormatter.parseIsoDate(this)

/**
 * Whole days from now until this date; [roundUp] counts a started day as a day (1.2 days gives
 * 2). A past or missing date gives 0.
 */
fun Date?.daysUntil(roundUp: Boolean): Long {
    val millis = (this?.time ?: return 0L) - System.currentTimeMillis()
    if (millis <= 0) return 0L
    val days = TimeUnit.MILLISECONDS.toDays(millis)
    return if (roundUp && millis % TimeUnit.DAYS.toMillis(1) != 0L) days + 1 else days
}

/** Whole hours from now until this date; a past or missing date gives 0. */
fun Date?.hoursUntil(): Long {
    val millis = (this?.time ?: return 0L) - System.currentTimeMillis()
    return if (millis <= 0) 0L else TimeUnit.MILLISECONDS.toHours(millis)
}

/** This ISO date as a medium date in the device's locale (the loyalty card's expiry), or null. */
fun String?.formatExpiry(): String? =
    parseDateUtc()?.let { DateFormat.getDateInstance(DateFormat.MEDIUM).format(it) }
