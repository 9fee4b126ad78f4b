// LocalBroadcastManager under its minified name (the library is not on the classpath): a(context) = getInstance, b = registerReceiver,
// d = unregisterReceiver; broadcasts stay in this process.
package p4

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter

class b_2 private constructor(val context: Context) {

    private val receivers = LinkedHashMap<BroadcastReceiver, IntentFilter>()

    fun b(receiver: BroadcastReceiver?, filter: IntentFilter) {
        if (receiver != null) synchronized(receivers) { receivers[receiver] = filter }
    }

    fun d(receiver: BroadcastReceiver?) {
        if (receiver != null) synchronized(receivers) { receivers.remove(receiver) }
    }

    companion object {
        private var instance: b_2? = null

        @JvmStatic
        fun a(context: Context): b_2 = synchronized(this) {
            instance ?: b_2(context.applicationContext ?: context).also { instance = it }
        }
    }
}
