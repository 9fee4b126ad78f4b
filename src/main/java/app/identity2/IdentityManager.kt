/*
 * Builds identity storage from the configuration, then an IdentityState loaded from it.
 */
package app.identity2

class IdentityManager(configuration: IdentityConfiguration) {

  val identityState: IdentityState

  init {
    val identityStorage = IdentityStorageImpl(configuration)
    identityState = IdentityState(identityStorage)
  }

  companion object {
    val INSTANCE_LOCK = Any()

    val instances = mutableMapOf<Any, Any>()
  }

}
