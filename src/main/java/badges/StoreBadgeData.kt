package badges

import android.content.Context

/** A store badge as its view shows it: an icon, a label, and a title (a format taking [value]). */
interface StoreBadgeData {
    val iconRes: Int
    val title: Int
    val value: Int

    fun label(context: Context): String
}
