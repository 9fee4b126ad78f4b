package androidx.activity

import androidx.fragment.app.FragmentActivity
import app.checkout.ui.CheckoutFragment

/**
 * Shared runnable posted after a third-party payment was cancelled (TaskRunner kind 5): [d] selects the screen, [e] is
 * it. 21 (the donation screen) and 23 (the item screen) close the screen's payment sheet, which gives the unpaid order
 * back; a finishing or destroyed screen's fragments stay untouched.
 */
class d_2(val d: Int, val e: Any) : Runnable {
    override fun run() {
        val activity = e as FragmentActivity
        if (activity.isFinishing || activity.isDestroyed) return
        val sheet = activity.supportFragmentManager.findFragmentByTag("EmbeddedPaymentFragment") as? CheckoutFragment
        if (sheet != null && sheet.isAdded) sheet.returnToCheckout()
    }
}
