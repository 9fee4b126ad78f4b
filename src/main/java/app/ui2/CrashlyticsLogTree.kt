/*
 * Forwards error-priority log calls that carry a throwable to Firebase Crashlytics. The message is
 * logged first and the exception is then recorded. Every other call is dropped.
 */
package app.ui2

import android.util.Log

import com.google.firebase.crashlytics.FirebaseCrashlytics

import sp.b_2

class CrashlyticsLogTree : b_2() {
    override fun h(priority: Int, message: String, throwable: Throwable?) {
        if (priority == Log.ERROR && throwable != null) {
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.log(message)
            crashlytics.recordException(throwable)
        }
    }
}
