/*
 * Click handler that prepares the fragment for payment, then authorizes the serialized payment
 * method with the selected processor's name as the only other field.
 */
package app.checkout.ui

import android.view.View
import com.adyen.checkout.components.GenericComponentState
import com.adyen.checkout.components.model.payments.request.PaymentMethodDetails
import com.app.tgtg.model.remote.order.AuthorizationPayload

class AdyenAuthorizeSilent(
    private val fragment: CheckoutFragment,
    private val componentState: GenericComponentState
) : (View) -> Unit {

    override fun invoke(view: View) {

        with(fragment) {
            prepareForPayment()
            val paymentMethodDetailsJson = PaymentMethodDetails.SERIALIZER.serialize(componentState.data.paymentMethod!!).toString()

            // Both !! operators here throw before authorizePayment is reached: one when the state
            // has no paymentMethod, the other when no payment type is selected.
            authorizePayment(
                AuthorizationPayload(
                    paymentProcessor = viewModel.getSelectedPaymentMethods()?.paymentType!!.name,
                    payloadType = "adyenAuthorizationPayload",
                    adyenAuthorizationPayload = paymentMethodDetailsJson
                )
            )
        }
    }
}
