// Stand-in for the minified s0_2 (an R8-merged ThreadLocal of the app's, kind chosen by the constructor argument) that gives each thread its own SimpleDateFormat.
package androidx.compose.ui.platform

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class s0_2(private val kind: Int) : ThreadLocal<SimpleDateFormat>() {

    override fun initialValue(): SimpleDateFormat = when (kind) {
        // Backend date-times with the 'T' replaced by a space, in UTC.
        5 -> SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        // Local time of day, 12-hour clock.
        6 -> SimpleDateFormat("h:mm a", Locale.getDefault())
        // Local time of day, 24-hour clock.
        7 -> SimpleDateFormat("HH:mm", Locale.getDefault())
        // Calendar day key.
        8 -> SimpleDateFormat("yyyy-MM-dd", Locale.US)
        // Backend ISO date-times in UTC.
        else -> SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
    }
}
