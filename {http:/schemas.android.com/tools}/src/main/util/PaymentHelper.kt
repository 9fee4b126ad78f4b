package util

/**
 * Payment helper handed to each PaymentViewModel; built with no arguments, one per view model.
 * Its callers use no members of it yet.
 */
class PaymentHelper
