package app.checkout.payment

/** Marks a screen that shows one item and can start its checkout. */
interface ItemSelectedCallback
