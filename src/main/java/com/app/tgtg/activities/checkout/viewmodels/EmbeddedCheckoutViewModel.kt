package com.app.tgtg.activities.checkout.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.checkout.payment.PaymentRepository
import app.data2.EventTracker
import app.data2.UserRepository
import app.ui2.ExperimentManager
import com.app.tgtg.model.remote.item.response.BasicItem
import com.app.tgtg.model.remote.item.response.ItemType
import com.app.tgtg.model.remote.payment.PaymentMethods
import com.app.tgtg.model.remote.payment.PriceSpecification
import com.app.tgtg.model.remote.payment.PriceSpecifications
import com.app.tgtg.model.remote.user.requests.UserAddress
import com.app.tgtg.model.remote.user.response.UserAddressValidationResponse
import tracking.EventTrackingManager
import tracking.TrackingEvent

/**
 * State of the checkout sheet: the item being bought (kept in the saved state under "item"), the
 * chosen quantity, the payment methods offered for it, the selected one and the price of each
 * quantity. Payment SDKs are not called from here; the fragments hand their results in.
 */
class EmbeddedCheckoutViewModel(
    val savedState: SavedStateHandle,
    val userRepository: UserRepository,
    val eventTrackingManager: EventTrackingManager,
    val repository: PaymentRepository,
    val experimentManager: ExperimentManager,
    val eventTracker: EventTracker,
) : ViewModel() {
    val paymentRepository: PaymentRepository get() = repository

    /** True when the checkout was opened from the donation screen. */
    var isDonation: Boolean = false

    /** Number of items to buy; one unless the user changes it. */
    var quantity: Int = 1

    /** The payment method the user picked, or null before a choice. */
    var selectedPaymentMethod: PaymentMethods? = null

    /** The stored or recurring method preselected on the overview screen. */
    var selectedPaymentMethods: PaymentMethods? = null

    var isCheckoutLoaded: Boolean = false
    var brainTreeToken: String? = null

    /** The address the user entered last and the one the backend accepted. */
    var pendingAddress: UserAddress? = null
    var validatedAddress: UserAddress? = null

    val addressValidation = MutableLiveData<UserAddressValidationResponse>()
    val addressValidated = MutableLiveData<Boolean>()
    private val errors = MutableLiveData<Throwable>()
    val checkoutEvents = MutableLiveData<Any>()

    fun errorEvent(): MutableLiveData<Throwable> = errors

    fun getItem(): BasicItem? = savedState.get<BasicItem>("item")

    /** The item as last stored; the loaders write it back under the same key. */
    fun currentItem(): BasicItem? = getItem()

    /** The id of the order this checkout created; null before the order exists. */
    fun orderId(): String? = savedState.get<String>("orderId")

    fun userId(): String? = userRepository.getUser().userId

    fun isManufacturer(): Boolean = getItem()?.itemType == ItemType.MANUFACTURER

    fun isCharity(): Boolean = getItem()?.itemType == ItemType.CHARITY

    fun getStoreName(): String? = getItem()?.store?.storeName

    fun getPaymentMethods(): List<PaymentMethods>? = savedState.get<List<PaymentMethods>>("paymentMethods")

    /** Stored cards and recurring methods come with a card identifier from earlier payments. */
    fun getStoredPaymentMethods(): List<PaymentMethods>? =
        getPaymentMethods()?.filter { it.cardIdentifier != null }

    fun hasStoredPaymentMethods(): Boolean = !getStoredPaymentMethods().isNullOrEmpty()

    fun getRecurringPaymentMethods(): List<PaymentMethods>? = getStoredPaymentMethods()

    fun hasRecurringPaymentMethods(): Boolean = !getRecurringPaymentMethods().isNullOrEmpty()

    fun selectPaymentMethod(method: PaymentMethods?) {
        selectedPaymentMethod = method
    }

    /** Clears the selection so the next payment starts over. */
    fun resetPayment() {
        selectedPaymentMethod = null
        selectedPaymentMethods = null
    }

    /** The price of buying [quantity] items, from the last price calculation. */
    fun getPriceSpecification(quantity: Int): PriceSpecification? =
        savedState.get<PriceSpecifications>("priceCalculations")
            ?.specifications
            ?.firstOrNull { it.quantity == quantity }

    /** Asks the backend for the price of every quantity of the current item. */
    suspend fun calculatePrices(): PriceSpecifications? =
        repository.getPriceSpecifications(getItem()?.information?.itemId, isDonation)

    fun track(event: TrackingEvent, params: Map<*, *>?) {
        eventTrackingManager.track(event, params)
    }

    fun trackEvent(event: TrackingEvent, params: Map<*, *>?) {
        eventTrackingManager.trackEvent(event, params)
    }
}
