package app.payment

import android.app.Activity
import androidx.fragment.app.Fragment
import com.adyen.checkout.components.model.payments.Amount
import com.adyen.checkout.googlepay.GooglePayConfiguration
import googlepay.GooglePayConfigurationFactory

/** The Google Pay configuration of a checkout page, as the order overview asks for it. */
class GooglePayConfigFactory(val activity: Activity, val fragment: Fragment) {
    fun createGooglePayConfiguration(amount: Amount, requireBillingAddress: Boolean): GooglePayConfiguration =
        GooglePayConfigurationFactory(activity, fragment).create(amount, requireBillingAddress)
}
