// Stand-in for androidx.compose.ui.node.OwnerSnapshotObserver over the real SnapshotStateObserver: runs a block for a
// scope and calls onChanged for that scope when a state it read changes.
package node

import androidx.compose.runtime.snapshots.SnapshotStateObserver

class SnapshotObserver {
    private val observer = SnapshotStateObserver { it() }

    fun start() = observer.start()

    fun stop() = observer.stop()

    fun <T : Any> observeReads(scope: T, onChanged: (T) -> Unit, block: () -> Unit) {
        observer.observeReads(scope, onChanged, block)
    }
}
