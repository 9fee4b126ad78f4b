/*
 * Base for map list rows: subclasses override item to render a list of items and report taps
 * through subItemActionListener.
 */
package app.browse.list

import android.content.Context

import com.app.tgtg.model.remote.item.response.BasicItem

abstract class ItemListView(context: Context) : BaseBucketView(context, 0) {

    open var item: List<BasicItem>? = null
    open var subItemActionListener: SubItemActionListener? = null

    /** Places the row's content in its frame ([android.view.Gravity] flags; 0 for top start). */
    fun setGravity(gravity: Int) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Children whose layout params are another type are skipped; reassigning the params
            // makes the new gravity take effect.
            val params = child.layoutParams as? LayoutParams ?: continue
            params.gravity = gravity
            child.layoutParams = params
        }
    }
}
