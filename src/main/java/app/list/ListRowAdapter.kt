package app.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows a list of [ListRow]s of mixed kinds: each row inflates its own layout and makes its own
 * holder; holders are shared by rows of the same type. [onRowClick] gets the row of a tapped
 * holder.
 */
class ListRowAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val rows = mutableListOf<ListRow>()

    var onRowClick: ((ListRow) -> Unit)? = null

    // The row each holder was last bound to, so recycling can unbind it without an adapter position.
    private val boundRows = mutableMapOf<RecyclerView.ViewHolder, ListRow>()

    fun submitRows(newRows: List<ListRow>) {
        rows.clear()
        rows.addAll(newRows)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = rows.size

    override fun getItemViewType(position: Int): Int = rows[position].getType()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The first row of this type tells the layout and the holder class.
        val row = rows.first { it.getType() == viewType }
        val view = LayoutInflater.from(parent.context).inflate(row.getLayout(), parent, false)
        return row.createViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        onBindViewHolder(holder, position, mutableListOf())

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val row = rows[position]
        // Set first, so a row that handles its own taps in bind replaces it.
        holder.itemView.setOnClickListener { onRowClick?.invoke(row) }
        boundRows[holder] = row
        row.bind(holder, payloads.toMutableList<Any?>())
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        boundRows.remove(holder)?.unbind(holder)
        holder.itemView.setOnClickListener(null)
        super.onViewRecycled(holder)
    }
}
