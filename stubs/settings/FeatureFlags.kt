// Stand-in for the crash reporter's minified feature flags: collect crash reports, ANRs and build ids.
package settings

class FeatureFlags(val collectReports: Boolean, val collectAnrs: Boolean, val collectBuildIds: Boolean)
