// Stand-in for a navigation state holder (androidx.navigation's NavigatorState / NavController back-stack side): the
// entries it tracks and their latest lifecycle event.
package navstate

import androidx.lifecycle.Lifecycle
import navgraph.NavEntry

open class EntryRegistry {
    val entries: MutableMap<String, NavEntry> = LinkedHashMap()

    fun onEntryEvent(entry: NavEntry, event: Lifecycle.Event) {
        entries[entry.id] = entry
        entry.maxLifecycle = event.targetState
        if (event == Lifecycle.Event.ON_DESTROY) entries.remove(entry.id)
    }
}
