/*
 * Handles the result of a Google Pay availability check for the checkout fragment. When the method
 * is unavailable or no configuration came back, it hides the loading popup and shows a payment
 * error dialog. Otherwise it creates the Google Pay component through the provider, stores it on
 * the fragment and starts the Google Pay screen. Any exception while creating or starting the
 * component is logged and shown as a generic error toast.
 */
package app.checkout.ui

import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.ViewModelStoreOwner
import com.adyen.checkout.components.ComponentAvailableCallback
import com.adyen.checkout.components.model.paymentmethods.PaymentMethod
import com.adyen.checkout.googlepay.GooglePayComponent
import com.adyen.checkout.googlepay.GooglePayConfiguration
import com.app.tgtg.R
import app.checkout.overview.PaymentErrorDialog
import util.ViewUtils

class GooglePayAvailabilityCallback2(
    val fragment: CheckoutFragment
) : ComponentAvailableCallback<GooglePayConfiguration> {

    override fun onAvailabilityResult(
        isAvailable: Boolean,
        paymentMethod: PaymentMethod,
        googlePayConfiguration: GooglePayConfiguration?
    ) {
        if (!isAvailable || googlePayConfiguration == null) {
            // The error dialog reads its title and message string resource ids from these argument
            // keys.
            val args = Bundle()
            args.putInt("title", R.string.payment_error_title_card_not_supported)
            args.putInt(
                "message",
                R.string.payment_error_description_card_not_supported
            )

            fragment.loadingPopup?.hide()
            val paymentErrorDialog = PaymentErrorDialog()
            paymentErrorDialog.arguments = args
            paymentErrorDialog.show(fragment.childFragmentManager, "error_view")
            return
        }

        try {
            fragment.googlePayComponent = GooglePayComponent.PROVIDER.get(
                fragment.requireActivity() as ViewModelStoreOwner,
                paymentMethod,
                googlePayConfiguration
            )

            fragment.googlePayComponent!!.startGooglePayScreen(
                fragment.requireActivity(),
                1245
            )
        } catch (e: Exception) {
            ViewUtils.logError(e)
            // The toast needs a context, so it is shown only while the fragment is still attached.
            if (fragment.context != null) {
                Toast.makeText(
                    fragment.requireContext(),
                    R.string.generic_err_undefined_error,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
