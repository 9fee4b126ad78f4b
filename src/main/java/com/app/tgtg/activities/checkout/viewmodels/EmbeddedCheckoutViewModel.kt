package com.app.tgtg.activities.checkout.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.navigation3.SingleEventLiveData
import app.util.PriceFormatter
import com.app.tgtg.model.remote.order.AbortState
import com.app.tgtg.model.remote.order.response.CreateOrderResponse
import com.app.tgtg.model.remote.payment.PaymentMethodWrapper
import com.app.tgtg.model.remote.payment.response.PaymentMethodsState
import com.app.tgtg.model.remote.payment.PaymentType
import com.app.tgtg.model.remote.payment.request.PaymentMethodsRequest
import kotlinx.coroutines.launch
import app.checkout.payment.PaymentRepository
import app.data2.EventTracker
import app.data2.UserRepository
import app.ui2.ExperimentManager
import com.app.tgtg.model.remote.item.response.BasicItem
import com.app.tgtg.model.remote.item.response.SeltaRiaItem
import com.app.tgtg.model.remote.AppSettings
import com.app.tgtg.model.remote.item.response.ItemType
import com.app.tgtg.model.remote.payment.PaymentMethods
import com.app.tgtg.model.remote.payment.PriceSpecification
import com.app.tgtg.model.remote.payment.PriceSpecifications
import com.app.tgtg.model.remote.user.requests.UserAddress
import com.app.tgtg.model.remote.user.response.UserAddressValidationResponse
import com.app.tgtg.model.remote.user.response.AddressFieldSpec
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
    val paymentRepository: PaymentRepository,
    val experimentManager: ExperimentManager,
    val eventTracker: EventTracker,
    val discoverRepository: app.data2.DiscoverRepository,
) : ViewModel(), app.checkout.ui.ItemSelectionCallback {
    /** The sheet's order, payment and item calls (the item loader reloads the item through it). */
    val repository: app.checkout.coroutines.CheckoutItemRepository = app.checkout.coroutines.CheckoutItemRepository(paymentRepository, discoverRepository)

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

    /** The delivery address of a manufacturer item, as last saved by the address form. */
    var userAddress: UserAddress? = null

    /** An address to prefill the next address step with once (then cleared). */
    var pendingUserAddress: UserAddress? = null

    /** The backend's answer to the last address validation, shown by the next address step. */
    var addressValidationResponse: UserAddressValidationResponse? = null

    /** How each address field is asked for in the user's country, keyed by field. */
    var addressFieldSpecs: List<AddressFieldSpec>? = null

    val addressValidation = MutableLiveData<UserAddressValidationResponse>()
    val addressValidated = MutableLiveData<Boolean>()
    private val errors = MutableLiveData<Throwable>()
    /** Events of the manufacturer dialog's flow, created when the dialog first follows them. */
    val checkoutEvents: Lazy<MutableLiveData<Any>> = lazy { MutableLiveData<Any>() }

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

    /** The order overview's name for [getPaymentMethods]. */
    fun availablePaymentMethods(): List<PaymentMethods>? = getPaymentMethods()

    /** Stored cards and recurring methods come with a card identifier from earlier payments. */
    fun getStoredPaymentMethods(): List<PaymentMethods>? =
        getPaymentMethods()?.filter { it.cardIdentifier != null }

    fun hasStoredPaymentMethods(): Boolean = !getStoredPaymentMethods().isNullOrEmpty()

    fun getRecurringPaymentMethods(): List<PaymentMethods>? = getStoredPaymentMethods()

    fun hasRecurringPaymentMethods(): Boolean = !getRecurringPaymentMethods().isNullOrEmpty()

    fun selectPaymentMethod(method: PaymentMethods?) {
        selectedPaymentMethod = method
    }

    /** The method chosen for the payment sheet (its selection, as [app.checkout.ui.DismissRunnable] reads it). */
    val selectedItem: PaymentMethods?
        get() = selectedPaymentMethod

    /** The payment sheet hands its method and quantity back as it closes; the next payment starts from them. */
    override fun onItemSelected(item: PaymentMethods, quantity: Int) {
        selectPaymentMethod(item)
        this.quantity = quantity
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

    /** True when the sheet should load prices and payment methods itself (false for a donation preview). */
    var shouldLoadCheckout: Boolean = true

    /** The page the checkout sheet shows: 0 allergens, 1 checkout, 2 payment options. */
    var currentPage: Int = 0

    /** Set when the user cancelled the order, so the next error does not cancel it again. */
    var cancelled: Boolean = false

    /** Why the sheet was closed: 1 when the user closed it from the checkout page. */
    var dismissState: Int = 0

    /** Result of aborting the order (observer kind 5). */
    val orderEvent = MutableLiveData<AbortState>()

    /** Why an order could not be created (observer kind 2). */
    val priceEvent = MutableLiveData<CreateOrderResponse.CreateOrderState>()

    /** The methods whose icons the checkout page shows (observer kind 3). */
    val paymentMethodsEvent = MutableLiveData<List<PaymentMethods>>()

    /**
     * Set once the order exists: true opens the payment sheet, false the method list (observer kind 4). Delivered
     * once, so a checkout sheet shown again for the same item does not open that page again over its own.
     */
    val errorEvent: MutableLiveData<Boolean> = SingleEventLiveData<Boolean>()

    /** True when the reservation timed out (observer kind 6). */
    val cancelEvent = MutableLiveData<Boolean>()

    /** Whether removing a saved method worked, and its position in the list (observer kind 0). */
    val googlePayEvent = MutableLiveData<Pair<Boolean, Int>>()

    /** The outcome of loading the payment methods (observer kind 1). */
    val voucherEvent = MutableLiveData<PaymentMethodsState>()

    /** Errors of the checkout calls; the sheet shows them and returns to the checkout page. */
    fun getCheckoutEvent(): MutableLiveData<Throwable> = errors

    /** The buttons' form of [createOrder]: the sheet shows its loading until the order exists. */
    fun setLoading(loading: Boolean) {
        createOrder(loading)
    }

    /** Saved cards: methods stored from an earlier card payment. */
    fun getSavedCards(): List<PaymentMethods>? =
        getPaymentMethods()?.filter { it.providerType == "adyenSavedPaymentMethod" && it.recurringInfo != null }

    fun hasSavedCard(): Boolean = !getSavedCards().isNullOrEmpty()

    /** Other saved methods: stored with a card identifier and a label to show. */
    fun getSavedMethods(): List<PaymentMethods>? =
        getStoredPaymentMethods()?.filter { it.displayValue != null }

    fun hasSavedMethod(): Boolean = !getSavedMethods().isNullOrEmpty()

    /** The rows of the payment options list, one per offered method. */
    fun getPaymentMethodWrappers(): MutableList<PaymentMethodWrapper> =
        getPaymentMethods().orEmpty().map { PaymentMethodWrapper(it) }.toMutableList()

    /** The label of a donation toggle: [quantity] times the unit price, e.g. "€ 7.50". */
    fun getDonationLabel(quantity: Int): String =
        PriceFormatter.format(getPriceSpecification(quantity)?.total, 1)

    fun onPageRestored(page: Int) {
        currentPage = page
    }

    /** The sheet moved to [page] (its page-change animation ended). */
    fun selectPage(page: Int) {
        currentPage = page
    }

    /**
     * Loads the price of every quantity and the methods that can pay for the item, then reports
     * the outcome through [voucherEvent]; failures go to the checkout errors.
     */
    suspend fun loadCheckoutNow() {
        try {
            calculatePrices()?.let { savedState["priceCalculations"] = it }
            val supported = PaymentType.values().filter { it != PaymentType.UNKNOWN }.map { it.name }
            val response = repository.getPaymentMethods(getItem()?.information?.itemId, PaymentMethodsRequest(supported))
                .getOrThrow()
            val methods = response.paymentMethods.orEmpty()
            savedState["paymentMethods"] = ArrayList(methods)
            isCheckoutLoaded = true
            paymentMethodsEvent.value = methods
            voucherEvent.value = PaymentMethodsState.from(response.state, methods)
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            errors.value = e
        }
    }

    /** Aborts the order this checkout created and reports the outcome through [orderEvent]. */
    fun cancelOrder() {
        val id = orderId() ?: return
        viewModelScope.launch {
            try {
                val response = repository.cancelOrder(id).getOrThrow()
                cancelled = true
                response.state?.let { orderEvent.value = it }
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                errors.value = e
            }
        }
    }

    /**
     * Creates the order for the chosen quantity. On success the order id is kept and [errorEvent]
     * gets [methodChosen] (true opens the payment sheet, false the method list); a refused order
     * reports its state through [priceEvent].
     */
    fun createOrder(methodChosen: Boolean) {
        viewModelScope.launch {
            try {
                val response = repository.createOrder(getItem()?.information?.itemId, quantity).getOrThrow()
                val state = CreateOrderResponse.CreateOrderState.from(response.state)
                if (state == CreateOrderResponse.CreateOrderState.SUCCESS && response.orderId != null) {
                    savedState["orderId"] = response.orderId
                    errorEvent.value = methodChosen
                } else {
                    priceEvent.value = state
                }
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                errors.value = e
            }
        }
    }

    /** The item being bought, as a property. */
    val currentItem: BasicItem?
        get() = getItem()

    /** Where the checkout reads the app settings its links are matched against. */
    val configRepository = CheckoutConfig(userRepository)

    /** The method the user had chosen before, used when none is selected in this checkout. */
    val defaultPaymentMethod: PaymentMethods?
        get() = selectedPaymentMethods

    /** True for a manufacturer item, which is delivered and needs an address step. */
    fun isManufacture(): Boolean = isManufacturer()

    /** The loaded payment methods, or null before they are loaded. */
    fun getPaymentMethodsList(): List<PaymentMethods>? = getPaymentMethods()

    /**
     * Reloads the prices of every quantity for a flash-sale item, whose price can change while the
     * sheet is open; failures go to the checkout errors.
     */
    fun updateFinalPrice(item: SeltaRiaItem) {
        if (item.information.itemId != getItem()?.information?.itemId) return
        viewModelScope.launch {
            try {
                calculatePrices()?.let { savedState["priceCalculations"] = it }
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                errors.value = e
            }
        }
    }

    /** Reads the app settings from the user repository. */
    class CheckoutConfig(private val userRepository: UserRepository) {
        fun appConfig(): AppSettings = userRepository.getSettings()
    }
}
