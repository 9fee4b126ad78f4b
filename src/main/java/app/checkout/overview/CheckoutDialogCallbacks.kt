package app.checkout.overview

/**
 * Marks a dialog opened over the checkout sheet for the delivery steps of a manufacturer item;
 * the sheet keeps it as its loading dialog and dismisses it when the payment is cancelled.
 */
interface CheckoutDialogCallbacks
