package app.ui2

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.format.DateFormat
import android.text.format.DateUtils
import android.text.style.StyleSpan

import androidx.compose.ui.platform.s0_2

import com.app.tgtg.R
import com.app.tgtg.model.remote.item.PickupInterval
import com.app.tgtg.model.remote.item.response.ItemState

import app.AppPreferences2

import sp.c_2

import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

@SuppressLint("SimpleDateFormat")
object PickupIntervalFormatter {
    // Thread-local date formats
    val utcParser = s0_2(5)
    val localTime12hFormatter = s0_2(6)
    val dateFormatter = s0_2(9)
    val dayFormatter = s0_2(8)
    val localTimeFormatter = s0_2(7)

    /** Formats a duration in milliseconds as minutes and seconds, e.g. 125000 gives 02:05. */
    fun formatMinutesAndSeconds(millis: Long): String {
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
    }

    fun parseDate(date: String?): Date? {
        // Unlike parseIsoDate, malformed input throws ParseException here instead of returning
        // null.
        return date?.let { (dateFormatter.get() as SimpleDateFormat).parse(it) }
    }

    /** Whole days from now until [date] (see daysBetween); 0 for no date. */
    fun startOffset(date: Date?, makeStartTimeStartOfDay: Boolean): Long =
        daysBetween(date?.time ?: 0L, makeStartTimeStartOfDay)

    /** Whole hours from now until [date] (see hoursBetween); 0 for no date. */
    fun endOffset(date: Date?): Long = hoursBetween(date?.time ?: 0L)

    /** Whole days from now until [date]; the same as startOffset. */
    fun daysUntil(date: Date?, makeStartTimeStartOfDay: Boolean): Long = startOffset(date, makeStartTimeStartOfDay)

    /** Whole hours from now until [date]; the same as endOffset. */
    fun hoursUntil(date: Date?): Long = endOffset(date)

    /** The UTC timestamp [date] as a Date; null when missing or unreadable. */
    fun parseUtcDate(date: String?): Date? = parseIsoDate(date)

    /** True once the time [isoDate] names has come; unparseable input counts as started. */
    fun hasStarted(isoDate: String?): Boolean = parseTimeMillis(isoDate) <= System.currentTimeMillis()

    /** Epoch millis of [isoDate], null when it cannot be parsed. */
    fun parseToMillis(isoDate: String?): Long? = parseIsoDate(isoDate)?.time

    /** Epoch millis of [isoDate], null when it cannot be parsed. */
    @JvmStatic
    fun parseMillis(isoDate: String): Long? = parseToMillis(isoDate)

    // if the date is less than a whole day, it will round down to 0
    fun daysBetween(start: Long, makeStartTimeStartOfDay: Boolean): Long {
        // Zero marks a missing timestamp and yields 0 instead of a large negative count.
        if (start == 0L) {
            return 0
        }
        val startCal = Calendar.getInstance().apply {
            timeInMillis = start
        }
        val endCal = Calendar.getInstance().apply {
            // Compares against the clock minus timeScrew, not the raw clock.
            timeInMillis = getAdjustedTimeMillis()
        }
        if (makeStartTimeStartOfDay) {
            // This truncates the reference time, not start. Milliseconds are left as they are.
            endCal.set(Calendar.HOUR_OF_DAY, 0)
            endCal.set(Calendar.MINUTE, 0)
            endCal.set(Calendar.SECOND, 0)
        }
        val diffDays = startCal.timeInMillis - endCal.timeInMillis
        // Truncates toward zero: 36 h ahead gives 1, 36 h behind gives -1, and 20 h either way
        // gives 0.
        return TimeUnit.DAYS.convert(diffDays, TimeUnit.MILLISECONDS)
    }

    // if the time is less than a whole hour, it will round down to 0
    fun hoursBetween(start: Long): Long {
        if (start == 0L) {
            return 0
        }
        val startCal = Calendar.getInstance().apply {
            timeInMillis = start
        }
        val endCal = Calendar.getInstance().apply {
            timeInMillis = getAdjustedTimeMillis()
        }
        val diffHours = startCal.timeInMillis - endCal.timeInMillis
        // Truncates toward zero: 90 min ahead gives 1, and 30 min ahead or behind gives 0.
        return TimeUnit.HOURS.convert(diffHours, TimeUnit.MILLISECONDS)
    }

    /** Formats an ISO date as a date with year; a date that can't be parsed throws ParseException. */
    @Throws(ParseException::class)
    fun formatDate(context: Context, date: String?): String {
        val parsed = parseIsoDate(date) ?: throw ParseException(date.toString(), 0)
        return DateUtils.formatDateTime(context, parsed.time, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR)
    }

    fun formatDateWithYear(context: Context, date: String?): String {
        val millis = parseTimeMillis(date)
        // Null or unparseable input parses to 0 and is shown as a dash.
        return if (millis != 0L) {
            DateUtils.formatDateTime(
                context,
                millis,
                DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR
            )
        } else "-"
    }

    fun formatDateShort(context: Context, date: String?): String {
        val millis = parseTimeMillis(date)
        return if (millis != 0L) {
            DateUtils.formatDateTime(
                context,
                millis,
                DateUtils.FORMAT_SHOW_DATE
            )
        } else "-"
    }

    fun formatDateWeekday(context: Context, date: String?): String {
        val millis = parseTimeMillis(date)
        return if (millis != 0L) {
            DateUtils.formatDateTime(
                context,
                millis,
                DateUtils.FORMAT_NUMERIC_DATE or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR
            )
        } else "-"
    }

    /**
     * Returns the time of [item] in 12- or 24-hour form depending on selected time format
     * @param context provide context to identify time format
     * @param item Time to format
     */
    fun formatTime(context: Context?, item: Date?): String {
        // A null context falls back to the 24-hour form.
        return if (item == null) {
            "-"
        } else if (context != null && !DateFormat.is24HourFormat(context))
            (localTime12hFormatter.get() as SimpleDateFormat).format(item)
        else
            (localTimeFormatter.get() as SimpleDateFormat).format(item)
    }

    /** An ISO date as epoch milliseconds; 0 for one that does not parse. */
    fun toEpochMillis(isoDate: String): Long = parseTimeMillis(isoDate)

    fun parseTimeMillis(date: String?): Long {
        val parsedDate = parseIsoDate(date)
        // Null or unparseable input maps to 0, which callers treat as missing.
        return parsedDate?.time ?: 0L
    }

    fun formatDuration(millis: Long): String {
        // Despite its name, this holds whole minutes: 125000 ms gives 02:05.
        val seconds = (millis / 1000) / 60
        val remainingSeconds = (millis / 1000) % 60
        return "%02d:%02d".format(seconds, remainingSeconds)
    }

    fun pickupIntervalLabel(
        context: Context,
        pickupInterval: PickupInterval?,
        state: ItemState?,
        isFutureReservationEnabled: Boolean,
    ): SpannableStringBuilder {
        // Any missing bound gives the closed label, so the later !! on the bounds cannot throw.
        if (state == ItemState.INACTIVE_TODAY || pickupInterval == null || pickupInterval.intervalStart == null || pickupInterval.intervalEnd == null) {
            return SpannableStringBuilder(
                context.getString(R.string.store_item_label_closed)
            )
        }

        // Today and tomorrow use the raw clock and default zone, ignoring timeScrew.
        if (isToday(pickupInterval.intervalStart!!)) {
            return SpannableStringBuilder(
                "${context.getString(R.string.generic_collection_time_label_today)}: ${
                    formatIntervalRange(
                        context,
                        pickupInterval
                    )
                }"
            )
        } else if (isTomorrow(pickupInterval.intervalStart!!)) {
            return SpannableStringBuilder(
                "${context.getString(R.string.generic_collection_time_label_tomorrow)}: ${
                    formatIntervalRange(
                        context,
                        pickupInterval
                    )
                }"
            )
        } else {
            val date = formatDateShort(context, pickupInterval.intervalStart)
            // Only the date prefix, date.length characters long, is bold. The separator depends on
            // isFutureReservationEnabled.
            return SpannableStringBuilder("$date${if (isFutureReservationEnabled) " • " else " "}${formatIntervalRange(context, pickupInterval)}").apply {
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    date.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    fun getAdjustedTimeMillis(): Long {
        val currentTime = System.currentTimeMillis()
        // The stored offset is subtracted: 3600000 makes "now" one hour earlier.
        val timeScrewMillis = AppPreferences2.settings.getLong("timeScrew", 0L)
        return currentTime - timeScrewMillis
    }

    fun millisUntil(isoDate: String?) : Long {
        // Null gives -1, but unparseable input parses to 0, giving about minus the current epoch
        // millis.
        if (isoDate == null) return -1L
        return parseTimeMillis(isoDate)-System.currentTimeMillis()
    }

    fun formatIsoDate(context: Context?, date: String?): String {
        return formatTime(context, parseIsoDate(date))
    }

    fun formatDateLocal(date: String?) : String {
        return parseIsoDate(date)?.let {
            (localTimeFormatter.get() as SimpleDateFormat).apply { timeZone = TimeZone.getDefault() }.format(it)
        } ?: "-"
    }

    fun todayKey(): String = (dayFormatter.get() as SimpleDateFormat).format(Date())

    fun isToday(isoDate: String?): Boolean {
        val time = parseTimeMillis(isoDate)
        return DateUtils.isToday(time)
    }

    fun isTomorrow(isoDate: String?): Boolean {
        // Moves back exactly 24 h and asks whether that instant is today.
        val time = parseTimeMillis(isoDate)-24*60*60*1000
        return DateUtils.isToday(time)
    }

    fun formatIntervalRange(context: Context, pickupInterval: PickupInterval): String {
        val start = formatIsoDate(context, pickupInterval.intervalStart!!)
        val end = formatIsoDate(context, pickupInterval.intervalEnd!!)
        return "$start - $end"
    }

    /** An ISO date as epoch ms, null when it can't be read. */
    fun parseDateMillis(date: String?): Long? = parseIsoDate(date)?.time

    fun parseIsoDate(date: String?): Date? {
        if (date == null) return null
        return try {
            val parser = utcParser.get() as SimpleDateFormat
            // The zone is reset to UTC on every call, so no earlier zone on this parser carries
            // over.
            parser.timeZone = TimeZone.getTimeZone("UTC")
            parser.parse(date.replace('T', ' '))
        } catch (e: Exception) {
            // Any exception, not only ParseException, becomes null.
            c_2.a.e(e)
            null
        }
    }

    // true for today, tomorrow and dates that are not at least a whole day ahead
    fun isPastDate(isoDate:String?): Boolean {
        if (isTomorrow(isoDate) || isToday(isoDate)) {
            return true
        }
        val itemDate = parseTimeMillis(isoDate)
        // Unparseable input gives 0, which daysBetween maps to 0, so it counts as past.
        return daysBetween(itemDate, false).toInt() <= 0
    }

    fun nowIsoString(): String {
        return (dateFormatter.get() as SimpleDateFormat).format(Date())
     }

    fun formatTimeInZone(isoDate: String?, zone: String?): String {
        return if (isoDate != null && zone != null) {
            // Only nulls get the dash. A malformed instant or unknown zone ID throws.
            Instant.parse(isoDate).atZone(ZoneId.of(zone)).toLocalTime().format(
                DateTimeFormatter
                    .ofLocalizedTime(FormatStyle.SHORT)
                    .withLocale(Locale.getDefault())
            )
        } else {
            "-"
        }
    }

    fun formatLongDate(date:String?): String {
        // Null or malformed input throws; there is no dash fallback.
        val zonedDate = ZonedDateTime.parse(date)
        val dtf = DateTimeFormatter
            .ofLocalizedDate(FormatStyle.LONG)
            .withLocale(Locale.getDefault())
        return zonedDate.format(dtf)
    }

    fun isFutureDate(date: String?):Boolean {
        if(date == null) return false
        return try {
            val parsedDate = parseIsoDate(date) ?: return false
            val futureCalendar = Calendar.getInstance().apply {
                time = parsedDate
            }
            // The date must be past tomorrow, a full day ahead of adjusted now, and later than the
            // raw clock.
            if (!isPastDate(date) && futureCalendar.getTime().after(Calendar.getInstance().time)) {
                return true
            } else {
                false
            }
        } catch (e: ParseException) {
            false
        }
    }

    fun formatCalendarDate(year: Int, month: Int, dayOfMonth: Int): String {
        // The month is zero-based here (0 is January). The time of day stays at now.
        val calendar = Calendar.getInstance().apply {
            set(year, month, dayOfMonth)
        }

        val formattedDate = SimpleDateFormat(DISPLAY_DATE_PATTERN, Locale.getDefault()).format(calendar.time)

        return formattedDate
    }

    fun formatMonthYear(month: Int,year: Int): String {
        val calendarDate = Calendar.getInstance()
        calendarDate.set(Calendar.DAY_OF_MONTH, 1)
        // The month is one-based here: 3 becomes Calendar.MARCH, which is 2.
        calendarDate.set(Calendar.MONTH, month - 1)
        calendarDate.set(Calendar.YEAR, year)
        val monthYearFormat = SimpleDateFormat("MMM yyyy")
        monthYearFormat.setCalendar(calendarDate)
        return monthYearFormat.format(calendarDate.time)
    }

    fun formatDateAfterDays(dayCount: Int,startDate: String): String {
        val dtf = DateTimeFormatter
            .ofLocalizedDate(FormatStyle.LONG)
            .withLocale(Locale.getDefault())
        // Adds calendar days in the parsed zone, keeping the local time of day across DST changes.
        return ZonedDateTime.parse(startDate).plusDays(dayCount.toLong()).format(dtf)
    }

    fun isExpiredAfterDays(daysLeftToExpire:Int,date:String?) : Boolean {
        // Null or empty never counts as expired.
        return if(date.isNullOrEmpty()){
            false
        }else {
            // With 30 days, a date 31 days ago is expired and one 29 days ago is not.
            ZonedDateTime.parse(date).plusDays(daysLeftToExpire.toLong()).isBefore(ZonedDateTime.now())
        }
    }
    const val DISPLAY_DATE_PATTERN = "dd MMMM yyyy"

    // Epoch millis of an API date; null or unparseable gives 0, as in parseTimeMillis.
    fun toMillis(isoDate: String?): Long = parseTimeMillis(isoDate)

    // The app's clock: the device clock less the stored timeScrew.
    fun currentTime(): Long = getAdjustedTimeMillis()

    // The device's time zone id, e.g. "Europe/Copenhagen".
    fun currentTimeZone(): String = TimeZone.getDefault().id

    // Epoch millis of an interval end; a missing end gives 0, so it counts as already over.
    fun parseEndTime(isoDate: String?): Long = parseTimeMillis(isoDate)

    /** The pickup window as clock times, "16:00 - 17:30" (or in the 12-hour form). */
    fun formatTime(context: Context?, pickupInterval: PickupInterval?): String =
        "${formatTime(context, parseIsoDate(pickupInterval?.intervalStart))} - ${formatTime(context, parseIsoDate(pickupInterval?.intervalEnd))}"

    /** True when the instant has passed; a missing or unreadable date counts as not past. */
    fun isPast(isoDate: String?): Boolean {
        val date = parseIsoDate(isoDate) ?: return false
        return date.time < System.currentTimeMillis()
    }

    /**
     * The pickup label of an item row: the closed label for a missing window, else the day and the
     * window ([pickupIntervalLabel]); [isFutureReservationEnabled] picks the " • " separator.
     */
    fun formatPickupInterval(
        context: Context,
        pickupInterval: PickupInterval?,
        state: ItemState?,
        isFutureReservationEnabled: Boolean,
    ): CharSequence = pickupIntervalLabel(context, pickupInterval, state, isFutureReservationEnabled)

    /** The time of [item] in 12-hour form when [twelveHour] is set, else in 24-hour form; "-" for none. */
    fun formatTime(item: Date?, twelveHour: Boolean): String = when {
        item == null -> "-"
        twelveHour -> (localTime12hFormatter.get() as SimpleDateFormat).format(item)
        else -> (localTimeFormatter.get() as SimpleDateFormat).format(item)
    }

    /**
     * The day a step that takes [days] days from [date] is expected to be done, e.g. a refund
     * reversal: the ISO date plus the days, as a local date ("-" when the date is unreadable).
     */
    fun formatEstimate(days: Int, date: String?): String {
        val start = parseIsoDate(date) ?: return "-"
        val end = Date(start.time + TimeUnit.DAYS.toMillis(days.toLong()))
        return java.text.DateFormat.getDateInstance(java.text.DateFormat.MEDIUM, Locale.getDefault()).format(end)
    }

    /** Whether the step of [formatEstimate] is past its expected day. */
    fun isComplete(days: Int, date: String?): Boolean {
        val start = parseIsoDate(date) ?: return false
        return start.time + TimeUnit.DAYS.toMillis(days.toLong()) <= System.currentTimeMillis()
    }

    /** The clock times of a pickup window, "16:00 - 17:30", as the favourites rows show them. */
    fun formatPickupTime(context: Context, pickupInterval: PickupInterval): String = formatIntervalRange(context, pickupInterval)

    /** The pickup label of a saved item row, as [pickupIntervalLabel] builds it. */
    fun pickupIntervalText(
        context: Context,
        pickupInterval: PickupInterval?,
        state: ItemState?,
        isFutureReservationEnabled: Boolean,
    ): CharSequence = pickupIntervalLabel(context, pickupInterval, state, isFutureReservationEnabled)

    /** True once the pickup window starting at [isoDate] has begun; an unknown start counts as not begun. */
    fun isPastStart(isoDate: String?): Boolean = isPast(isoDate)

    /** Whether a refund cancelled or refunded at [cancelledAt] is done after [bankDays] bank processing days. */
    fun isRefundCompleted(bankDays: Int, cancelledAt: String?): Boolean = isComplete(bankDays, cancelledAt)

    /** The ISO [date] as a local date, as a share text names it ("-" when unreadable). */
    fun format(date: String?): String = formatDate(date)

    /** A duration in milliseconds as minutes and seconds, as a countdown shows it. */
    @JvmStatic
    fun format(millis: Long): String = formatMinutesAndSeconds(millis)

    /** The ISO [date] as a local date ("-" when unreadable). */
    fun formatDate(date: String?): String {
        val parsed = parseIsoDate(date) ?: return "-"
        return java.text.DateFormat.getDateInstance(java.text.DateFormat.MEDIUM, Locale.getDefault()).format(parsed)
    }
    /** The app's clock, as the banners read it: the device clock less the stored timeScrew. */
    fun now(): Long = getAdjustedTimeMillis()

    /** Epoch millis of an interval end, or null when it is missing or unreadable. */
    fun parseEndMillis(isoDate: String?): Long? = parseIsoDate(isoDate)?.time

    /** The clock time of an ISO date, in the 12- or 24-hour form of the device ("-" for none). */
    fun formatTime(context: Context?, isoDate: String?): String = formatTime(context, parseIsoDate(isoDate))
    /** The pickup label of an item row, as [formatPickupInterval] builds it. */
    fun format(
        context: Context,
        pickupInterval: PickupInterval?,
        state: ItemState?,
        isFutureReservationEnabled: Boolean,
    ): CharSequence = formatPickupInterval(context, pickupInterval, state, isFutureReservationEnabled)

    /** The instant of an ISO date in epoch milliseconds (0 when unreadable). */
    fun parseTimestamp(isoDate: String): Long = parseTimeMillis(isoDate)
}
