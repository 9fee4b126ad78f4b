package app.holder

import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.BasePendingResult

/** Fails the pending result with [status] unless it already has a result (forceFailureUnlessReady). */
fun BasePendingResult<*>.n0(status: Status) {
    forceFailureUnlessReady(status)
}
