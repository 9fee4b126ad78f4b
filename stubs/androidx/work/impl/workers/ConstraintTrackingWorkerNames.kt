// The fields the decompiled code reads on ConstraintTrackingWorker under their minified names: g = lock, h = constraints unmet,
// i = the result future. The worker of the present WorkManager keeps no such fields, so each worker gets its own here.
package androidx.work.impl.workers

import c6.j_2
import java.util.WeakHashMap

class ConstraintTrackingState {
    val lock = Any()

    @Volatile
    var constraintsUnmet = false

    val future: j_2 = j_2()
}

private val states = WeakHashMap<ConstraintTrackingWorker, ConstraintTrackingState>()

private fun ConstraintTrackingWorker.state(): ConstraintTrackingState =
    synchronized(states) { states.getOrPut(this) { ConstraintTrackingState() } }

val ConstraintTrackingWorker.g: Any get() = state().lock

var ConstraintTrackingWorker.h: Boolean
    get() = state().constraintsUnmet
    set(value) {
        state().constraintsUnmet = value
    }

val ConstraintTrackingWorker.i: j_2 get() = state().future
