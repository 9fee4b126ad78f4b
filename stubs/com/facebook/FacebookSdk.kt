// Stand-in for the Facebook SDK's FacebookSdk (com.facebook.android:facebook-core), which the build cannot have: it keeps the context and application id.
package com.facebook

import android.content.Context

object FacebookSdk {
    private var applicationContext: Context? = null
    private var applicationId: String? = null

    @JvmStatic
    fun sdkInitialize(context: Context) {
        applicationContext = context.applicationContext
    }

    @JvmStatic
    fun getApplicationContext(): Context =
        checkNotNull(applicationContext) { "The SDK has not been initialized, make sure to call FacebookSdk.sdkInitialize() first." }

    @JvmStatic
    fun getApplicationId(): String? = applicationId

    @JvmStatic
    fun setApplicationId(applicationId: String) {
        this.applicationId = applicationId
    }
}
