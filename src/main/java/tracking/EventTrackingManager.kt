package tracking

import app.TrackingSettingsRepository
import app.analytics.trackers.ActivityLogger
import app.analytics.trackers.ConnectivityMonitor
import app.analytics.trackers.ImageLoader
import app.analytics.trackers.SessionTracker
import app.analytics.trackers.UserSessionStore
import com.app.tgtg.model.remote.AppSettings
import com.app.tgtg.model.remote.UserData
import logging.Logger2

/**
 * Sends analytics events to the trackers. Where an event goes depends on its prefix:
 * - BRAZE_ events only to Braze, APPSFLYER_ events only to AppsFlyer, each under the name
 *   without the prefix (BRAZE_CORE_PURCHASE_RATED is sent as "core_purchase_rated");
 * - CORE_ and APP_ events to the product analytics, AppsFlyer and Facebook;
 * - DEBUG_ events to the product analytics and the log, with IS_WIFI added when missing;
 * - all others to the product analytics.
 * Braze, AppsFlyer and Facebook get nothing while the user has not allowed marketing tracking.
 *
 * Property keys may be AnalyticsParam (sent under AnalyticsParam.key) or plain strings.
 */
class EventTrackingManager(
    val sessionTracker: SessionTracker,
    val facebookTracker: ImageLoader,
    val attributionTracker: ActivityLogger,
    val analytics: UserSessionStore,
    val trackingSettingsRepository: TrackingSettingsRepository,
    val connectivityMonitor: ConnectivityMonitor,
) {

    /** The user's marketing consent as stored by the tracking settings. */
    val consentSettings = ConsentSettings()

    /** Told when isTrackingEnabled changes after the user answered the consent screen. */
    var consentListener = ConsentListener { enabled -> Logger2.logger.info("Marketing tracking enabled: $enabled") }

    /** Switches the marketing SDKs on and off. */
    val trackingSdkController = TrackingSdkController()

    /**
     * Whether the marketing trackers get events. Read once from the stored consent (a blocking
     * DataStore read), then kept up to date by the consent screen.
     */
    var isTrackingEnabled: Boolean = consentSettings.isConsentGiven()

    fun track(event: TrackingEvent) = send(event, null)

    fun track(event: TrackingEvent, params: Map<*, *>?) = send(event, params)

    fun track(event: TrackingEvent, param: AnalyticsParam, value: Any?) = send(event, mapOf(param to value))

    fun trackEvent(event: TrackingEvent) = send(event, null)

    /** A screen was shown. */
    fun logScreenEvent(event: TrackingEvent) = send(event, null)

    fun trackEvent(event: TrackingEvent, params: Map<*, *>?) = send(event, params)

    fun trackEvent(event: TrackingEvent, param: AnalyticsParam, value: Any?) = send(event, mapOf(param to value))

    fun trackEventWithParam(event: TrackingEvent, param: AnalyticsParam, value: Any?) =
        send(event, mapOf(param to value))

    fun trackEventWithParams(event: TrackingEvent, params: Map<*, *>?) = send(event, params)

    fun trackWithParams(event: TrackingEvent, params: Map<*, *>?) = send(event, params)

    fun trackWithProperties(event: TrackingEvent, params: Map<*, *>?) = send(event, params)

    /**
     * Sets the signed-in user's properties on the product analytics: the user id, the country
     * (its name as the app settings give it, else its ISO code) and whether marketing tracking is
     * allowed.
     */
    fun setUserProperties(user: UserData, appSettings: AppSettings) {
        val country = appSettings.countries?.firstOrNull { it.countryIso == user.countryIso }?.displayName
        sessionTracker.setUserProperty("user_id", user.userId)
        sessionTracker.setUserProperty("country", country ?: user.countryIso)
        sessionTracker.setUserProperty("marketing_allowed", isTrackingEnabled)
    }

    /** The user signed up for the newsletter: kept as a user property. */
    fun setNewsletterSubscribed(subscribed: Boolean) = sessionTracker.setUserProperty("newsletter", subscribed)

    private fun send(event: TrackingEvent, params: Map<*, *>?) {
        val properties = LinkedHashMap<String, Any?>()
        params?.forEach { (key, value) ->
            if (key != null) properties[if (key is AnalyticsParam) key.key else key.toString()] = value
        }
        val name = event.name
        val marketing = isTrackingEnabled
        when {
            name.startsWith(BRAZE) ->
                if (marketing) analytics.track(name.removePrefix(BRAZE).lowercase(), properties)
            name.startsWith(APPSFLYER) ->
                if (marketing) attributionTracker.track(name.removePrefix(APPSFLYER).lowercase(), properties)
            name.startsWith(CORE) || name.startsWith(APP) -> {
                sessionTracker.track(event.eventName, properties)
                if (marketing) {
                    attributionTracker.track(event.eventName, properties)
                    facebookTracker.track(event.eventName, properties)
                }
            }
            name.startsWith(DEBUG) -> {
                properties.getOrPut(AnalyticsParam.IS_WIFI.key) { connectivityMonitor.isWifi }
                Logger2.logger.debug("${event.eventName} $properties")
                sessionTracker.track(event.eventName, properties)
            }
            else -> sessionTracker.track(event.eventName, properties)
        }
    }

    inner class ConsentSettings {
        fun isConsentGiven(): Boolean = trackingSettingsRepository.isMarketingAllowed
    }

    fun interface ConsentListener {
        fun onConsentChanged(enabled: Boolean)
    }

    inner class TrackingSdkController {
        fun enable() = setMarketingSdksEnabled(true)

        fun disable() = setMarketingSdksEnabled(false)

        private fun setMarketingSdksEnabled(enabled: Boolean) {
            analytics.setEnabled(enabled)
            attributionTracker.setEnabled(enabled)
            facebookTracker.setEnabled(enabled)
        }
    }

    private companion object {
        const val BRAZE = "BRAZE_"
        const val APPSFLYER = "APPSFLYER_"
        const val CORE = "CORE_"
        const val APP = "APP_"
        const val DEBUG = "DEBUG_"
    }
}
