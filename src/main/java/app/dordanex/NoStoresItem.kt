/*
 * List row showing a title and description in the no-stores layout, using its view id as the row
 * type; bind casts to the NoStoresViewHolder made by createViewHolder and writes both strings,
 * where null clears the text.
 */
package app.dordanex

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.list.ListRow
import com.app.tgtg.R
import com.app.tgtg.R.id as ViewIds

class NoStoresItem(
    val title: String?,
    val description: String?
) : ListRow() {
    override fun getType(): Int {
        return ViewIds.browse_search_no_stores_item
    }

    override fun getLayout(): Int {
        return R.layout.discover_search_no_stores_view
    }

    override fun bind(viewHolder: RecyclerView.ViewHolder, payloads: MutableList<Any?>) {
        var noStoresViewHolder = viewHolder as NoStoresViewHolder
        super.bind(viewHolder, payloads)
        noStoresViewHolder.titleView.text = title
        noStoresViewHolder.descriptionView.text = description
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return NoStoresViewHolder(view)
    }
}
