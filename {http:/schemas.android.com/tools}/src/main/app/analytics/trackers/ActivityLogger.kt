package app.analytics.trackers

import android.content.Context
import com.appsflyer.AppsFlyerLib

/**
 * Attribution (AppsFlyer): the conversion events that tell which campaign brought a user in.
 */
class ActivityLogger(private val context: Context) {

    fun track(eventName: String, params: Map<String, Any?>) {
        val values = HashMap<String, Any>()
        params.forEach { (key, value) -> if (value != null) values[key] = value }
        AppsFlyerLib.getInstance().logEvent(context, eventName, values)
    }

    fun setEnabled(enabled: Boolean) {
        AppsFlyerLib.getInstance().stop(!enabled, context)
    }
}
