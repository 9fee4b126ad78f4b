package app.checkout.ui

import android.view.View
import com.adyen.checkout.card.CardComponent
import com.adyen.checkout.card.CardComponentState
import com.adyen.checkout.components.model.payments.request.CardPaymentMethod

/**
 * The pay button of a typed-in card: pays with the card the state holds, with the credits choice.
 * Where storing is not offered, the card is not kept whatever the form said.
 */
class CardDetailsSubmitClick(
    private val cardComponent: CardComponent,
    private val state: CardComponentState,
    private val fragment: CheckoutFragment,
    private val shouldStoreDetails: Boolean,
) : (View) -> Unit {
    override fun invoke(view: View) {
        storeOnlyAsOffered(state, shouldStoreDetails)
        AdyenAuthorizeClickListener(fragment, state).invoke(view)
    }
}

/**
 * The pay button of a typed-in card whose billing postal code is asked for (the component checks
 * it): pays with the card and its postal code.
 */
class CardDetailsSubmitWithZipClick(
    private val cardComponent: CardComponent,
    private val state: CardComponentState,
    private val fragment: CheckoutFragment,
    private val shouldStoreDetails: Boolean,
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (!cardComponent.requiresPostalCode) return
        storeOnlyAsOffered(state, shouldStoreDetails)
        AdyenAuthorizeDefault(fragment, state).invoke(view)
    }
}

private fun storeOnlyAsOffered(state: CardComponentState, shouldStoreDetails: Boolean) {
    if (!shouldStoreDetails) (state.data.paymentMethod as? CardPaymentMethod)?.storeDetails = false
}
