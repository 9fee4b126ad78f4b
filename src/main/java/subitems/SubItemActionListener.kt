package subitems

import com.app.tgtg.model.remote.item.response.BasicItem

/** What the sub item views report: a group folded or unfolded, a group tapped, an item tapped. */
interface SubItemActionListener {
    fun setCollapsed(collapsed: Boolean)

    fun onGroupClick(item: BasicItem)

    fun onItemClick(item: BasicItem)
}
