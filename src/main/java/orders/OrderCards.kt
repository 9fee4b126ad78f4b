package orders

import com.app.tgtg.model.remote.order.Order

/** The order cards of an order list, drawn through the composer that the list's item lambdas pass on. */
object OrderCards {
    /** A card naming [order]'s store and item; a tap hands the order to [onOrderClick]. */
    @JvmStatic
    fun orderCard(
        modifier: z0.m_2,
        order: Order,
        onOrderClick: (Order) -> Unit,
        composer: o0.i_2,
        changed: Int,
        defaults: Int,
    ) {
        val cardModifier = androidx.compose.foundation.a_2.j(modifier, null, null, true, null, { onOrderClick(order) }, 28)
        androidx.compose.material3.p5_2.b(order.storeNameAndBranch ?: "", cardModifier, 0L, 0L, null, null, null, 0L,
            null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 65534)
        androidx.compose.material3.p5_2.b(order.itemName ?: "", z0.j_2.c, 0L, 0L, null, null, null, 0L,
            null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 65534)
    }
}
