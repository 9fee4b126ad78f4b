package app

import com.app.tgtg.model.remote.order.Order
import java.util.concurrent.Callable
import y4.k0_2

/**
 * OrderDao's read of orders for one query: kind 0 gives every row as a list, kind 3 and 4 the
 * first row or null. The rows are mapped by [OrderCursorLoader] and the query is released after.
 */
class FragmentProviderLambda(val owner: OrderDao, val statement: k0_2, val kind: Int) : Callable<Any?> {

    override fun call(): Any? = when (kind) {
        0 -> OrderCursorLoader(owner, statement, 0).call() as List<Order>
        3 -> OrderCursorLoader(owner, statement, 3).call() as Order?
        else -> OrderCursorLoader(owner, statement, 4).call() as Order?
    }
}
