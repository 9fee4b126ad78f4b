package com.app.tgtg.activities.checkout.viewmodels

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.checkout.payment.PaymentRepository
import com.app.tgtg.model.remote.order.AuthorizationPayload
import com.app.tgtg.model.remote.order.OrderState
import com.app.tgtg.model.remote.payment.PaymentMethods
import com.app.tgtg.model.remote.payment.response.BiometricsResponse
import java.security.KeyStore
import javax.crypto.Cipher
import tracking.EventTrackingManager
import util.PaymentHelper

/**
 * Runs one payment: submits the authorization, follows the payment's state on the backend and
 * opens the order once it is paid. The payment id and details are kept in the saved state so a
 * recreated screen can go on polling.
 */
class PaymentViewModel(
    val application: Application,
    val savedStateHandle: SavedStateHandle,
    val paymentRepository: PaymentRepository,
    val paymentHelper: PaymentHelper,
    val eventTrackingManager: EventTrackingManager,
) : ViewModel() {
    val repository: PaymentRepository get() = paymentRepository

    /** True while no answer of the backend is awaited for the current payment. */
    var isPaymentPending: Boolean = false

    /** The stored card data of the last payment, loaded when the card is to be saved. */
    var biometricsResponse: BiometricsResponse? = null
    val biometrics: BiometricsResponse? get() = biometricsResponse

    /** Decrypts the secret of a card stored on the device. */
    val cipherHolder = CipherHolder()

    private val states = MutableLiveData<Any>()
    private val failureEvents = MutableLiveData<Any>()

    /** The method this payment is made with, chosen on the checkout sheet. */
    var selectedPaymentMethod: PaymentMethods? = null

    fun getSelectedPaymentMethods(): PaymentMethods? = selectedPaymentMethod

    /** Set to the order id once the order can be shown. */
    val orderEvent = MutableLiveData<String>()

    /** Milliseconds a payment may stay pending before it counts as timed out. */
    val paymentTimeout: Long = PAYMENT_TIMEOUT_MILLIS

    fun paymentState(): MutableLiveData<Any> = states

    /** The saved values of this payment (its id, ...), kept for a recreated screen. */
    val paymentState = SavedValues()

    inner class SavedValues {
        fun put(value: Any?, key: String) {
            savedStateHandle[key] = value
        }
    }

    fun failures(): MutableLiveData<Any> = failureEvents

    fun sessionId(): String? = savedStateHandle.get<String>("sessionId")

    fun paymentId(): String? = savedStateHandle.get<String>("paymentId")

    /**
     * Keeps what a recreated screen needs to resume the payment.
     */
    fun savePaymentDetails(price: Long, paymentMethod: PaymentMethods, checkoutId: String, paymentId: String, isStored: Boolean) {
        savedStateHandle["price"] = price
        savedStateHandle["paymentMethod"] = paymentMethod.paymentType
        savedStateHandle["checkoutId"] = checkoutId
        savedStateHandle["paymentId"] = paymentId
        savedStateHandle["isStored"] = isStored
    }

    /**
     * Creates the payment with [payload]. A payment the backend reports paid opens its order;
     * any other state leaves the order closed (an unpaid payment stays unpaid).
     */
    suspend fun submitAuthorization(
        payload: AuthorizationPayload,
        paymentMethod: PaymentMethods,
        checkoutId: String,
        totalPrice: Long,
        orderIdentifier: String,
    ) {
        isPaymentPending = false
        val result = paymentRepository.createPayment(checkoutId, payload, paymentMethod.paymentProvider, sessionId())
        isPaymentPending = true
        result.onSuccess { payment ->
            val paymentId = payment.paymentId ?: return@onSuccess
            savePaymentDetails(totalPrice, paymentMethod, checkoutId, paymentId, false)
            if (checkPaymentStatus(paymentId) && isOrderReady(payment.orderId ?: orderIdentifier)) {
                openOrder(payment.orderId ?: orderIdentifier)
            }
        }
        result.exceptionOrNull()?.let { failures().postValue(it) }
    }

    /** True when the backend reports the payment authorized, captured or paid. */
    suspend fun checkPaymentStatus(paymentId: String): Boolean =
        paymentRepository.getOrderStatus(paymentId).getOrNull()?.state in PAID_STATES

    /** True when the order exists on the backend. */
    suspend fun isOrderReady(orderId: String?): Boolean {
        if (orderId.isNullOrEmpty()) return false
        return paymentRepository.getOrderDetails(orderId).isSuccess
    }

    /** True once the paid order [orderId] exists on the backend. */
    suspend fun confirmOrder(orderId: String): Boolean = isOrderReady(orderId)

    fun openOrder(orderId: String) {
        orderEvent.postValue(orderId)
    }

    /** The stored card could not be read: the user has to enter it again. */
    fun onDecryptionFailed(paymentMethod: PaymentMethods) {
        failures().postValue(IllegalStateException("Stored card ${paymentMethod.cardIdentifier} could not be decrypted"))
    }

    /** The device's key store, which holds a key pair for each card whose secret is kept on the device. */
    val keyStoreHolder = KeyStoreHolder()

    /** Set to the stored card whose biometric prompt the user turned down (its negative button). */
    val biometricsDeclined = MutableLiveData<PaymentMethods>()

    /** The total of the checkout being paid, in minor units, set when the payment starts. */
    var totalPrice: Long = 0L

    /** The user chose not to confirm with biometrics: the stored card is paid by its reference instead. */
    fun onBiometricsDeclined(paymentMethods: PaymentMethods) {
        biometricsDeclined.postValue(paymentMethods)
    }

    class KeyStoreHolder {
        val keyStore: KeyStore by lazy { KeyStore.getInstance("AndroidKeyStore").apply { load(null) } }
    }

    class CipherHolder {
        val cipher: Cipher by lazy { Cipher.getInstance("RSA/ECB/PKCS1Padding") }
    }

    companion object {
        const val PAYMENT_TIMEOUT_MILLIS = 60_000L
        val PAID_STATES = setOf(OrderState.AUTHORIZED, OrderState.CAPTURED, OrderState.PAID)
    }
}
