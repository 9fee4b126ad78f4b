package payment

/** A saved payment method's request, under the name the background card save (BackgroundTask kind 2) casts to. */
typealias SavedPaymentMethodRequest = wd.SavedPaymentMethodRequest
