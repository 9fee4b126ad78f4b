// Stand-in for the Facebook SDK's AppCall: one dialog call, with the intent that starts it and its request code.
package dialog

import android.content.Intent
import com.facebook.FacebookException
import java.util.UUID

class AppCall(val requestCode: Int) {
    val callId: UUID = UUID.randomUUID()

    /** Null when there is nothing to start, as for a call set up with a validation error. */
    var requestIntent: Intent? = null

    var error: FacebookException? = null

    /** Keeps the call that was started last, until its result comes back. */
    class PendingRegistry {
        var current: AppCall? = null

        fun G(call: AppCall) {
            current = call
        }
    }

    companion object {
        @JvmField
        val pendingRegistry = PendingRegistry()
    }
}
