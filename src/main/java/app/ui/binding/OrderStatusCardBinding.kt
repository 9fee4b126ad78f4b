/*
 * Inflates the status card into a parent and holds its nine views; the card's root LinearLayout
 * serves as the status container. inflate adds the view to the parent itself and then looks each
 * child up by id on the inflated card.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.app.tgtg.R

/**
 * Views of the order screen's status card (layout order_status_card): the state row with its
 * background, icon, label and reversal info button, the order id row and the payment status.
 */
class OrderStatusCardBinding(
    val statusContainer: LinearLayout,
    val statusBackground: LinearLayout,
    val statusIcon: ImageView,
    val statusLabel: TextView,
    val reversalInfo: ImageView,
    val orderIdRow: LinearLayout,
    val orderIdLabel: TextView,
    val orderIdText: TextView,
    val paymentStatusLayout: LinearLayout,
) {
    /**
     * root returns statusContainer, so it is the same view as the first constructor argument.
     */
    val root: View
        get() = statusContainer

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): OrderStatusCardBinding {
            // With attachToRoot false the call returns the card's own root rather than the parent,
            // which the cast and lookups below need. The card is then added to the parent by hand.
            val view = inflater.inflate(R.layout.order_status_card, parent, false)
            parent.addView(view)
            return OrderStatusCardBinding(
                view as LinearLayout,
                view.findViewById(R.id.statusBackground),
                view.findViewById(R.id.statusIcon),
                view.findViewById(R.id.statusLabel),
                view.findViewById(R.id.reversalInfo),
                view.findViewById(R.id.orderIdRow),
                view.findViewById(R.id.orderIdLabel),
                view.findViewById(R.id.orderIdText),
                view.findViewById(R.id.paymentStatusLayout),
            )
        }
    }
}
