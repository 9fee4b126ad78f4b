/*
 * Wraps a stored card's identifier in a "bcmc" Adyen custom payload, builds an authorization
 * payload with no decrypted secret, and passes it to the view model's submitAuthorization.
 */
package app.checkout.coroutines

import com.app.tgtg.activities.checkout.viewmodels.PaymentViewModel
import com.app.tgtg.model.remote.order.AuthorizationPayload
import com.app.tgtg.model.remote.payment.AdyenCustomPayload
import com.app.tgtg.model.remote.payment.PaymentMethods

/**
 * Authorizes a Bancontact ("bcmc") payment for the selected card.
 */
suspend fun bcmcAuthorization(
    selected: PaymentMethods,
    viewModel: PaymentViewModel,
    checkoutId: String,
    totalPrice: Long,
    orderIdentifier: String,
) {
    val paymentType = selected.paymentType!!.name
    // A null paymentType or cardIdentifier throws here, before anything is submitted; "bcmc" fills
    // the slot that decryptAdyenPayment fills with the shopper reference.
    val adyenCustomPayload = AdyenCustomPayload("bcmc", selected.cardIdentifier!!).toJson()
    val adyenAuthorizationPayload =
            AuthorizationPayload(
                    null,
                    null,
                    true,
                    paymentType,
                    "adyenAuthorizationPayload",
                    adyenCustomPayload,
            )
    viewModel.submitAuthorization(adyenAuthorizationPayload, selected, checkoutId, totalPrice, orderIdentifier)
}
