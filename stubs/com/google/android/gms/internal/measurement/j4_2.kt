// Stand-in for a minified Crashlytics holder whose d field is the crash report controller.
package com.google.android.gms.internal.measurement

class j4_2(@JvmField val d: Any?) {
    /** The task that the controller's unsent reports wait on before they are sent. */
    @JvmField
    var c: Any? = null

    /** Evaluates [statement] in [scope]: a value stands for itself, and nothing gives the undefined value. */
    fun i(scope: Any?, statement: n_2?): n_2 = statement ?: n_2.b0
}
