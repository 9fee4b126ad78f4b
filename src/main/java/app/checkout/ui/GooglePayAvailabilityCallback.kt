package app.checkout.ui

import android.view.View
import androidx.fragment.app.Fragment
import app.checkout.overview.OrderOverviewFragment
import com.adyen.checkout.components.ComponentAvailableCallback
import com.adyen.checkout.components.model.paymentmethods.PaymentMethod
import com.adyen.checkout.googlepay.GooglePayConfiguration
import com.app.tgtg.model.remote.payment.PaymentMethods

/**
 * The answer of the Google Pay availability check of a checkout page: when Google Pay can be used
 * it becomes the selected method and its button replaces the buy button; otherwise [fallback]
 * gets false. [kind] 0 is the checkout sheet, 1 the order overview.
 */
class GooglePayAvailabilityCallback(
    private val fragment: Fragment,
    private val googlePayMethod: PaymentMethods?,
    private val fallback: AvailabilityResult<Boolean>,
    private val kind: Int,
) : ComponentAvailableCallback<GooglePayConfiguration> {
    override fun onAvailabilityResult(isAvailable: Boolean, paymentMethod: PaymentMethod, config: GooglePayConfiguration?) {
        if (!fragment.isAdded) return
        if (!isAvailable || config == null) {
            fallback.accept(false)
            return
        }
        when (kind) {
            0 -> {
                val checkout = fragment as EmbeddedCheckoutFragment
                checkout.viewModel.selectedPaymentMethod = googlePayMethod
                val binding = checkout.binding ?: return
                binding.btnBuy.visibility = View.GONE
                binding.btnGooglePayBlack?.rootView?.visibility = View.VISIBLE
            }
            else -> {
                val overview = fragment as OrderOverviewFragment
                androidx.lifecycle.ViewModelProvider(overview.requireActivity())
                    .get(com.app.tgtg.activities.checkout.viewmodels.EmbeddedCheckoutViewModel::class.java)
                    .selectedPaymentMethods = googlePayMethod
                overview.binding.btnBuy.visibility = View.GONE
                overview.binding.btnGooglePayBlack.rootView.visibility = View.VISIBLE
            }
        }
        fallback.accept(true)
    }
}
