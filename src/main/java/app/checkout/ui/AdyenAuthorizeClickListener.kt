/*
 * Click handler, usable as a (View) -> Unit, that serializes the payment component's chosen method
 * to JSON and asks the checkout fragment to authorize it. The request also carries the credits
 * checkbox state and the selected processor name.
 */
package app.checkout.ui

import android.view.View
import android.widget.CheckBox
import com.adyen.checkout.components.GenericComponentState
import com.adyen.checkout.components.model.payments.request.PaymentMethodDetails
import com.app.tgtg.model.remote.order.AuthorizationPayload

class AdyenAuthorizeClickListener(
    private val fragment: CheckoutFragment,
    private val componentState: GenericComponentState
) : (View) -> Unit {

    override fun invoke(view: View) {

        with(fragment) {
            prepareForPayment()
            // The !! means a state without paymentMethod throws here, after prepareForPayment has
            // already run.
            val paymentMethodDetailsJson = PaymentMethodDetails.SERIALIZER.serialize(componentState.data.paymentMethod!!).toString()

            // This is null when no method is selected, and the payload then carries a null
            // processor.
            val paymentProcessor = viewModel.getSelectedPaymentMethods()?.paymentType?.name

            val useCredits = (binding!!.useCreditsCheckBox as CheckBox).isChecked

            authorizePayment(
                AuthorizationPayload(
                    useCredits = useCredits,
                    paymentProcessor = paymentProcessor,
                    payloadType = "adyenAuthorizationPayload",
                    adyenAuthorizationPayload = paymentMethodDetailsJson
                )
            )
        }
    }
}
