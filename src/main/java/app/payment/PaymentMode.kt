package app.payment

/** How a payment method is used, as a payment method's key tells methods apart; no mode is named yet. */
enum class PaymentMode
