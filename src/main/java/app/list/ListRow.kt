package app.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * One row of a list of mixed rows: the row says its view type, the layout it inflates, how to make
 * its view holder and how to fill it. Rows of the same type share recycled holders, so a type is
 * always paired with one layout and one holder class.
 */
abstract class ListRow {

    /** The view type, usually an id resource naming the kind of row. */
    abstract fun getType(): Int

    /** The layout the row inflates; [getLayoutId] unless a row overrides it. */
    open fun getLayout(): Int = getLayoutId()

    open fun getLayoutId(): Int = 0

    /** The layout under the name the row adapter reads. */
    open fun getLayoutRes(): Int = getLayout()

    abstract fun createViewHolder(view: View): RecyclerView.ViewHolder

    /** Fills the holder; the base keeps the row on the holder's view so clicks can find it. */
    open fun bind(holder: RecyclerView.ViewHolder, payloads: MutableList<Any?>) {
        holder.itemView.tag = this
    }

    /** Called when the holder is recycled; rows with running work stop it here. */
    open fun unbind(holder: RecyclerView.ViewHolder) = Unit
}
