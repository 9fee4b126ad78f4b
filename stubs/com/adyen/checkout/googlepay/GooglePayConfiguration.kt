// Stand-in for the Adyen Checkout SDK's Google Pay configuration (com.adyen.checkout:googlepay), which the build cannot have: the amount to pay.
package com.adyen.checkout.googlepay

import com.adyen.checkout.components.model.payments.Amount

class GooglePayConfiguration(val amount: Amount?)
