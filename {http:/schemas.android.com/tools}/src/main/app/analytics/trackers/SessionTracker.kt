package app.analytics.trackers

import android.content.Context
import android.os.Bundle
import app.ui2.ServerHolder
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Product analytics (Firebase Analytics). Every event sent in this app session carries the
 * session's correlation id, so the events of one run can be put together.
 */
class SessionTracker(context: Context, val correlationId: String, val serverHolder: ServerHolder) {

    private val firebaseAnalytics = FirebaseAnalytics.getInstance(context)

    init {
        firebaseAnalytics.setDefaultEventParameters(Bundle().apply { putString(SESSION_ID, correlationId) })
    }

    fun track(eventName: String, params: Map<String, Any?>) {
        firebaseAnalytics.logEvent(eventName, params.toBundle())
    }

    fun setUserProperty(name: String, value: Any?) {
        firebaseAnalytics.setUserProperty(name, value?.toString())
    }

    fun setEnabled(enabled: Boolean) {
        firebaseAnalytics.setAnalyticsCollectionEnabled(enabled)
    }

    companion object {
        private const val SESSION_ID = "session_id"
    }
}
