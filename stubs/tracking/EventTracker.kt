// Stand-in for a minified SDK event logger (tracking.EventTracker): events go nowhere without the SDK.
package tracking

import android.content.Context
import android.os.Bundle

class EventTracker(val context: Context?, val applicationId: String?) {
    val logger = Logger()

    class Logger {
        fun logEvent(eventName: String?, parameters: Bundle?) {}
    }
}
