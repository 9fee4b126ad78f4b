// Stand-in for Firebase Cloud Messaging (an outside service that can't run here): it hands out this
// installation's registration token, one per app process, and delivers no messages.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {
    private val token = "fcm_" + UUID.randomUUID().toString().replace("-", "")

    /** The registration token, as a finished task. */
    fun getToken(): Task<String> = Tasks.forResult(token)

    companion object {
        private val shared by lazy { FirebaseMessaging() }

        @JvmStatic
        fun getInstance(): FirebaseMessaging = shared
    }
}
