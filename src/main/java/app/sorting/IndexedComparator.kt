package app.sorting

import com.app.tgtg.model.remote.brief.BriefOrder
import com.app.tgtg.model.remote.order.Order

/**
 * Comparators picked by [kind]: 10 orders active orders by the time left to collect them, the
 * soonest to expire first; 11 orders brief orders by their time of purchase (ISO-8601), the
 * newest first and those without one last.
 */
class IndexedComparator(private val kind: Int) : Comparator<Any> {

    override fun compare(a: Any, b: Any): Int = when (kind) {
        10 -> (a as Order).timeLeftToCollect.compareTo((b as Order).timeLeftToCollect)
        11 -> compareValues((b as BriefOrder).timeOfPurchase, (a as BriefOrder).timeOfPurchase)
        else -> throw IllegalArgumentException("IndexedComparator kind $kind is not written yet")
    }
}
