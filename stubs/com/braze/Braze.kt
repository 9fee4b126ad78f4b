// Stand-in for the Braze SDK entry point (com.braze:android-sdk-base), which the build cannot have: calls do nothing.
package com.braze

import android.content.Context
import com.braze.models.outgoing.BrazeProperties

class Braze private constructor() {

    val currentUser: BrazeUser? = BrazeUser()

    fun logCustomEvent(eventName: String?, properties: BrazeProperties?) {}

    companion object {
        private val instance = Braze()

        @JvmStatic
        fun getInstance(context: Context): Braze = instance

        @JvmStatic
        fun enableSdk(context: Context) {}

        @JvmStatic
        fun disableSdk(context: Context) {}
    }
}
