/*
 * Counts how many times a lazy item is pinned and keeps the holder in pinnedItemList.list while
 * that count is above zero. Calls to pin and unpin must be balanced.
 */
package app.ui.lazy

import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import support.ComposeSupport

class PinnedItemHolder(
    val key: Any?,
    private val pinnedItemList: PinnedItemList
) : BooleanArgs {
    val lastUsedIndex = ComposeSupport.mutableIntStateOf(-1)

    val pinCount: Int
        get() = _pinCount.intValue

    private val _pinCount = ComposeSupport.mutableIntStateOf(0)
    private var previousItem by ComposeSupport.mutableStateOf<PinnedItemHolder?>(null)
    private var nextItem by ComposeSupport.mutableStateOf<PinnedItemHolder?>(null)

    /**
     * Two pins add the holder to the list once and leave pinCount at 2. Only the first pin also
     * pins nextItem.
     */
    fun pin(): PinnedItemHolder {
        if (pinCount == 0) {
            pinnedItemList.list.add(this)
            nextItem?.pin()
            previousItem = nextItem
        }
        _pinCount.intValue++
        return this
    }

    override fun itemCount(): Int = pinCount

    override fun releaseItem() = unpin()

    /**
     * An unpin beyond the number of pins throws IllegalStateException from check.
     */
    fun unpin() {
        check(pinCount > 0) { "Release should only be called once" }
        _pinCount.intValue--
        if (pinCount == 0) {
            pinnedItemList.list.remove(this)
            previousItem?.unpin()
            previousItem = null
        }
    }
}
