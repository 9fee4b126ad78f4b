package app.orderview

import android.content.Context
import android.widget.FrameLayout
import com.app.tgtg.model.remote.order.Order

/**
 * A card of the order screen's list. The list hands every card the shown order through
 * [bindOrder]; a card keeps it in [order] and shows what it needs of it.
 */
abstract class BaseCardView(context: Context) : FrameLayout(context) {
    var order: Order? = null

    abstract fun bindOrder(order: Order)
}
