// Stand-in for the Adyen Checkout SDK's Google Pay component (com.adyen.checkout:googlepay), which the build cannot have. Google Pay is never available here, as on a device without it: no payment screen opens and no result comes back.
package com.adyen.checkout.googlepay

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.lifecycle.ViewModelStoreOwner
import com.adyen.checkout.components.ComponentAvailableCallback
import com.adyen.checkout.components.model.paymentmethods.PaymentMethod

class GooglePayComponent(val paymentMethod: PaymentMethod, val configuration: GooglePayConfiguration) {

    fun startGooglePayScreen(activity: Activity, requestCode: Int) {
    }

    fun handleActivityResult(resultCode: Int, data: Intent?) {
    }

    companion object {
        @JvmField
        val PROVIDER = GooglePayProvider()
    }
}

class GooglePayProvider {
    fun get(owner: ViewModelStoreOwner, paymentMethod: PaymentMethod, configuration: GooglePayConfiguration): GooglePayComponent =
        GooglePayComponent(paymentMethod, configuration)

    /** Answers "not available" at once. */
    fun isAvailable(
        application: Application,
        paymentMethod: PaymentMethod,
        configuration: GooglePayConfiguration?,
        callback: ComponentAvailableCallback<GooglePayConfiguration>,
    ) {
        callback.onAvailabilityResult(false, paymentMethod, configuration)
    }
}
