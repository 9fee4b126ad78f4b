// Stand-in for the Facebook SDK's settings checks (com.facebook.android:facebook-core), which the build cannot have.
package sdk

import com.facebook.FacebookSdk

object SdkUtils {
    /** Reports are only gathered while the SDK has an application id to send them under. */
    @JvmStatic
    fun isReportingDisabled(): Boolean = FacebookSdk.getApplicationId() == null
}
