package app.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.list.hooks.ViewEventHook

/**
 * RecyclerView adapter over [ListRow]s. Changes made through [rows] and [clear]/[removeAt] are
 * announced to the list at once; rows added with [addRows] are announced by the caller through
 * [notifyRangeInserted].
 */
open class RowAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val rows = RowList(this)

    /** Called with the row and its position when a whole row is tapped. */
    var onRowClick: ((ListRow, Int) -> Unit)? = null

    private val eventHooks = mutableListOf<Pair<ViewEventHook, (Int, ListRow) -> Unit>>()

    /** Taps on the view [hook] picks in each row call [onClick] with the row's position and the row. */
    fun addEventHook(hook: ViewEventHook, onClick: (Int, ListRow) -> Unit) {
        eventHooks.add(hook to onClick)
    }

    fun clear() = rows.clear()

    fun removeAt(position: Int) = rows.removeAt(position)

    fun addRows(list: List<ListRow>) = rows.addWithoutNotice(list)

    fun notifyRangeInserted(start: Int, count: Int) = notifyItemRangeInserted(start, count)

    override fun getItemCount(): Int = rows.size()

    override fun getItemViewType(position: Int): Int = rows[position].getType()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val prototype = rows.firstOfType(viewType)
        val view = LayoutInflater.from(parent.context).inflate(prototype.getLayoutRes(), parent, false)
        val holder = prototype.createViewHolder(view)
        view.setOnClickListener {
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) onRowClick?.invoke(rows[position], position)
        }
        eventHooks.forEach { (hook, onClick) ->
            hook.getCaptionView(holder)?.setOnClickListener {
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) onClick(position, rows[position])
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        rows[position].bind(holder, mutableListOf())
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any?>) {
        rows[position].bind(holder, payloads)
    }

    /** The row a recycled holder was bound to (kept on its view by [ListRow.bind]) stops its work. */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder.itemView.tag as? ListRow)?.unbind(holder)
        super.onViewRecycled(holder)
    }
}

/** The rows of a [RowAdapter]; every change is announced to the adapter's list. */
class RowList(private val adapter: RecyclerView.Adapter<*>) {
    private val items = ArrayList<ListRow>()

    fun size(): Int = items.size

    operator fun get(index: Int): ListRow = items[index]

    fun addAll(list: List<ListRow>) {
        val start = items.size
        items.addAll(list)
        adapter.notifyItemRangeInserted(start, list.size)
    }

    fun removeAt(index: Int) {
        items.removeAt(index)
        adapter.notifyItemRemoved(index)
    }

    fun clear() {
        val count = items.size
        items.clear()
        adapter.notifyItemRangeRemoved(0, count)
    }

    internal fun addWithoutNotice(list: List<ListRow>) {
        items.addAll(list)
    }

    internal fun firstOfType(type: Int): ListRow = items.first { it.getType() == type }
}
