package data

import androidx.room.RoomSQLiteQuery
import app.OrderCursorLoader
import app.OrderDao
import com.app.tgtg.model.remote.order.Order
import java.util.concurrent.Callable
import y4.k0_2

/**
 * The reader of a Room flow over the "orders" table: each call runs [query] again and maps its
 * rows to orders, in the query's order. The rows are read by [OrderCursorLoader] of the given
 * kind; kind 1 keeps the query for the next call and releases it only when the reader is dropped.
 */
class OrderDaoCallable(orderDao: OrderDao, query: RoomSQLiteQuery, kind: Int) : Callable<List<Order>> {

    private val loader = OrderCursorLoader(orderDao, k0_2.of(query), kind)

    @Suppress("UNCHECKED_CAST")
    override fun call(): List<Order> = loader.getOrders() as List<Order>
}
