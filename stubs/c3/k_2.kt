// Stand-in for the minified androidx.core.content.ContextCompat (c3.k_2): b = getColor, c = getColor of an activity.
package c3

import android.app.Activity
import android.content.Context
import androidx.core.content.ContextCompat

object k_2 {
    @JvmStatic
    fun b(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    @JvmStatic
    fun c(activity: Activity, colorRes: Int): Int = ContextCompat.getColor(activity, colorRes)
}
