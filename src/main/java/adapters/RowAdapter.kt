package adapters

import app.list.ListRow
import com.app.tgtg.listeners.ItemClickListener
import items.ItemsHolder

/**
 * The search results list: its own result rows followed by the blocks added with [addAdapter]
 * (the loading footer), under the names the search screen uses.
 */
class RowAdapter : xm.a_2<ListRow>() {

    /** The blocks of the list; [Adapters.mainAdapter] holds the result rows. */
    val adapters = Adapters(ItemsHolder(n))

    /** Told about taps on a whole row. */
    var clickListener: ItemClickListener?
        get() = h
        set(value) {
            h = value
        }

    /** Adds [adapter]'s rows at block [index] (0 is the result rows). */
    fun addAdapter(index: Int, adapter: wm.a_2<*>): RowAdapter {
        c(index, adapter)
        return this
    }

    /** Removes the result rows. */
    fun reset() = e()

    /** Appends result rows. */
    fun addRows(rows: List<ListRow>) = b(rows)

    /** The block of result rows, to which rows such as a header are added. */
    val itemAdapter: wm.a_2<ListRow> get() = n

    /** Appends result rows (the search's suggestions). */
    @Suppress("UNCHECKED_CAST")
    fun add(rows: List<*>) = b(rows as List<ListRow>)

    class Adapters(val mainAdapter: ItemsHolder)
}
