/*
 * A RecyclerView holder that wraps one ItemListView row.
 */
package app.browse.adapters

import androidx.recyclerview.widget.RecyclerView
import app.browse.list.ItemListView

class DiscoverItemViewHolder(val discoverItemView: ItemListView) : RecyclerView.ViewHolder(
    discoverItemView
)
