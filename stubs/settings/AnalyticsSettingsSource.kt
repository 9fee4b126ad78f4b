// Stand-in for the crash reporter's minified analytics event sink: an event for the analytics SDK, which is not in
// this app, so by default nothing is sent.
package settings

import android.os.Bundle

interface AnalyticsSettingsSource {
    fun logAnalyticsEvent(params: Bundle) {}
}
