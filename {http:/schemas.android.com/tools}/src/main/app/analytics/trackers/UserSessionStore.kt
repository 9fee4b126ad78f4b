package app.analytics.trackers

import android.content.Context
import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties
import tracking.AnalyticsParam

/**
 * Marketing profile of the user (Braze): the BRAZE_ events and the user attributes, e.g. the
 * distance last chosen in the location picker. Each attribute update also stores the app
 * session's correlation id on the profile.
 */
class UserSessionStore(private val context: Context, val correlationId: String) {

    var isEnabled = true
        private set

    fun track(eventName: String, params: Map<String, Any?>) {
        if (!isEnabled) return
        val properties = BrazeProperties()
        params.forEach { (key, value) -> if (value != null) properties.addProperty(key, value) }
        Braze.getInstance(context).logCustomEvent(eventName, properties)
    }

    /** Null values are left out; everything else is stored as its text. */
    fun setUserAttributes(attributes: Map<AnalyticsParam, Any?>) {
        if (!isEnabled) return
        val user = Braze.getInstance(context).currentUser ?: return
        attributes.forEach { (param, value) ->
            if (value != null) user.setCustomUserAttribute(param.key, value.toString())
        }
        user.setCustomUserAttribute(AnalyticsParam.SESSION_ID.key, correlationId)
    }

    fun setEnabled(enabled: Boolean) {
        isEnabled = enabled
        if (enabled) Braze.enableSdk(context) else Braze.disableSdk(context)
    }
}
