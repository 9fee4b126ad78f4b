/*
 * Keeps the current identity behind a fair read-write lock and loads it from the properties store
 * at construction. updateIdentity swaps the value under the write lock and writes changed fields
 * back to storage unless the update type is Initialized. It then notifies a snapshot of the
 * listeners, taken outside the write lock, of what changed.
 */
package app.identity2

import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write
import app.api.call.IdentityListener

class IdentityState(
  identityStorage: IdentityStorageImpl,
) {

  var initialized = false
    private set

  private val storage: IdentityStorage = identityStorage
  /**
   * true makes the lock fair, so waiting threads get it roughly in arrival order.
   */
  private val rwLock = ReentrantReadWriteLock(true)
  private var identity = Identity(null, null)
  private val listenersLock = Object()
  private val listeners = mutableSetOf<IdentityListener>()

  init {
    with(identityStorage.propertiesStore.properties) {
      // Empty stored strings count as absent, which matches updateIdentity writing null as an
      // empty string.
      val userId = getProperty("user_id", null as String?)?.takeIf { it.isNotEmpty() }
      val deviceId = getProperty("device_id", null as String?)?.takeIf { it.isNotEmpty() }
      updateIdentity(
        Identity(
          userId = userId,
          deviceId = deviceId,
        ),
        IdentityUpdateType.Initialized
      )
    }
  }

  fun addListener(listener: IdentityListener) {
    synchronized(listenersLock) {
      listeners.add(listener)
    }
  }

  fun getIdentity(): Identity = rwLock.read { identity }

  /** The lock an editor holds while it reads [current]. */
  val lock: ReentrantReadWriteLock get() = rwLock

  /** The identity as it stands, read under [lock]. */
  val current: Identity get() = identity

  fun updateIdentity(
    identity: Identity,
    updateType: IdentityUpdateType
  ) {
    // Captured under the write lock so that only changed fields are persisted and propagated.
    lateinit var identityListeners: Set<IdentityListener>
    // The block returns the identity it replaced, so the checks below compare against exactly the
    // value this call overwrote.
    val oldIdentity = rwLock.write {
      val previous = this.identity
      this.identity = identity
      if (updateType == IdentityUpdateType.Initialized) {
        initialized = true
      }
      // Values loaded from storage on initialization are not written back
      if (identity != previous && updateType != IdentityUpdateType.Initialized) {
        if (identity.userId != previous.userId) {
          (storage as IdentityStorageImpl).propertiesStore["user_id"] = identity.userId ?: ""
        }
        if (identity.deviceId != previous.deviceId) {
          (storage as IdentityStorageImpl).propertiesStore["device_id"] = identity.deviceId ?: ""
        }
      }
      previous
    }
    if (identity != oldIdentity) {
      // Snapshot the listeners so they are notified outside the lock
      identityListeners = synchronized(listenersLock) {
        listeners.toSet()
      }
      for (listener in identityListeners) {
        if (identity.userId != oldIdentity.userId) {
          listener.holder.propagateName(identity.userId)
        }
        if (identity.deviceId != oldIdentity.deviceId) {
          listener.holder.propagateExtras(identity.deviceId)
        }
        // This runs only when the identity changed; during construction no listener can have been
        // added yet, so it affects only later calls made with Initialized.
        if (updateType == IdentityUpdateType.Initialized) {
          listener.holder.propagateName(identity.userId)
          listener.holder.propagateExtras(identity.deviceId)
        }
      }
    }
  }

}
