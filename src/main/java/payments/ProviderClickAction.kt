package payments

import android.view.View
import app.checkout.overview.WaitForThirdPartyDialog
import app.checkout.ui.CheckoutFragment
import com.adyen.checkout.components.model.payments.response.Action
import com.app.tgtg.model.remote.order.response.PaymentProvider
import com.app.tgtg.model.remote.payment.SatispayPayload

/**
 * The third-party wait's provider buttons, by [kind]. 8: "Check payment status" hands the
 * provider's step back to the payment sheet, which asks the backend about the payment again.
 */
class ProviderClickAction(
    private val dialog: WaitForThirdPartyDialog,
    private val provider: PaymentProvider,
    private val action: Action?,
    private val payload: SatispayPayload?,
    private val kind: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            8 -> (dialog.parentFragment as CheckoutFragment).handlePaymentAction(provider, action, payload)
            else -> throw UnsupportedOperationException("ProviderClickAction kind $kind")
        }
    }
}
