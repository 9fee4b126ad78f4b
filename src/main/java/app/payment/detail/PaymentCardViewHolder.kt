/*
 * Holds the title and delete labels of a saved card row. The layout must contain tvTitle and
 * tvDelete, or assigning findViewById's result to these non-null fields throws at construction.
 */
package app.payment.detail

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R

class PaymentCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val titleView: TextView = itemView.findViewById(R.id.tvTitle)

    init {
        // Looked up but not kept
        val favIcon: ImageView = itemView.findViewById(R.id.favIcon)
    }

    val deleteView: TextView = itemView.findViewById(R.id.tvDelete)

    init {
        // Looked up but not kept
        val background: View = itemView.findViewById(R.id.background)
    }

}
