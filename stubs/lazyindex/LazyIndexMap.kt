// Stand-in for Compose's lazy layout key-index map: the keys of the items in [range] mapped to their indexes.
package lazyindex

import lazylist.ItemContent

class LazyIndexMap(range: IntRange, content: ItemContent) {
    private val indexes: Map<Any, Int> = buildMap {
        for (i in range.first..minOf(range.last, content.itemCount - 1)) put(content.keyOf(i), i)
    }

    /** The index of [key], or -1 when it is outside the range. */
    fun getIndex(key: Any): Int = indexes[key] ?: -1
}
