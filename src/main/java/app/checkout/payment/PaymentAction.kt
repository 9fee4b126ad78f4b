package app.checkout.payment

/**
 * A step of a payment in progress: an action the app must carry out next (3-D Secure, await,
 * choose a method) or the failure that ended the payment.
 */
abstract class PaymentAction
