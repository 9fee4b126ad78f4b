// Stand-in for androidx.compose.runtime.MutableIntState as Java-shaped callers use it (getIntValue / setIntValue).
package runtime

interface SnapshotIntState {
    fun getIntValue(): Int

    fun setIntValue(value: Int)
}
