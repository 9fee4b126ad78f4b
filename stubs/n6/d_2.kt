// Stand-in for the DataDome SDK's minified captcha result receiver (outside SDK): a failed captcha is reported to the listener.
package n6

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import co.datadome.sdk.d_2 as DataDome

class d_2(private val sdk: DataDome, private val listener: DataDome.Listener?) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val code = intent.getIntExtra("captcha_result", 0)
        if (code != 0 && code != 1) {
            listener?.onError(code, "Captcha failed.")
        }
    }
}
