// Stand-in for the Adyen Checkout SDK's redirect component (com.adyen.checkout:redirect), which the build cannot have: a return from the payment page carries no result here.
package com.adyen.checkout.redirect

import android.content.Intent

class RedirectComponent {
    /** The redirect's return intent; the stand-in has no provider page, so there is nothing to hand on. */
    fun handleIntent(intent: Intent) {
    }
}
