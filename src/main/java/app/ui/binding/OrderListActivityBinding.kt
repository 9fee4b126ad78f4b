package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.app.tgtg.R

/**
 * Views of the order list screen (layout activity_order_list), in the order of the layout: the
 * header with the bags count, the back button, the title, the error view and the list.
 */
class OrderListActivityBinding(
    private val root: ConstraintLayout,
    val firstView: Any,
    val secondView: View,
    val thirdView: View,
    val fourthView: View,
    val fifthView: View,
) {
    fun asConstraintLayout(): ConstraintLayout = root

    companion object {
        fun inflate(inflater: LayoutInflater): OrderListActivityBinding {
            val root = inflater.inflate(R.layout.activity_order_list, null, false) as ConstraintLayout
            return OrderListActivityBinding(
                root,
                HeaderBinding3(root.findViewById(R.id.orderListHeader), root.findViewById(R.id.orderListBagCount)),
                root.findViewById(R.id.backButton),
                root.findViewById(R.id.orderListTitle),
                root.findViewById(R.id.orderListError),
                root.findViewById(R.id.orderList),
            )
        }
    }
}
