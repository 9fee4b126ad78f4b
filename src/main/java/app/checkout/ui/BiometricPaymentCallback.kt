/*
 * Handles the result of a biometric prompt for one saved payment method during checkout. On
 * success it resets the fragment, reads the card's key pair from the view model's key store and
 * launches a payment coroutine in the view model's scope. That coroutine gets the key pair, the
 * method type from the payload, the order id, the start time and the item tracking type. Without
 * an order id, the fragment's missing-order handling runs instead.
 */
package app.checkout.ui

import androidx.biometric.BiometricPrompt
import app.biometric.BiometricCallback
import app.checkout.coroutines.BiometricPaymentCoroutine
import app.coroutines.CoroutineLauncher
import logging.Logger2 as ErrorLogger
import scopes.ViewModelScopes
import com.adyen.checkout.components.model.paymentmethods.PaymentMethod
import com.app.tgtg.model.remote.payment.PaymentMethods
import org.json.JSONObject
import java.security.KeyPair
import java.security.PrivateKey

class BiometricPaymentCallback(
    private val checkoutFragment: CheckoutFragment,
    private val paymentMethods: PaymentMethods
) : BiometricCallback() {
    /**
     * Only ERROR_NEGATIVE_BUTTON counts as the user declining and is passed to the view model.
     * Every other code, such as a lockout or a system cancel, only disables the buy button.
     */
    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        if (BiometricPrompt.ERROR_NEGATIVE_BUTTON == errorCode) {
            checkoutFragment.paymentViewModel.onBiometricsDeclined(paymentMethods)
        } else {
            checkoutFragment.setBuyEnabled(false)
        }
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        // The reset runs before the order check, so the state is cleared on both branches.
        checkoutFragment.resetState()

        val orderId = checkoutFragment.checkoutData.orderId()
        if (orderId != null) {
            val model = checkoutFragment.paymentViewModel
            val startTime = checkoutFragment.checkoutStartTime
            val itemType = checkoutFragment.checkoutData.currentItem()?.itemTypeForTrackingValue()
            // A biometric payment needs both cardIdentifier and adyenPayload; a null in either
            // throws here, before anything is launched.
            val cardIdentifier = paymentMethods.cardIdentifier!!
            val keyStore = model.keyStoreHolder.keyStore
            // Key pair stored under the card identifier, or null if it is missing or unreadable
            val keyPair = try {
                // Both halves are needed, so a private key without a certificate, or a certificate
                // without a key, also gives null. An entry that is not a PrivateKey fails the
                // cast, lands in the catch and is logged.
                val privateKey = keyStore.getKey(cardIdentifier, null) as PrivateKey?
                val publicKey = keyStore.getCertificate(cardIdentifier)?.publicKey
                if (privateKey != null && publicKey != null) {
                    KeyPair(publicKey, privateKey)
                } else {
                    null
                }
            } catch (e: Exception) {
                ErrorLogger.logException(e)
                null
            }
            // The payload JSON is parsed only to read its type. A malformed payload throws here,
            // outside the try above.
            val type = PaymentMethod.SERIALIZER.deserialize(JSONObject(paymentMethods.adyenPayload!!)).type!!
            CoroutineLauncher.launch(
                ViewModelScopes.scopeOf(model),
                null,
                null,
                BiometricPaymentCoroutine(model, paymentMethods, keyPair, type, orderId, startTime, itemType, null),
                3
            )
        } else {
            checkoutFragment.onOrderMissing()
        }
    }
}
