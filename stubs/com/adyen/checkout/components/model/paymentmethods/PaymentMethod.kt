// Stand-in for the Adyen Checkout SDK's payment method description (com.adyen.checkout:components-core), which the build cannot have.
package com.adyen.checkout.components.model.paymentmethods

open class PaymentMethod {
    var type: String? = null
    var name: String? = null
}
