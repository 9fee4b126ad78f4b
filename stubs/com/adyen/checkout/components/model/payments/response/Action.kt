// Stand-in for the Adyen Checkout SDK's payment action (com.adyen.checkout:components-core), which the build cannot have: it only carries the action type and payment data.
package com.adyen.checkout.components.model.payments.response

abstract class Action {
    var type: String? = null
    var paymentData: String? = null
    var paymentMethodType: String? = null
}
