package app.checkout.coroutines

import app.checkout.payment.PaymentRepository
import app.data2.DiscoverRepository
import com.app.tgtg.model.remote.item.requests.ItemRequest
import com.app.tgtg.model.remote.item.response.BasicItem
import com.app.tgtg.model.remote.payment.request.PaymentMethodsRequest
import com.app.tgtg.model.remote.user.requests.UserAddress

/**
 * The checkout sheet's repository: the order and payment calls of [PaymentRepository], plus
 * [fetchInBackground], which (re)loads the item being bought by its id, as the item loader expects.
 * PaymentRepository's own fetchInBackground reads a card's kept secret, so the sheet's item load
 * lives here rather than as an extension there (a member always wins over an extension). The item
 * is asked for with [discover]'s time offset and clock format, as the other item loads do.
 */
class CheckoutItemRepository(val payments: PaymentRepository, private val discover: DiscoverRepository) {
    val apiService get() = payments.apiService

    suspend fun createOrder(orderFlowUUID: String?, orderId: Int) = payments.createOrder(orderFlowUUID, orderId)

    suspend fun cancelOrder(orderId: String?) = payments.cancelOrder(orderId)

    suspend fun getPaymentMethods(orderFlowUUID: String?, request: PaymentMethodsRequest?) =
        payments.getPaymentMethods(orderFlowUUID, request)

    suspend fun updateAddress(orderId: String?, address: UserAddress?) = payments.updateAddress(orderId, address)

    suspend fun getPriceSpecifications(orderId: String?, isDonation: Boolean) =
        payments.getPriceSpecifications(orderId, isDonation)

    /** Loads the item [itemId] for the current user; a failed call gives a failed Result. */
    suspend fun fetchInBackground(itemId: String): Result<BasicItem> =
        payments.apiService.getItem(
            itemId,
            ItemRequest(payments.userRepository.currentUser().userId, null),
            DiscoverRepository.getUtcOffset(),
            discover.getTimeFormat(),
        )
}
