// Stand-in for the analytics SDK's identity editor: it starts from the current identity, takes a new
// name (the user id) and extras (the device id), and commits them to the identity state, which tells
// its listeners of the change.
package identity

import app.identity2.Identity
import app.identity2.IdentityState
import app.identity2.IdentityUpdateType

class IdentityEditor(identity: Identity, private val state: IdentityState) {
    var name: String? = identity.userId
    var extras: String? = identity.deviceId

    fun commit() {
        state.updateIdentity(Identity(userId = name, deviceId = extras), IdentityUpdateType.Updated)
    }
}
