// Stand-in for the analytics SDK's client as identity propagation reads it: its connector holds the
// identity state that an edit reads and commits to.
package tracking

import app.identity2.IdentityState

class TrackedClient {
    @JvmField
    var connector: Connector? = null

    class Connector(@JvmField val state: IdentityState)
}
