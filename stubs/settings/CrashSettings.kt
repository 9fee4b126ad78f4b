// Stand-in for the crash reporter's minified settings: when they expire, the session limits, the feature flags and
// the on-demand upload rate and back-off.
package settings

import session.MapListArgs

class CrashSettings(
    val expiresAtMillis: Long,
    val sessionData: MapListArgs,
    val featureFlags: FeatureFlags,
    val onDemandUploadRatePerMinute: Double,
    val onDemandBackoffBase: Double,
    val onDemandBackoffStepDurationSeconds: Int,
)
