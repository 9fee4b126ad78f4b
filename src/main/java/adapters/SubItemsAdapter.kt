/*
 * Lists a bundle's sub items as plain TextViews built in code, from a list the caller fills; rows
 * that are not BasicItem show their toString.
 */
package adapters

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.model.remote.item.response.BasicItem
import subitems.SubItemActionListener

/** The rows of a bundle's sub items: each item's name; a tap on one is reported to [listener]. */
class SubItemsAdapter(private val listener: SubItemActionListener?) : RecyclerView.Adapter<SubItemsAdapter.Row>() {
    class Row(val text: TextView) : RecyclerView.ViewHolder(text)

    /**
     * Created on first access, which getItemCount already triggers; whoever changes it must notify
     * the adapter.
     */
    val items: Lazy<ArrayList<Any?>> = lazy { ArrayList() }

    override fun getItemCount(): Int = items.value.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Row = Row(TextView(parent.context))

    override fun onBindViewHolder(holder: Row, position: Int) {
        val item = items.value[position]
        holder.text.text = (item as? BasicItem)?.displayName ?: item.toString()
        // Only BasicItem rows report taps, and only when a listener was given.
        holder.text.setOnClickListener { if (item is BasicItem) listener?.onItemClick(item) }
    }
}
