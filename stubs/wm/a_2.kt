// Stand-in for the minified item adapter of a list-adapter library: a block of rows (c) shown by a
// combined adapter (xm.a_2), which it tells about every change. Used alone it is the list's footer.
package wm

import app.list.ListRow

open class a_2<Item : ListRow> {

    /** The rows of this block. */
    val c = an.b_2<Item>()

    /** The combined adapter showing this block, with the position of the block's first row. */
    internal var owner: xm.a_2<*>? = null

    val size: Int
        get() = c.b.size

    /** Removes every row. */
    fun b() {
        val count = c.b.size
        if (count == 0) return
        c.b.clear()
        owner?.notifyBlockRemoved(this, 0, count)
    }

    /** Appends [items]. */
    fun add(items: List<Item>) {
        if (items.isEmpty()) return
        val start = c.b.size
        c.b.addAll(items)
        owner?.notifyBlockInserted(this, start, items.size)
    }

    /** Inserts [item] at [position] of this block (clamped to its end). */
    fun add(position: Int, item: Item) {
        val at = position.coerceIn(0, c.b.size)
        c.b.add(at, item)
        owner?.notifyBlockInserted(this, at, 1)
    }
}
