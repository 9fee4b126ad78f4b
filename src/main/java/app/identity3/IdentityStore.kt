/*
 * Keeps one current Identity behind a fair read-write lock and passes the new value to each
 * registered callback when a set call changes it by equality.
 */
package app.identity3

import java.util.LinkedHashSet
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.write

class IdentityStore {

    private val lock = ReentrantReadWriteLock(true)
    private var identity = Identity()

    private val stateLock = Any()
    private val listeners = LinkedHashSet<(Identity) -> Unit>()

    fun setIdentity(
        newIdentity: Identity,
    ) {
        lock.write {
            val oldIdentity = identity
            this.identity = newIdentity

            // Equal data classes count as no change, so setting an identical value notifies
            // nobody.
            if (newIdentity != oldIdentity) {
                // Callbacks run on a snapshot taken under stateLock but still inside the write
                // lock, so another set call waits until they finish.
                val callbacks = synchronized(stateLock) {
                    listeners.toSet()
                }
                for (callback in callbacks) {
                    callback(newIdentity)
                }
            }
        }
    }
}
