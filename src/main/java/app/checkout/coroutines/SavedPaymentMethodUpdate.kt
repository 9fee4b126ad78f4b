/*
 * Sends the biometrics response's saved payment method identifier with a new token through the
 * repository's biometric store, switching to that store's dispatcher.
 */
package app.checkout.coroutines

import com.app.tgtg.activities.checkout.viewmodels.PaymentViewModel
import kotlinx.coroutines.withContext
import wd.SavedPaymentMethodRequest

suspend fun PaymentViewModel.updateSavedPaymentMethod(
    token: String
) {
    val paymentRepository = repository
    // Throws if biometrics or its identifier is null, so both must be set first.
    val biometricsResponse = biometrics!!
    val savedPaymentMethodIdentifier = biometricsResponse.savedPaymentMethodIdentifier!!
    val savedPaymentMethodRequest = SavedPaymentMethodRequest(savedPaymentMethodIdentifier, token)

    val biometricDao = paymentRepository.bioMetricDao
    withContext(biometricDao.dispatcher) {
        biometricDao.send(savedPaymentMethodRequest)
    }
}
