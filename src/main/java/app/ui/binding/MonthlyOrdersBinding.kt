package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.databinding.i_2
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R

/** One month of the order list (layout monthly_orders_item): its title, bags saved and orders. */
class MonthlyOrdersBinding(
    root: View,
    val monthYear: TextView,
    val magicBagsSaved: TextView,
    val orderRecycler: RecyclerView,
) : i_2(0, root, null) {

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): MonthlyOrdersBinding {
            val root = inflater.inflate(R.layout.monthly_orders_item, null, false)
            // A row inflated without a parent gets no layout params; the list needs full width.
            root.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
            return MonthlyOrdersBinding(
                root,
                root.findViewById(R.id.monthYear),
                root.findViewById(R.id.magicBagsSaved),
                root.findViewById(R.id.orderRecycler),
            )
        }
    }
}
