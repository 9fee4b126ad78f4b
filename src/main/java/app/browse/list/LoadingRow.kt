package app.browse.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.list.ListRow
import com.app.tgtg.R

/** The spinner row at the end of the browse list while the next page loads. */
class LoadingRow : ListRow() {
    override fun getType(): Int = R.id.browse_list_loading_row

    override fun getLayout(): Int = R.layout.loading_item

    override fun createViewHolder(view: View): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(view) {}
}
