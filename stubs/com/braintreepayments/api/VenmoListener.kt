// Stand-in for the Braintree SDK's Venmo callback (com.braintreepayments.api:venmo), which the build cannot have.
package com.braintreepayments.api

interface VenmoListener {
    fun onVenmoSuccess(venmoAccountNonce: VenmoAccountNonce)

    fun onVenmoFailure(error: Exception)
}
