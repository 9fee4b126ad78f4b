package app.dordanex

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R.id as ViewIds

/**
 * The title and description ids must both exist in the inflated layout.
 */
class NoStoresViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val titleView: TextView = view.findViewById(ViewIds.title)
    val descriptionView: TextView = view.findViewById(ViewIds.description)
}
