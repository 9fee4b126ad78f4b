package googlepay

import android.app.Activity
import androidx.fragment.app.Fragment
import com.adyen.checkout.components.model.payments.Amount
import com.adyen.checkout.googlepay.GooglePayConfiguration

/** Builds the Google Pay configuration of a checkout for the amount to pay. */
class GooglePayConfigurationFactory(
    private val activity: Activity,
    @Suppress("UNUSED_PARAMETER") fragment: Fragment,
) {
    /** [amount] in minor units; [requireBillingAddress] is not asked by this app's payments. */
    fun create(amount: Amount, @Suppress("UNUSED_PARAMETER") requireBillingAddress: Boolean): GooglePayConfiguration =
        GooglePayConfiguration(amount)
}
