// Stand-ins for Compose's lazy list internals: the list model with its scroll position, the item content, the item scope,
// and the item provider built from them.
package lazylist

import lazyindex.LazyIndexMap
import state.MutableValue

/** The scroll position; nearestRange holds the IntRange of items near the first visible one. */
class ScrollPosition(firstIndex: Int = 0, slidingWindow: Int = 30) {
    val nearestRange: MutableValue = MutableValue(maxOf(0, firstIndex - slidingWindow) until firstIndex + slidingWindow)
}

class LazyListModel(val position: ScrollPosition = ScrollPosition())

/** The items of a list: how many there are and the key of each. */
class ItemContent(val itemCount: Int, val keyOf: (Int) -> Any = { it })

class ItemScope

class ItemProvider(val model: LazyListModel, val content: ItemContent, val scope: ItemScope, val keyIndexMap: LazyIndexMap) {
    val itemCount: Int get() = content.itemCount
}
