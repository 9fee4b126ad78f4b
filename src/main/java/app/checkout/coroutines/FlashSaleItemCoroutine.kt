package app.checkout.coroutines

import com.app.tgtg.activities.checkout.viewmodels.EmbeddedCheckoutViewModel
import com.app.tgtg.model.remote.item.response.SeltaRiaItem
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Reloads the prices of a flash-sale item after the sheet was left with "go back": the price of
 * such an item can change while it is reserved, so a reopened sheet must not show the old one.
 * [isDonation] is passed on to the price request. Failures go to the checkout errors.
 */
class FlashSaleItemCoroutine(
    val viewModel: EmbeddedCheckoutViewModel,
    val isDonation: Boolean,
    val item: SeltaRiaItem,
    val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            viewModel.repository.getPriceSpecifications(item.information.itemId, isDonation)
                ?.let { viewModel.savedState["priceCalculations"] = it }
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            viewModel.errorEvent().value = e
        }
    }
}
