// Stand-in for a minified class under a Play services package that the app's generated graph takes as
// a module: it holds no state. w(Context) is an R8-merged helper the invitation code calls after a
// failed redeem request; what it did can't be told from the call, so here it does nothing.
package com.google.android.gms.internal.measurement

import android.content.Context

class m0_2 {
    companion object {
        /** The coroutine context's key of its Job (Job.Key). */
        @JvmField
        val m: kotlin.coroutines.CoroutineContext.Key<kotlinx.coroutines.Job> = kotlinx.coroutines.Job

        @JvmStatic
        fun w(context: Context) {
        }
    }
}
