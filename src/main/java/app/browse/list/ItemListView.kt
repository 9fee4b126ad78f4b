package app.browse.list

import android.content.Context

import com.app.tgtg.model.remote.item.response.BasicItem

/**
 * Base class for map list rows. Subclasses rebuild their views when item is assigned.
 */
abstract class ItemListView(context: Context) : BaseBucketView(context, 0) {

    open var item: List<BasicItem>? = null
    open var subItemActionListener: SubItemActionListener? = null
}
