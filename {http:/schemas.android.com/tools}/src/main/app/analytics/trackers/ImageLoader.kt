package app.analytics.trackers

import android.content.Context
import com.facebook.appevents.AppEventsLogger

/**
 * Facebook app events: the CORE_ conversion events for ad measurement.
 */
class ImageLoader(context: Context) {

    private val logger = AppEventsLogger.newLogger(context)

    var isEnabled = true
        private set

    fun track(eventName: String, params: Map<String, Any?>) {
        if (isEnabled) logger.logEvent(eventName, params.toBundle())
    }

    fun setEnabled(enabled: Boolean) {
        isEnabled = enabled
    }
}
