package app.checkout.payment

import app.BioDataDao
import app.api.ApiService
import app.data2.UserRepository
import com.app.tgtg.model.remote.item.requests.PriceCalculationsRequest
import com.app.tgtg.model.remote.order.AdditionalAuthRequest
import com.app.tgtg.model.remote.order.Authorization
import com.app.tgtg.model.remote.order.AuthorizationPayload
import com.app.tgtg.model.remote.order.request.CancelOrderRequest
import com.app.tgtg.model.remote.order.request.CreateOrderRequest
import com.app.tgtg.model.remote.order.request.CreatePaymentRequest
import com.app.tgtg.model.remote.payment.PriceSpecifications
import com.app.tgtg.model.remote.payment.request.PaymentMethodsRequest
import com.app.tgtg.model.remote.user.requests.UserAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Pass-through to ApiService; only fetchInBackground switches dispatcher, the rest run in the
 * caller's context.
 */
class PaymentRepository(val bioMetricDao: BioDataDao, val apiService: ApiService, val userRepository: UserRepository) {
    suspend fun createOrder(orderFlowUUID: String?, orderId: Int) =
        apiService.createOrder(orderFlowUUID!!, CreateOrderRequest(orderId))

    /**
     * Sends an empty CancelOrderRequest; only the id identifies the order.
     */
    suspend fun cancelOrder(orderId: String?) =
        apiService.abortOrder(orderId!!, CancelOrderRequest())

    suspend fun getPaymentMethods(orderFlowUUID: String?, orderId: PaymentMethodsRequest?) =
        apiService.getPaymentMethodsForItem(orderFlowUUID, orderId!!)

    suspend fun updateAddress(orderId: String?, userId: UserAddress?) =
        apiService.validateOrderAddress(orderId!!, userId!!)

    suspend fun loadOrderSummary(orderFlowUUID: String?) =
        apiService.getPaymentBiometrics(orderFlowUUID!!)

    suspend fun fetchInBackground(orderId: String?) = withContext(Dispatchers.IO) {
        // Any exception from the DAO is returned as a failed Result instead of thrown.
        runCatching { bioMetricDao.getBioMetric(orderId) }
    }

    /**
     * The three authorization fields are wrapped as Authorization inside CreatePaymentRequest.
     */
    suspend fun createPayment(orderId: String?, payload: AuthorizationPayload?, serverTransactionId: String?, threeDSRequestorAuthenticationInd: String?) =
        apiService.createPayment(orderId!!, CreatePaymentRequest(Authorization(payload!!, serverTransactionId!!, threeDSRequestorAuthenticationInd)))

    suspend fun getOrderDetails(orderFlowUUID: String?) =
        apiService.getOrderStatus(orderFlowUUID!!)

    /**
     * The API result is reduced to a value or null, so the failure reason is dropped.
     */
    suspend fun getPriceSpecifications(orderId: String?, priceCalculationsRequest: Boolean): PriceSpecifications? {
        val value = apiService.getPriceSpecifications(orderId, PriceCalculationsRequest(priceCalculationsRequest))
        return value.getOrNull()
    }

    /**
     * Calls apiService.getPayment; getOrderDetails is the one calling apiService.getOrderStatus.
     */
    suspend fun getOrderStatus(orderFlowUUID: String?) =
        apiService.getPayment(orderFlowUUID!!)

    suspend fun authorizeAdditional(orderFlowUUID: String?, additionalAuthRequest: String?, authorizationPayload: AuthorizationPayload?) =
        apiService.additionalAuthorization(orderFlowUUID!!, AdditionalAuthRequest(additionalAuthRequest, authorizationPayload))
}
