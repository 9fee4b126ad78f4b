// Stand-in for the Play in-app update service client (minified as appupdate.UpdateService); no store service here.
package appupdate

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log

/** The client of the store's update service; [connection] stays null while the service is not bound. */
class UpdateService(val context: Context) {
    var connection: UpdateConnection? = null

    /** A bound service connection; requests run on its handler. */
    class UpdateConnection {
        private val handler = Handler(Looper.getMainLooper())
        fun handler(): Handler = handler
    }

    /** A tagged logger taking a format and its arguments. */
    class UpdateLogger(private val tag: String) {
        fun info(format: String, vararg args: Any?) {
            Log.i(tag, String.format(format, *args))
        }
    }

    companion object {
        @JvmField
        val logger = UpdateLogger("AppUpdateService")

        /** Reports that the update service can't be reached. */
        @JvmStatic
        fun serviceUnavailable() {
            logger.info("onError(%d)", -9)
        }
    }
}
