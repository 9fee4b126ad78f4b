/*
 * Fetches an order by id. On success it publishes the order and its state, tells local
 * notifications the order was collected, sends two tracking events and may add loyalty stamps. On
 * failure it reports the error. pickupState is true while the fetch runs and is set false in both
 * outcomes.
 */
package app.quarario.coroutines

import androidx.lifecycle.viewModelScope
import com.app.tgtg.activities.orderview.quarario.QuaraRioOrderViewModel
import app.AppPreferences2
import kotlinx.coroutines.launch
import tracking.AnalyticsParam
import tracking.TrackingEvent

suspend fun QuaraRioOrderViewModel.collectOrder(orderId: String?) {
    pickupState.value = true
    val result = orderRepository.fetchOrder(orderId, null)
    result.onSuccess { order ->
        orderState.value = order
        redeemState.value = order.state
        pickupState.value = false
        localNotificationManager.onOrderCollected(order)
        val orderType = orderFlow.value?.orderType
        eventTracking.track(TrackingEvent.OTHER_PURCHASE_COLLECTED, mapOf(Pair(AnalyticsParam.ITEM_TYPE, orderType), Pair(AnalyticsParam.COLLECTION_TYPE, getCollectingType())))
        eventTracking.trackEvent(TrackingEvent.CORE_PICKUP_COMPLETED)
        // Stamps apply only when the user has a loyalty card and the isBusinessMode setting is
        // false or absent.
        val showsLoyalty = if (userRepository.currentUser().mobileUserLoyaltyCard != null) {
            !AppPreferences2.settings.getBoolean("isBusinessMode", false)
        } else {
            false
        }
        if (showsLoyalty && userRepository.getStampCount() <= 8) {
            val stamps = userRepository.getStampCount()
            val quantity = orderFlow.value?.quantity ?: 0
            // Stamps are capped at 9.
            var newStamps = stamps + quantity
            // Example: 7 stamps plus a quantity of 4 gives 11, which is capped to 9. A missing
            // quantity adds 0.
            if (newStamps > 9) {
                newStamps = 9
            }
            // The card is written only while isLoadingInvitation is false, which this step then
            // sets. The launch below runs either way.
            if (!isLoadingInvitation) {
                userRepository.currentUser().mobileUserLoyaltyCard?.loyaltyStamps = newStamps
                isLoadingInvitation = true
            }
            viewModelScope.launch { onLoyaltyStampsUpdated() }
        }
    }
    result.onFailure { error ->
        pickupState.value = false
        errorReporter.emit(error)
    }
}
