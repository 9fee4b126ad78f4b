// Stand-in for the Adyen Checkout SDK's amount (com.adyen.checkout:components-core), which the build cannot have: currency code and value in minor units.
package com.adyen.checkout.components.model.payments

class Amount {
    var currency: String? = null
    var value: Long = 0L
}
