// Stand-in for androidx.navigation.NavBackStackEntry as entry observers use it: an id and a lifecycle state.
package navgraph

import androidx.lifecycle.Lifecycle

class NavEntry(val id: String) {
    var maxLifecycle: Lifecycle.State = Lifecycle.State.INITIALIZED
}
