package app.dordanex

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R.id as ViewIds

/**
 * Only the title view is looked up, and its id must exist in the inflated layout.
 */
class MaxDistanceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val titleView: TextView = view.findViewById(ViewIds.title)
}
