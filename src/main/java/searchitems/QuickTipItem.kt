/*
 * Defines a search-results list row that supplies its type id, layout and view holder, and whose
 * bind writes the tip text and a start-side icon into the holder's TextView.
 */
package searchitems

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.list.ListRow
import com.app.tgtg.R

/** A tip row placed among search results: a short text with a small icon before it. */
class QuickTipItem(
    val text: String,
    val iconRes: Int,
) : ListRow() {
    override fun getType(): Int = R.id.search_quick_tip_item

    override fun getLayout(): Int = R.layout.search_quick_tip_item

    override fun createViewHolder(view: View): RecyclerView.ViewHolder = QuickTipViewHolder(view)

    override fun bind(holder: RecyclerView.ViewHolder, payloads: MutableList<Any?>) {
        super.bind(holder, payloads)
        // The cast holds only for holders made by createViewHolder.
        val textView = (holder as QuickTipViewHolder).textView
        textView.text = text
        // The start slot sits left in left-to-right layouts and right otherwise; zeros leave the
        // other sides empty.
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0)
    }

    class QuickTipViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The layout's root must itself be a TextView, or this cast throws.
         */
        val textView: TextView = view as TextView
    }
}
