/*
 * Deletes a saved card through the repository, reports the outcome to the view model, and on
 * success removes the card's local traces. The Pair(success, position) it posts matches what
 * PaymentDetailObserver kinds 2 and 3 cast their value to, so the position lets that row be
 * removed. Cleanup runs in order: preferences, then the card store on the IO dispatcher, then the
 * keystore entry.
 */
package app.payment.detail

import com.app.tgtg.activities.tabmepage.settings.paymentdetail.PaymentDetailViewModel
import com.app.tgtg.model.remote.payment.request.DeleteCardRequest
import com.app.tgtg.model.remote.payment.response.DeleteCardResponse
import java.security.KeyStore
import kotlin.Pair
import logging.Logger2
import app.AppPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun deleteCardCoroutine(viewModel: PaymentDetailViewModel,
                                body: DeleteCardRequest,
                                isExpiredRequest: Boolean,
                                position: Int) {
    val result = viewModel.repository.deleteSavedPaymentMethod(body)
    // body.cardIdentifier must be non-null when the server reports success. Otherwise the !! below
    // throws after the result is posted but before any local data is removed.
    result.onSuccess { response: DeleteCardResponse ->
            if(isExpiredRequest) {
                // Success means the result equals "success", ignoring case. The local cleanup
                // below runs only when the result string is "success".
                viewModel.expiredCardRemoved.value = Pair(response.result.equals("success", true), position)
            } else {
                viewModel.activeCardRemoved.value = Pair(response.result.equals("success", true), position)
            }

            if (!response.result.equals("success", true)) return@onSuccess

            // Remove the stored data for this card
            AppPreferences.removeCardData(body.cardIdentifier!!)
            AppPreferences.removeCardKey(body.cardIdentifier)
            AppPreferences.removeCardInfo(body.cardIdentifier)

            // Delete the card from local storage
            withContext(Dispatchers.IO) { viewModel.cardStore.deleteCard(body.cardIdentifier!!) }

            // Delete the key from key store
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            // An AndroidKeyStore instance must be loaded before use, and null is the usual
            // argument for this provider.
            keyStore.load(null)
            keyStore.deleteEntry(body.cardIdentifier)
    }
    result.onFailure { error ->
            viewModel.errorEvent.value = error

            // Only active-card failures are logged. Expired-card failures just post false with the
            // position.
            if(isExpiredRequest) {
                viewModel.expiredCardRemoved.value = Pair(false, position)
            } else {
                Logger2.instance.error(error)
                viewModel.activeCardRemoved.value = Pair(false, position)
            }
    }

}
