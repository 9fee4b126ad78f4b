// Stand-in for a minified Compose UI delegate that observes reads of a layout-node scope: d is its owner (which holds
// the snapshot observer), J the callback run when an observed read changes.
package androidx.compose.ui.platform

import node.SnapshotObserver

class i0_2(
    @JvmField val d: Owner,
    @JvmField val J: (d2_2) -> Unit,
) {
    /** The owner side: the one snapshot observer of the view tree. */
    class Owner(@JvmField val snapshotObserver: SnapshotObserver = SnapshotObserver())
}
