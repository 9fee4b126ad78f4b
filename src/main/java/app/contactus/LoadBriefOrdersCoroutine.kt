/*
 * Loads every stored brief order through a raw query on the brieforder table, run as a cancellable
 * database call. It sorts the orders and posts the list to navigationEvent, keeping loadingState
 * true while this runs.
 */
package app.contactus

import android.os.CancellationSignal
import app.db.StorageQuery
import app.db.coroutines.DatabaseCoroutines
import app.queries.QueryCallable
import app.sorting.OrderComparator
import app.support.PriceUnit
import com.app.tgtg.activities.tabmepage.contactus.ContactUsViewModel
import com.app.tgtg.model.remote.brief.BriefOrder
import com.app.tgtg.model.remote.order.OrderType

suspend fun ContactUsViewModel.`loadBriefOrders`() {
    loadingState.value = true

    val briefOrders = mutableListOf<BriefOrder>()
    val dao = orderRepository.briefOrderDao
    val query = StorageQuery.acquire(0, "SELECT * FROM brieforder")
    val signal = CancellationSignal()
    val callable = QueryCallable(dao, 6, query)
    @Suppress("UNCHECKED_CAST")
    val orders = DatabaseCoroutines.executeCancellable(dao.database, signal, callable) as List<BriefOrder>
    // Sorted with OrderComparator(11) before posting, so observers receive the orders in that
    // comparator's order.
    briefOrders.addAll(orders.sortedWith(OrderComparator(11)))

    if (entryData?.priceUnit == PriceUnit.DELIVERY_ISSUE) {
        val deliveryOrders = briefOrders.filter { it.orderType == OrderType.MANUFACTURER }
        deliveryOrders.isEmpty()
    }

    navigationEvent.value = briefOrders
    // Loading is cleared only after the list has been posted.
    loadingState.value = false
}
