package app.discover2

import androidx.recyclerview.widget.DiffUtil
import com.app.tgtg.model.remote.item.response.SeltaRiaItem

/**
 * Diff of a flash-sales bucket's items. Positions are item positions; the adapter's header row is
 * not counted. Items are the same when their ids match, and unchanged when what they show is.
 */
class SeltaRiaDiffCallback(
    private val oldList: List<SeltaRiaItem>,
    private val newList: List<SeltaRiaItem>,
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].information.itemId == newList[newItemPosition].information.itemId

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].displayedParametersAreEqual(newList[newItemPosition])
}
