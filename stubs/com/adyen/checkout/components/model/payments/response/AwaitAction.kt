// Stand-in for the Adyen Checkout SDK's "await" action (com.adyen.checkout:components-core): the shopper confirms the payment in another app.
package com.adyen.checkout.components.model.payments.response

class AwaitAction : Action()
