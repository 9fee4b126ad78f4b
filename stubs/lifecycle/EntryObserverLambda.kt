// Stand-in for an R8-merged LifecycleEventObserver lambda (registry, kind, entry): forwards the host's lifecycle events
// for one back-stack entry to its registry.
package lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import navgraph.NavEntry
import navstate.EntryRegistry

class EntryObserverLambda(
    private val registry: EntryRegistry,
    private val kind: Int,
    private val entry: NavEntry,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        registry.onEntryEvent(entry, event)
    }
}
