// Stand-in for the Facebook SDK's feature list (its FeatureManager.Feature, facebook-core 16.2.0, which the build
// cannot have beside the SDK's other stand-ins): each feature's mask nests it under its parent (0x010203 under
// 0x010200, under 0x010000, under Core), and its name is the key of its switch.
package sdkinternal

enum class Feature(val mask: Int) {
    Unknown(-1),
    Core(0x00000000),
    AppEvents(0x00010000),
    CodelessEvents(0x00010100),
    CloudBridge(0x00010800),
    RestrictiveDataFiltering(0x00010200),
    AAM(0x00010300),
    PrivacyProtection(0x00010400),
    SuggestedEvents(0x00010401),
    IntelligentIntegrity(0x00010402),
    ModelRequest(0x00010403),
    ProtectedMode(0x00010404),
    MACARuleMatching(0x00010405),
    EventDeactivation(0x00010500),
    OnDeviceEventProcessing(0x00010600),
    OnDevicePostInstallEventProcessing(0x00010601),
    IapLogging(0x00010700),
    IapLoggingLib2(0x00010701),
    Instrument(0x00020000),
    CrashReport(0x00020100),
    CrashShield(0x00020101),
    ThreadCheck(0x00020102),
    ErrorReport(0x00020200),
    AnrReport(0x00020300),
    Monitoring(0x00030000),
    ServiceUpdateCompliance(0x00030100),
    Megatron(0x00040000),
    Elora(0x00050000),
    Login(0x01000000),
    ChromeCustomTabsPrefetching(0x01010000),
    IgnoreAppSwitchToLoggedOut(0x01020000),
    BypassAppSwitch(0x01030000),
    Share(0x02000000);

    override fun toString(): String = when (this) {
        Unknown -> "unknown"
        Core -> "CoreKit"
        CloudBridge -> "AppEventsCloudbridge"
        IapLogging -> "IAPLogging"
        IapLoggingLib2 -> "IAPLoggingLib2"
        Login -> "LoginKit"
        Share -> "ShareKit"
        else -> name
    }

    companion object {
        /** The feature of [mask], or Unknown. */
        @JvmStatic
        fun fromInt(mask: Int): Feature = entries.firstOrNull { it.mask == mask } ?: Unknown
    }
}

/** Told whether a feature is enabled. */
fun interface BooleanCallback {
    fun onCompleted(enabled: Boolean)
}

/** A queued feature check: tells [callback] whether [feature] is enabled. */
class FeatureRunnable(private val callback: BooleanCallback, private val feature: Feature) : Runnable {
    override fun run() = callback.onCompleted(FeatureManager.isFeatureEnabled(feature))
}

/**
 * The SDK's feature switches: the server's gatekeepers of the app, which nothing fetches here (the SDK's server is
 * out of reach), so each switch keeps its default; checks are queued on one background thread.
 */
object FeatureChecks {
    private val executor = java.util.concurrent.Executors.newSingleThreadExecutor()

    @JvmStatic
    fun enqueue(check: Runnable) {
        executor.execute(check)
    }

    /** The gatekeeper [key] of the application [applicationId], or [default] when none was fetched. */
    @JvmStatic
    fun checkEnabled(key: String, applicationId: String?, default: Boolean): Boolean = default
}
