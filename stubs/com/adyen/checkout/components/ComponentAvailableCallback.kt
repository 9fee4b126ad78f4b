// Stand-in for the Adyen Checkout SDK's availability callback (com.adyen.checkout:components-core), which the build cannot have.
package com.adyen.checkout.components

import com.adyen.checkout.components.model.paymentmethods.PaymentMethod

interface ComponentAvailableCallback<C> {
    fun onAvailabilityResult(isAvailable: Boolean, paymentMethod: PaymentMethod, config: C?)
}
