// Stand-in for the Adyen Checkout SDK's component state (com.adyen.checkout:components-core), which the build cannot have: what a payment component collected and whether it may be paid with.
package com.adyen.checkout.components

import com.adyen.checkout.components.model.payments.request.PaymentComponentData

open class GenericComponentState(val data: PaymentComponentData, val isInputValid: Boolean, val isReady: Boolean) {
    val isValid: Boolean get() = isInputValid && isReady
}
