/*
 * List row showing a description and an optional icon in the extras card layout; its view id
 * serves as the row type, and bind casts to the holder that createViewHolder builds.
 */
package app.dordanex

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.list.ListRow
import com.app.tgtg.R
import com.app.tgtg.R.id as ViewIds

class ExtrasItem(
    val description: String?,
    val iconResId: Int
) : ListRow() {
    override fun getType(): Int {
        return ViewIds.discover_extras_item
    }

    override fun getLayout(): Int {
        return R.layout.discover_search_extras_card
    }

    override fun bind(viewHolder: RecyclerView.ViewHolder, payloads: MutableList<Any?>) {
        var extrasViewHolder = viewHolder as ExtrasViewHolder
        super.bind(viewHolder, payloads)
        extrasViewHolder.descriptionView.text = description
        // Any negative resource id means no icon, and the image already on a recycled holder is
        // left in place.
        if (iconResId > -1) {
            extrasViewHolder.iconView.setImageResource(iconResId)
        }
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return ExtrasViewHolder(view)
    }
}
