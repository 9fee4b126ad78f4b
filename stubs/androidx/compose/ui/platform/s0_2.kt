// Stand-in for the minified androidx.compose.ui.platform.s0_2, an R8-merged ThreadLocal whose constructor argument picks
// what each thread gets; kinds 5..9 are the date formats of app.ui2.PickupIntervalFormatter.
package androidx.compose.ui.platform

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class s0_2(private val kind: Int) : ThreadLocal<Any>() {
    override fun initialValue(): Any = when (kind) {
        // ISO date-time from the API, with the 'T' already replaced by a space.
        5 -> SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        // Local time of day, 12-hour form.
        6 -> SimpleDateFormat("h:mm a", Locale.getDefault())
        // Local time of day, 24-hour form.
        7 -> SimpleDateFormat("HH:mm", Locale.getDefault())
        // Calendar day, used as a key.
        8 -> SimpleDateFormat("yyyy-MM-dd", Locale.US)
        // ISO date-time in UTC.
        9 -> SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}
