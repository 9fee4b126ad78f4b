// Stand-in for the Facebook SDK's callback manager (CallbackManagerImpl): hands activity results to the callback registered for their request code.
package sdkinternal

import android.content.Intent

open class CallbackManager {
    val callbacks: MutableMap<Int, Callback> = HashMap()

    /** False when no callback is registered for [requestCode]. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean =
        callbacks[requestCode]?.onActivityResult(resultCode, data) ?: false

    fun interface Callback {
        fun onActivityResult(resultCode: Int, data: Intent?): Boolean
    }
}
