// Stand-in for the AppsFlyer SDK (com.appsflyer:af-android-sdk), which the build cannot have: calls do nothing.
package com.appsflyer

import android.content.Context

abstract class AppsFlyerLib {

    abstract fun logEvent(context: Context, eventName: String, eventValues: Map<String, Any>?)

    abstract fun stop(shouldStop: Boolean, context: Context)

    companion object {
        private val instance: AppsFlyerLib = object : AppsFlyerLib() {
            override fun logEvent(context: Context, eventName: String, eventValues: Map<String, Any>?) {}

            override fun stop(shouldStop: Boolean, context: Context) {}
        }

        @JvmStatic
        fun getInstance(): AppsFlyerLib = instance
    }
}
