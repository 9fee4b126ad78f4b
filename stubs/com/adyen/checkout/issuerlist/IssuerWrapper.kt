// Stand-in for the payment SDK's issuer list entry (an issuing bank: id and display name).
package com.adyen.checkout.issuerlist

data class IssuerWrapper(val id: String, val name: String)
