package fragmentactions

import androidx.fragment.app.Fragment
import app.checkout.overview.WaitForThirdPartyDialog
import app.checkout.ui.CheckoutFragment

/**
 * A fragment's popup actions, by [kind]. 5: "Not yet" on the third-party wait of the order
 * [argument]: the wait closes and the payment sheet gives the unpaid order back.
 */
class FragmentActionLambda(private val fragment: Fragment, private val kind: Int, private val argument: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            5 -> {
                val dialog = fragment as WaitForThirdPartyDialog
                val paymentSheet = dialog.parentFragment as CheckoutFragment
                dialog.dismissAllowingStateLoss()
                if (argument == null || argument == paymentSheet.checkoutData.orderId()) paymentSheet.returnToCheckout()
            }
            else -> throw UnsupportedOperationException("FragmentActionLambda kind $kind")
        }
    }
}
