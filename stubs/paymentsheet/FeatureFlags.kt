// Stand-in for a minified SDK feature-flag holder (paymentsheet.FeatureFlags): the SDK's own tracking is off.
package paymentsheet

object FeatureFlags {
    @JvmStatic
    fun isTrackingEnabled(): Boolean = false
}
