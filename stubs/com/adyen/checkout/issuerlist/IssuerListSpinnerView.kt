// Stand-in for the payment SDK's issuer list spinner view: keeps the issuers it was last given.
package com.adyen.checkout.issuerlist

class IssuerListSpinnerView {

    var issuers: List<IssuerWrapper> = emptyList()
        private set

    fun onIssuersChanged(issuers: List<IssuerWrapper>) {
        this.issuers = issuers
    }
}
