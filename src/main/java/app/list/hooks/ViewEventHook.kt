package app.list.hooks

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Picks, for each created row holder, the view a [app.list.RowAdapter] attaches the hook's click
 * to; null means the row gets no such click.
 */
abstract class ViewEventHook {
    open fun getCaptionView(viewHolder: RecyclerView.ViewHolder): View? = null
}
