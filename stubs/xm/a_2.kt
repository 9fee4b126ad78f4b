// Stand-in for the minified combined item adapter of a list-adapter library: its own rows (n) followed
// by the blocks added with c(index, adapter) (a loading footer), shown as one RecyclerView adapter.
package xm

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.list.ListRow
import com.app.tgtg.listeners.ItemClickListener

open class a_2<Item : ListRow> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** The adapter's own rows. */
    val n = wm.a_2<Item>()

    private val blocks = mutableListOf<wm.a_2<*>>(n)

    /** Told about taps on a whole row. */
    var h: ItemClickListener? = null

    init {
        n.owner = this
    }

    /** The number of the adapter's own rows (the footer not counted). */
    val d: Int
        get() = n.size

    /** The number of the own rows, under the name the screens read it by. */
    val count: Int
        get() = d

    /** The own row at [position]. */
    fun getItem(position: Int): Item = n.c.b[position]

    /** Removes the own rows. */
    fun e() = n.b()

    /** Appends [items] to the own rows. */
    fun b(items: List<Item>) = n.add(items)

    /** Inserts [item] at [position] of the own rows. */
    fun a(position: Int, item: Item) = n.add(position, item)

    /** Adds [adapter]'s block at [index] among the blocks (0 is the own rows). */
    fun c(index: Int, adapter: wm.a_2<*>): a_2<Item> {
        adapter.owner = this
        blocks.add(index.coerceIn(0, blocks.size), adapter)
        notifyDataSetChanged()
        return this
    }

    private fun offsetOf(block: wm.a_2<*>): Int {
        var offset = 0
        for (b in blocks) {
            if (b === block) return offset
            offset += b.size
        }
        return offset
    }

    internal fun notifyBlockInserted(block: wm.a_2<*>, start: Int, count: Int) =
        notifyItemRangeInserted(offsetOf(block) + start, count)

    internal fun notifyBlockRemoved(block: wm.a_2<*>, start: Int, count: Int) =
        notifyItemRangeRemoved(offsetOf(block) + start, count)

    /** The row at [position] over all blocks. */
    fun rowAt(position: Int): ListRow {
        var rest = position
        for (b in blocks) {
            if (rest < b.size) return b.c.b[rest]
            rest -= b.size
        }
        throw IndexOutOfBoundsException("No row at $position")
    }

    override fun getItemCount(): Int = blocks.sumOf { it.size }

    override fun getItemViewType(position: Int): Int = rowAt(position).getType()

    /** Rows have no ids of their own; their identity stands for one while they are shown. */
    override fun getItemId(position: Int): Long = System.identityHashCode(rowAt(position)).toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val prototype = blocks.asSequence().flatMap { it.c.b.asSequence() }.first { it.getType() == viewType }
        val view = LayoutInflater.from(parent.context).inflate(prototype.getLayoutRes(), parent, false)
        val holder = prototype.createViewHolder(view)
        view.setOnClickListener {
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) h?.onItemClick(this, rowAt(position), position)
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        rowAt(position).bind(holder, mutableListOf())

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) =
        rowAt(position).bind(holder, payloads.toMutableList<Any?>())

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val position = holder.bindingAdapterPosition
        if (position in 0 until itemCount) rowAt(position).unbind(holder)
        super.onViewRecycled(holder)
    }
}
