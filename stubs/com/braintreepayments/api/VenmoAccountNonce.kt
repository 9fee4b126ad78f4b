// Stand-in for the Braintree SDK's Venmo result (com.braintreepayments.api:venmo), which the build cannot have: the nonce string and the Venmo user name.
package com.braintreepayments.api

class VenmoAccountNonce(val string: String, val username: String)
