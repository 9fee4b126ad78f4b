package itemlist

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Base item holder.
 * @param itemView The item view to be bound.
 */
abstract class BaseItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Performs view binding for holders without item data.
     */
    abstract fun bindEmpty()
}
