/*
 * Wraps invitation calls of ApiService for orders and keeps the local OrderDao in step. The
 * single-expression methods each pass the id to one ApiService call and return its result
 * unchanged. redeemInvitation and getOrderOrNull combine a remote call with the DAO: a redemption
 * writes the order state through updateOrderState, and a failed lookup can be answered from the
 * stored order. These combined methods report problems as Result failures rather than by throwing.
 */
package app.data2

import android.content.Context
import app.OrderDao
import app.orderByInvitationId
import app.updateOrderState
import app.api.ApiService
import app.exception.ApiException
import logging.Logger2 as Logger
import com.app.tgtg.model.remote.invitation.Invitation
import com.app.tgtg.model.remote.invitation.InvitationState
import com.app.tgtg.model.remote.invitation.requests.FulfillmentRequest
import com.app.tgtg.model.remote.order.Order
import com.app.tgtg.model.remote.order.OrderState
import com.google.android.gms.internal.measurement.m0_2

class OrderRepository(
    private val appContext: Context,
    private val orderDao: OrderDao,
    private val apiService: ApiService,
) {

    suspend fun fetchPickupOrder(orderId: String) = apiService.getInvitationByOrder(orderId)

    suspend fun fetchOrderHistory(orderId: String) = apiService.disableInvitation(orderId)

    suspend fun fetchActiveOrders(orderId: String) = apiService.createOrEnableInvitation(orderId)

    suspend fun fetchOrderSummary(orderId: String) = apiService.regretInvitation(orderId)

    suspend fun fetchOrderStatus(orderId: String) = apiService.markInvitationNotCollected(orderId)

    suspend fun fetchOrder(orderId: String) = apiService.acceptInvitation(orderId)

    suspend fun cancelOrder(orderId: String) = apiService.getInvitationFromLink(orderId)

    /**
     * Sends a FulfillmentRequest carrying legacyVerification. On success, only a FULFILLED
     * invitation marks the order REDEEMED with isLocal false, keyed by the returned id or the
     * given invitationId if that is null; any other state gives an ApiException failure
     * ORDER_NOT_REDEEMABLE.
     */
    suspend fun redeemInvitation(invitationId: String, legacyVerification: Boolean): Result<Order> {
        val result = apiService.fulfillInvitation(invitationId, FulfillmentRequest(legacyVerification))
        val error = result.exceptionOrNull()
        if (error != null) {
            // On a failed request the order is still marked as redeemed, flagged as local
            m0_2.w(appContext)
            Logger.e(error)
            return updateOrderState(invitationId, OrderState.REDEEMED, true)
        }

        // Cannot throw here, since the failure case has already returned.
        val invitation: Invitation = result.getOrThrow()
        return when (invitation.state) {
            InvitationState.FULFILLED -> updateOrderState(invitation.id ?: invitationId, OrderState.REDEEMED, false)
            else -> Result.failure(ApiException("ORDER_NOT_REDEEMABLE", null, null))
        }
    }

    /**
     * Maps a successful response to its order. If the request failed and nothing is stored, the
     * original request error is returned, not a DAO error.
     */
    suspend fun getOrderOrNull(invitationId: String): Result<Order> {
        val result = apiService.getInvitationOrder(invitationId).map { it.order }
        val error = result.exceptionOrNull() ?: return result
        // Fall back to the stored order when the request fails
        val storedOrder = orderDao.orderByInvitationId(invitationId)
        return if (storedOrder != null) Result.success(storedOrder) else Result.failure(error)
    }

    /**
     * Writes the state and local flag through the DAO; a null from the DAO becomes a failure with
     * the message Can't find order.
     */
    suspend fun updateOrderState(invitationId: String, state: OrderState, isLocal: Boolean): Result<Order> {
        val order = orderDao.updateOrderState(invitationId, state, isLocal)
        return if (order != null) Result.success(order) else Result.failure(Throwable("Can't find order"))
    }
}
