package app.checkout.overview

/**
 * The screen that owns a checkout; the address dialog opened from it (EmbeddedCheckoutDialog)
 * hands the buyer back to it.
 */
interface PaymentSelectionListener
