// Stand-in for the minified Compose runtime's SnapshotStateObserver (x0.z_2), as app.ui.screens.ScreenContent kind 3
// (its apply observer) drives it: b = the changes applied but not yet sent (null, a set, or a list of sets), a = the
// executor that the sending is handed to, c = what each changed object is sent to. a(observer) = drainChanges: true
// while changes wait to be sent.
package x0

import java.util.concurrent.atomic.AtomicReference

class z_2(
    @JvmField val a: Function1<Function0<Unit>, Unit>,
    @JvmField val c: Function1<Any?, Unit>,
) {
    @JvmField
    val b = AtomicReference<Any?>(null)

    /** sendNotifications: takes the waiting changes and hands each changed object on. */
    fun sendNotifications() {
        val pending = b.getAndSet(null) ?: return
        val sets = if (pending is Set<*>) listOf(pending) else pending as List<*>
        sets.forEach { set -> (set as Set<*>).forEach(c) }
    }

    companion object {
        @JvmStatic
        fun a(observer: z_2): Boolean = observer.b.get() != null
    }
}
