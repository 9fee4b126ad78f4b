// Stand-in for the DataDome SDK's minified instance (outside SDK, not available): the application (b), its listener (g), the
// cookie (g()), captcha options (a = back behaviour, k = SFCC mode with its cookie headers m, l = page language) and the
// receiver of the captcha result (q).
package co.datadome.sdk

import android.app.Application
import android.content.BroadcastReceiver
import java.lang.ref.WeakReference

class d_2(application: Application?, @JvmField val g: Listener?) {

    interface Listener {
        fun onError(code: Int, message: String)
    }

    @JvmField
    val b: WeakReference<Application?> = WeakReference(application)

    @JvmField
    var a: Int = 0

    @JvmField
    var k: Boolean = false

    @JvmField
    var m: ArrayList<String>? = null

    @JvmField
    var l: String? = null

    @JvmField
    var q: BroadcastReceiver? = null

    private var cookie: String? = null

    fun g(): String? = cookie

    fun logEvent(event: Map<String, String>) {
        android.util.Log.d("DataDome", event.toString())
    }
}
