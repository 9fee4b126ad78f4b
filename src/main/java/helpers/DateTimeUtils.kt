package helpers

import android.content.Context
import app.ui2.PickupIntervalFormatter

/**
 * Date and time helpers the order screens use, built on [PickupIntervalFormatter] (ISO dates from
 * the backend, the clock corrected by the stored offset).
 */
object DateTimeUtils {

    /** Epoch millis of an ISO date; 0 for a missing or unreadable one. */
    @JvmStatic
    fun toMillis(isoDate: String?): Long = PickupIntervalFormatter.toMillis(isoDate)

    /** Now, on the server's clock. */
    @JvmStatic
    fun serverTimeMillis(): Long = PickupIntervalFormatter.getAdjustedTimeMillis()

    /** A date in its long local form ("15 March 2024"); a dash when there is none. */
    @JvmStatic
    fun formatDate(isoDate: String?): String =
        if (isoDate.isNullOrEmpty()) "-" else PickupIntervalFormatter.formatLongDate(isoDate)

    /** A birth date from its parts; the month is zero-based. */
    @JvmStatic
    fun formatBirthDate(year: Int, month: Int, dayOfMonth: Int): String =
        PickupIntervalFormatter.formatCalendarDate(year, month, dayOfMonth)

    /** Time of day a pickup starts, in the user's 12- or 24-hour form. */
    @JvmStatic
    fun formatPickupTime(context: Context?, isoDate: String?): String =
        PickupIntervalFormatter.formatIsoDate(context, isoDate)

    /** Day an order was bought, with the year. */
    @JvmStatic
    fun formatPurchaseTime(context: Context, isoDate: String?): String =
        PickupIntervalFormatter.formatDateWithYear(context, isoDate)
}
