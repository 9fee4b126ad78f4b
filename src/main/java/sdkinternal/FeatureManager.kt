/*
 * Decides whether a Feature is on. Unknown and Core are fixed answers, and a value cached in
 * private shared preferences can switch a feature off. Otherwise a feature's parent, found from
 * its mask, must be enabled before its own check runs through FeatureChecks.
 */
package sdkinternal

import android.content.Context
import config.PaymentSheetConfig
import java.util.HashMap

object FeatureManager {
    private val listeners: HashMap<String, MutableSet<BooleanCallback>> = HashMap()

    /**
     * Queues a check of the specified Feature.
     *
     * @param callback Callback that receives whether the specific feature is enabled.
     * @param feature Feature to check for.
     */
    @JvmStatic
    fun checkFeatureAsync(callback: BooleanCallback, feature: Feature) {
        FeatureChecks.enqueue(FeatureRunnable(callback, feature))
    }

    /**
     * The key is the feature name plus a fixed suffix. For example, ordinal 10 defaults to false
     * and ordinal 26 to true.
     */
    private fun isFeatureEnabledInternal(feature: Feature): Boolean {
        // Features at these positions default to disabled
        val defaultEnabled = when (feature.ordinal) {
            in 4..24,
            in 29..31 -> false
            else -> true
        }
        return FeatureChecks.checkEnabled(
            feature.toString() + "FBSDKFeature",
            PaymentSheetConfig.config(),
            defaultEnabled
        )
    }

    @JvmStatic
    fun isFeatureEnabled(feature: Feature): Boolean {
        var initialFeature = feature
        if (Feature.Unknown == initialFeature) {
            return false
        } else if (Feature.Core == initialFeature) {
            return true
        }
        val context = PaymentSheetConfig.context()
        val settings =
            context.getSharedPreferences("com.facebook.internal.FEATURE_MANAGER", Context.MODE_PRIVATE)
        val cachedSettings =
            settings.getString(initialFeature.toString() + "FBSDKFeature", null)
        // A stored value of "16.2.0" disables the feature
        if (cachedSettings != null && cachedSettings == "16.2.0") {
            return false
        }
        var shift = initialFeature.mask
        // Clears the lowest nonzero byte of the mask and every byte below it, then passes the
        // result to pp.a_2.E. For example, mask 0x010203 gives 0x010200, and 0x010200 gives
        // 0x010000.
        val parent = if ((shift and 0xff) > 0) {
            pp.a_2.E(shift and 0xff.inv())
        } else if ((shift and 0xff00) > 0) {
            pp.a_2.E(shift and 0xffff.inv())
        } else if ((shift and 0xff0000) > 0) {
            pp.a_2.E(shift and 0xffffff.inv())
        } else {
            pp.a_2.E(0)
        }
        // A feature that is its own parent is checked directly, which ends the recursion;
        // otherwise a disabled parent turns off every feature beneath it.
        return when {
            parent === initialFeature -> isFeatureEnabledInternal(initialFeature)
            isFeatureEnabled(parent) -> isFeatureEnabledInternal(initialFeature)
            else -> false
        }
    }
}
