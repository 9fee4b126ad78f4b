package ge

import android.content.Context
import app.ui2.PickupIntervalFormatter

/** The app's date formatting, merged under a minified name: e = an ISO date as a date with year. */
object y0_2 {
    @JvmStatic
    fun e(context: Context, date: String?): String = PickupIntervalFormatter.formatDate(context, date)
}
