package time

import java.time.DayOfWeek
import java.time.Instant
import java.time.ZoneOffset

/**
 * True once [bankDays] working days (Monday to Friday) have passed since [sinceUtc], an ISO-8601
 * UTC time. False when the time is missing or can't be read.
 */
fun hasBankDaysPassed(bankDays: Int, sinceUtc: String?): Boolean {
    val since = sinceUtc?.let { runCatching { Instant.parse(it) }.getOrNull() } ?: return false
    var date = since.atZone(ZoneOffset.UTC)
    var left = bankDays
    while (left > 0) {
        date = date.plusDays(1)
        if (date.dayOfWeek != DayOfWeek.SATURDAY && date.dayOfWeek != DayOfWeek.SUNDAY) left--
    }
    return !Instant.now().isBefore(date.toInstant())
}
