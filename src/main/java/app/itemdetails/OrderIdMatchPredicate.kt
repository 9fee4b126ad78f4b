/*
 * Tests whether an order's orderId equals that of the owner's item at the given position; every
 * mode gives the same test.
 */
package app.itemdetails

import com.app.tgtg.model.remote.manufacturer.response.ManufacturerRateableOrder

class OrderIdMatchPredicate(
    private val owner: PromotionFragment,
    private val position: Int,
    private val mode: Int
) : (Any?) -> Boolean {
    override fun invoke(order: Any?): Boolean {
        // The cast throws on null or on any argument that is not a ManufacturerRateableOrder.
        val p = order as ManufacturerRateableOrder
        if (mode == 0) {
            return p.orderId == owner.items[position].orderId
        } else if(mode == 1) {
            return p.orderId == owner.items[position].orderId
        }
        return p.orderId == owner.items[position].orderId
    }
}
