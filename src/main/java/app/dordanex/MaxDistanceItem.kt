/*
 * List row displaying a single title in the max-distance layout; its view id doubles as the row
 * type, and bind expects the MaxDistanceViewHolder from createViewHolder, so any other holder
 * fails the cast.
 */
package app.dordanex

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.list.ListRow
import com.app.tgtg.R
import com.app.tgtg.R.id as ViewIds

class MaxDistanceItem(
    val title: String?
) : ListRow() {
    override fun getType(): Int {
        return ViewIds.browse_search_max_distance_item
    }

    override fun getLayout(): Int {
        return R.layout.discover_search_max_distance_view
    }

    override fun bind(viewHolder: RecyclerView.ViewHolder, payloads: MutableList<Any?>) {
        var maxDistanceViewHolder = viewHolder as MaxDistanceViewHolder
        super.bind(viewHolder, payloads)
        maxDistanceViewHolder.titleView.text = title
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return MaxDistanceViewHolder(view)
    }
}
