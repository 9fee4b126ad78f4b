package app.dordanex

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R.id as ViewIds

/**
 * Holds the description and icon views. Both ids must exist in the inflated layout.
 */
class ExtrasViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val descriptionView: TextView = view.findViewById(ViewIds.description)
    val iconView: ImageView = view.findViewById(ViewIds.icon)
}
