// Stand-in for the Facebook app events logger (com.facebook.android:facebook-core), which the build cannot have: calls do nothing.
package com.facebook.appevents

import android.content.Context
import android.os.Bundle

class AppEventsLogger private constructor() {

    fun logEvent(eventName: String, parameters: Bundle?) {}

    companion object {
        @JvmStatic
        fun newLogger(context: Context): AppEventsLogger = AppEventsLogger()
    }
}
