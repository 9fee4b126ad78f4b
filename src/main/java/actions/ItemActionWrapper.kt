package actions

import androidx.recyclerview.widget.RecyclerView
import app.list.ListRow
import com.app.tgtg.listeners.ItemClickListener

/**
 * Hands a tapped row of a list to [onAction] as the list library's click callback takes it: the
 * view (none), the list's adapter, the row and its position.
 */
class ItemActionWrapper(private val onAction: Function4<Any?, Any?, Any?, Any?, Any?>) : ItemClickListener {
    override fun onItemClick(adapter: RecyclerView.Adapter<*>, item: ListRow, position: Int) {
        onAction.invoke(null, adapter, item, position)
    }

    /** Without the adapter nothing can be handed on. */
    override fun onItemClick(item: ListRow) = Unit
}
