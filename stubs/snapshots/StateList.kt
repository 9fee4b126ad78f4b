// Stand-in for androidx.compose.runtime.snapshots.SnapshotStateList as callers use it: a snapshot list with append.
package snapshots

import androidx.compose.runtime.snapshots.SnapshotStateList

class StateList(val list: SnapshotStateList<Any?> = SnapshotStateList()) : MutableList<Any?> by list {
    fun append(element: Any?): Boolean = list.add(element)
}
