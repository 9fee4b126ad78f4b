package app.checkout.coroutines

import app.checkout.payment.PaymentRepository
import app.data2.DiscoverRepository
import com.app.tgtg.model.remote.item.requests.ItemRequest
import com.app.tgtg.model.remote.item.response.BasicItem
import com.app.tgtg.model.remote.payment.request.PaymentMethodsRequest
import com.app.tgtg.model.remote.user.requests.UserAddress
import java.text.DateFormat
import java.text.SimpleDateFormat

/**
 * The checkout sheet's repository: the order and payment calls of [PaymentRepository], plus
 * [fetchInBackground], which (re)loads the item being bought by its id, as the item loader expects.
 * PaymentRepository's own fetchInBackground reads a card's kept secret, so the sheet's item load
 * lives here rather than as an extension there (a member always wins over an extension).
 */
class CheckoutItemRepository(val payments: PaymentRepository) {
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
            is24HourFormat().toString(),
        )

    /** The locale's short time pattern tells whether times are shown on a 24-hour clock. */
    private fun is24HourFormat(): Boolean =
        (DateFormat.getTimeInstance(DateFormat.SHORT) as? SimpleDateFormat)?.toPattern()?.contains('H') ?: true
}
