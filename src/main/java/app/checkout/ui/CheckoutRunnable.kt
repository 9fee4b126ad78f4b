package app.checkout.ui

import com.app.tgtg.R

/**
 * Work posted when the checkout sheet reopens after leaving for a payment: [kind] 0 returns from
 * a payment that must be cancelled, 1 from a payment app that is not installed, 2 from a payment
 * the user aborted. Each resets the payment and shows the checkout page.
 */
class CheckoutRunnable(private val fragment: EmbeddedCheckoutFragment, private val kind: Int) : Runnable {
    override fun run() {
        if (fragment.binding == null) return
        when (kind) {
            0 -> fragment.cancelPayment(false)
            1 -> {
                fragment.cancelPayment(false)
                fragment.showErrorPopup(R.string.payment_error_no_provider_installed)
            }
            else -> fragment.cancelPayment(false)
        }
    }
}
