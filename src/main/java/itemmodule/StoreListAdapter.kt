package itemmodule

import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.model.remote.item.response.BasicItem

/**
 * Adapter of the nearby-stores row of the item screen; [items] are the items shown, in order.
 */
abstract class StoreListAdapter(
    val items: List<BasicItem>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = items.size
}
