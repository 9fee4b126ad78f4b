package app.sorting

import com.app.tgtg.model.remote.order.Order

/**
 * Comparators picked by [kind]: 10 orders active orders by the time left to collect them, the
 * soonest to expire first.
 */
class IndexedComparator(private val kind: Int) : Comparator<Order> {

    override fun compare(a: Order, b: Order): Int = when (kind) {
        10 -> a.timeLeftToCollect.compareTo(b.timeLeftToCollect)
        else -> throw IllegalArgumentException("IndexedComparator kind $kind is not written yet")
    }
}
