// Stand-in for the Facebook SDK's ShareDialog (com.facebook.android:facebook-share): neither the Facebook app nor its web dialog is here, so it has no mode handlers.
package sharewidget

import android.app.Activity
import dialog.AppCall
import dialog.DialogModeHandler
import sdkinternal.CallbackManager

class ShareDialog(val activity: Activity?) {
    val requestCode: Int = DEFAULT_REQUEST_CODE

    var callbackManager: CallbackManager? = null

    /** Filled from [orderedModeHandlers] on first use. */
    var modeHandlers: List<DialogModeHandler>? = null

    val orderedModeHandlers: List<DialogModeHandler> get() = emptyList()

    fun createBaseAppCall(): AppCall = AppCall(requestCode)

    companion object {
        /** The share request code of the SDK's callback manager (0xface + 1). */
        const val DEFAULT_REQUEST_CODE = 0xface + 1
    }
}
