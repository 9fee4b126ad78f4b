package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.app.tgtg.R

/**
 * Views of the order screen's details card (layout order_details_card): the header with the store
 * and item, the quantity and pickup window, the collection info, help and cancel buttons, and the
 * fade laid over the card while it changes.
 */
class OrderDetailsCardBinding(
    val root: FrameLayout,
    val container: LinearLayout,
    val header: LinearLayout,
    val tvStoreName: TextView,
    val tvItemName: TextView,
    val tvQuantity: TextView,
    val tvPickupWindow: TextView,
    val btnCollectionInfo: Button,
    val btnHelp: Button,
    val btnCancel: Button,
    val fadeView: View,
) {
    /** The help text under the cancel button. */
    val tvHelpText: TextView = root.findViewById(R.id.tvHelpText)

    /** The link to a charity order's pickup document, shown once its URL is known. */
    val tvPickupDocument: TextView = root.findViewById(R.id.tvPickupDocument)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): OrderDetailsCardBinding {
            val view = inflater.inflate(R.layout.order_details_card, parent, false) as FrameLayout
            parent.addView(view)
            return OrderDetailsCardBinding(
                view,
                view.findViewById(R.id.container),
                view.findViewById(R.id.header),
                view.findViewById(R.id.tvStoreName),
                view.findViewById(R.id.tvItemName),
                view.findViewById(R.id.tvQuantity),
                view.findViewById(R.id.tvPickupWindow),
                view.findViewById(R.id.btnCollectionInfo),
                view.findViewById(R.id.btnHelp),
                view.findViewById(R.id.btnCancel),
                view.findViewById(R.id.fadeView),
            )
        }
    }
}
