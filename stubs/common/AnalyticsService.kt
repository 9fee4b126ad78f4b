// Plain stand-in for the analytics SDK's measurement service (an analytics service, which is not rebuilt):
// per app id it would keep a config, the consent given, user properties and the app instance id, in memory;
// nothing in the app sets them up, so every app reads as unknown.
package common

import android.os.Bundle
import callbacks.ConsentCallback

/** The kinds of consent, under the keys the consent bundle carries. */
enum class ConsentType(val key: String) {
    AD_STORAGE("ad_storage"),
    ANALYTICS_STORAGE("analytics_storage"),
    AD_USER_DATA("ad_user_data"),
    AD_PERSONALIZATION("ad_personalization"),
}

/** The state of each kind of consent: true granted, false denied, null not given. */
class Consent(@JvmField val states: Map<ConsentType, Boolean?>) {
    @JvmField
    var dmaRegion: Boolean? = null

    @JvmField
    var cpsDisplay: String? = null

    fun allowsAnalytics(): Boolean = states[ConsentType.ANALYTICS_STORAGE] != false

    companion object {
        /**
         * Reads a consent setting "G1" followed by one character a kind, in ConsentType's order:
         * '1' granted, '0' denied, anything else not given. Any other text gives no consent states.
         */
        @JvmStatic
        fun fromString(source: Int, setting: String?): Consent {
            val states = LinkedHashMap<ConsentType, Boolean?>()
            if (setting != null && setting.startsWith("G1")) {
                ConsentType.values().forEachIndexed { index, type ->
                    states[type] = when (setting.getOrNull(index + 2)) {
                        '1' -> true
                        '0' -> false
                        else -> null
                    }
                }
            }
            return Consent(states)
        }
    }
}

/** The consent states of an app, or no bundle for an unknown app. */
class ConsentBundle(@JvmField val bundle: Bundle?)

/** The app a call is about: its id and the consent setting it carries. */
class AppInfo(@JvmField val appId: String?, @JvmField val consentSetting: String?)

/** A stored user property. */
class UserProperty(@JvmField val value: Any)

class AnalyticsServiceBinder(@JvmField val service: AnalyticsService)

class AnalyticsService {
    private val configs = HashMap<String?, Any>()
    private val consents = HashMap<String?, Consent>()
    private val properties = HashMap<String?, Map<String, Any?>>()
    private val instanceIds = HashMap<String?, String>()
    private val restricted = HashSet<String?>()

    @JvmField
    val configStore = ConfigStore()

    @JvmField
    val adSettings = AdSettings()

    @JvmField
    val store = PropertyStore()

    private val scheduler = Scheduler()
    private val logger = Logger()

    fun ensureInitialized() {}

    fun checkReady() {}

    fun scheduler(): Scheduler = scheduler

    fun logger(): Logger = logger

    /** The consent an app was given; none given reads as all not given. */
    fun consentFor(appId: String?): Consent = consents[appId] ?: Consent(emptyMap())

    fun storedConsentFor(appId: String?): Consent = consentFor(appId)

    /** The stored states, each replaced by the new consent's state where that one is given. */
    fun resolveConsent(appId: String?, stored: Consent, consent: Consent, callback: ConsentCallback): Consent {
        val states = LinkedHashMap(stored.states)
        for ((type, state) in consent.states) {
            if (state != null) states[type] = state
        }
        return Consent(states).also {
            it.dmaRegion = consent.dmaRegion ?: stored.dmaRegion
            it.cpsDisplay = consent.cpsDisplay ?: stored.cpsDisplay
        }
    }

    fun appStateFor(appInfo: AppInfo): AppState =
        AppState(instanceIds.getOrPut(appInfo.appId) { java.util.UUID.randomUUID().toString().replace("-", "") })

    inner class ConfigStore {
        fun findConfig(appId: String?): Any? = configs[appId]

        fun isConsentGranted(appId: String?, type: ConsentType): Boolean = consentFor(appId).states[type] != false
    }

    inner class AdSettings {
        fun isRestricted(appId: String?): Boolean = appId in restricted
    }

    inner class PropertyStore {
        fun getUserProperty(appId: String?, name: String): UserProperty? =
            properties[appId]?.get(name)?.let { UserProperty(it) }

        /** The user properties stored for an app. */
        fun loadFor(appId: String?): List<UserProperty> = properties[appId]?.values?.filterNotNull()?.map { UserProperty(it) } ?: emptyList()
    }

    class AppState(private val appInstanceId: String?) {
        fun getAppInstanceId(): String? = appInstanceId
    }

    class Scheduler {
        fun checkOnWorkerThread() {}
    }

    class Logger {
        @JvmField
        val warn = Level()

        class Level {
            fun log(message: String) {
                android.util.Log.w("Analytics", message)
            }
        }
    }

    companion object {
        /** Throws when a part of the service was never set up. */
        @JvmStatic
        fun requireInitialized(part: Any?) {
            checkNotNull(part) { "Component not created" }
        }
    }
}
