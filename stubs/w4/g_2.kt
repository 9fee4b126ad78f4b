// HandlerCompat under its minified name: a(looper) = createAsync.
package w4

import android.os.Handler
import android.os.Looper
import androidx.core.os.HandlerCompat

object g_2 {
    @JvmStatic
    fun a(looper: Looper): Handler = HandlerCompat.createAsync(looper)
}
