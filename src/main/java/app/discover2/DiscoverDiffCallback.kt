/*
 * DiffUtil callback that compares two discover item lists. Two flags are the same item when they
 * are equal, two Items are the same when they share an itemId, and any mixed pair counts as
 * different. Rows judged the same are then compared for content through
 * displayedParametersAreEqual.
 */
package app.discover2

import androidx.recyclerview.widget.DiffUtil

import app.parcel.DiscoverItem
import app.parcel.ParcelableFlag
import com.app.tgtg.model.remote.item.response.Item

class DiscoverDiffCallback(
    val oldList: ArrayList<DiscoverItem>,
    val newList: ArrayList<DiscoverItem>
) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val newItem = newList[newItemPosition]
        val oldItem = oldList[oldItemPosition]
        if (newItem is ParcelableFlag && oldItem is ParcelableFlag)
            return newItem == oldItem
        else if (newItem is Item && oldItem is Item)
            return newItem.information.itemId == oldItem.information.itemId
        // Any other pairing, such as a flag against an Item, is reported as different, so DiffUtil
        // handles it as a removal plus an insertion.
        return false
    }

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // DiffUtil calls this only for pairs that areItemsTheSame has already matched.
        return oldList[oldItemPosition].displayedParametersAreEqual(newList[newItemPosition])
    }
}
