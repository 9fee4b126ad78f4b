package wd

/** A saved card's secret to keep on the device: the card's identifier and its secret, encrypted for the device's key. */
data class SavedPaymentMethodRequest(val savedPaymentMethodIdentifier: String, val token: String)
