package loyalty

/**
 * The loyalty card dialog's confirm callback, under the name the click dispatcher
 * (com.adyen.checkout.qrcode.b_2 kind 18) reads the order screen from.
 */
typealias LoyaltyListener = app.quarario.coroutines.QuaraRioDismissCallback
