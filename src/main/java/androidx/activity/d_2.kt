package androidx.activity

import app.checkout.ui.CheckoutFragment
import com.app.tgtg.activities.donations.DonationActivity
import com.app.tgtg.activities.itemview.ItemViewActivity

/**
 * Shared runnable posted after a third-party payment was cancelled (TaskRunner kind 5): [d] selects the screen, [e] is
 * it. 21 (the donation screen) and 23 (the item screen) close the screen's payment sheet.
 */
class d_2(val d: Int, val e: Any) : Runnable {
    override fun run() {
        when (d) {
            21 -> {
                val activity = e as DonationActivity
                // As the item screen's dismissPaymentDialog: a finishing or destroyed screen's fragments stay untouched.
                if (activity.isFinishing || activity.isDestroyed) return
                val fragment = activity.supportFragmentManager.findFragmentByTag("EmbeddedPaymentFragment") as? CheckoutFragment
                if (fragment != null && fragment.isAdded) fragment.dismiss()
            }
            23 -> (e as ItemViewActivity).dismissPaymentDialog()
            else -> throw UnsupportedOperationException("kind left out of this build")
        }
    }
}
