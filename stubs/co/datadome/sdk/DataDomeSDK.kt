// Stand-in for the DataDome bot-protection SDK (outside SDK, not available): holds the client key and version only.
package co.datadome.sdk

import android.app.Application

class DataDomeSDK private constructor(val application: Application, val clientKey: String, val version: String) {
    companion object {
        @JvmStatic
        fun with(application: Application, clientKey: String, version: String): DataDomeSDK =
            DataDomeSDK(application, clientKey, version)
    }
}
