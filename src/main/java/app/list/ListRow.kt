package app.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * One row of a [RowAdapter]. Rows of the same [getType] share one layout and one kind of view
 * holder; [bind] fills a holder from this row.
 */
abstract class ListRow {
    /** The view type; rows with the same type must use the same layout and holder. */
    abstract fun getType(): Int

    abstract fun getLayoutRes(): Int

    abstract fun createViewHolder(view: View): RecyclerView.ViewHolder

    open fun bind(holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
    }
}
