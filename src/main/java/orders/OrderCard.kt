package orders

import androidx.compose.material3.f3_2
import com.app.tgtg.model.remote.order.Order
import kotlinx.coroutines.CoroutineScope
import orderui.OrderCallbacks

/** An order's card in an order list, drawn through the composer the content lambdas pass on. */
object OrderCard {
    /**
     * The card names [order]'s store and item; a tap runs [onClick]. [callbacks], [sheetState] and [scope] are what the
     * card's actions work with, [index] its place in the list.
     */
    @JvmStatic
    fun content(
        order: Order,
        modifier: z0.m_2,
        callbacks: OrderCallbacks,
        sheetState: f3_2,
        scope: CoroutineScope,
        index: Int,
        onClick: Function0<Any?>,
        composer: o0.i_2,
        changed: Int,
    ) {
        val cardModifier = androidx.compose.foundation.a_2.j(modifier, null, null, true, null, onClick, 28)
        androidx.compose.material3.p5_2.b(order.storeNameAndBranch ?: "", cardModifier, 0L, 0L, null, null, null, 0L,
            null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 65534)
        androidx.compose.material3.p5_2.b(order.itemName ?: "", z0.j_2.c, 0L, 0L, null, null, null, 0L,
            null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 65534)
    }
}
