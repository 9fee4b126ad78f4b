/*
 * Reads an enrolled card's stored secret from the biometric database, decrypts it with the view
 * model's shared cipher, and puts the plaintext first in an Adyen authorization payload passed to
 * submitAuthorization. Any exception while reading or decrypting ends the call through
 * onDecryptionFailed, so nothing is submitted.
 */
package app.checkout.coroutines

import android.os.CancellationSignal
import android.util.Base64
import com.app.tgtg.activities.checkout.viewmodels.PaymentViewModel
import com.app.tgtg.model.remote.order.AuthorizationPayload
import com.app.tgtg.model.remote.payment.AdyenCustomPayload
import com.app.tgtg.model.remote.payment.PaymentMethods
import app.actions.h1_2
import java.security.KeyPair
import javax.crypto.Cipher
import storage.QueryCallable
import y4.k0_2

/**
 * Decrypts the enrolled card secret, builds the Adyen authorization payload, and submits it.
 */
suspend fun decryptAdyenPayment(
    viewModel: PaymentViewModel,
    paymentMethods: PaymentMethods,
    adyenPublicKey: KeyPair?,
    shopperReference: String,
    checkoutId: String,
    totalPrice: Long,
    orderIdentifier: String,
) {
    val decrypted =
        try {
            val bioMetricDao = viewModel.paymentRepository.bioMetricDao
            // Reads the stored secret of the enrolled card
            val query = k0_2.a(1, "SELECT secret FROM biodata WHERE id = ?")
            query.q(1, paymentMethods.cardIdentifier)
            val secret =
                h1_2.z(bioMetricDao.database, CancellationSignal(), QueryCallable(bioMetricDao, 4, query)) as String
            viewModel.cipherHolder.cipher.run {
                // Decrypts with the private half of adyenPublicKey; a null key throws here and,
                // like malformed Base64 or a wrong key, is caught below.
                init(Cipher.DECRYPT_MODE, adyenPublicKey!!.private)
                doFinal(Base64.decode(secret, Base64.DEFAULT)).toString(Charsets.UTF_8)
            }
        } catch (e: Exception) {
            viewModel.onDecryptionFailed(paymentMethods)
            return
        }

    val paymentType = paymentMethods.paymentType!!.name
    val adyenCustomPayload = AdyenCustomPayload(shopperReference, paymentMethods.cardIdentifier).toJson()
    // Unlike the Bancontact path, the third argument is false and the decrypted secret comes
    // first.
    val adyenAuthorizationPayload = AuthorizationPayload(decrypted, null, false, paymentType, "adyenAuthorizationPayload", adyenCustomPayload)
    viewModel.submitAuthorization(adyenAuthorizationPayload, paymentMethods, checkoutId, totalPrice, orderIdentifier)
}
