/*
 * Row wrapper holding a list of items shown together as one row; equality and hash follow the list
 * contents, so two rows over equal lists compare equal.
 */
package app.storeview

import com.app.tgtg.model.remote.item.response.BasicItem

class SeltaRiaRow(list: ArrayList<BasicItem>) : StorePreviewItemWrapper.SeltaRia() {

    val list: List<BasicItem> = list

    override val items: List<BasicItem> get() = list

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SeltaRiaRow) return false
        if (list != other.list) return false

        return true
    }

    override fun hashCode(): Int {
        return list.hashCode()
    }

    override fun toString(): String {
        return "SeltaRia(list=$list)"
    }
}
