package sdkinternal

import android.content.Intent
import java.util.UUID

class ActivityCallContext(val requestCode: Int) {
    val callId: UUID
    var intent: Intent? = null

    init {
        // The random callId tells contexts apart even when they share a requestCode.
        callId = UUID.randomUUID()
    }

    companion object {
        private val lock = com.google.android.gms.internal.measurement.m0_2()
        private var pendingInstance: ActivityCallContext? = null
    }
}
