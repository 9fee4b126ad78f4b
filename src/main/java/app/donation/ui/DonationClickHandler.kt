/*
 * Acts as a single-argument callback whose fixed action code routes the argument: codes 0 and 1
 * cast it to a View and take the click path, and every other code casts it to an Animation and
 * takes the animation-end path, so a mismatched argument type throws ClassCastException.
 */
package app.donation.ui

import android.view.View
import android.view.animation.Animation
import app.identity.IdentityDialog as CheckoutFragmentFactory
import com.app.tgtg.activities.donations.DonationActivity

/**
 * Click and animation-end callbacks of [DonationActivity]; the [action] selects the behaviour.
 */
class DonationClickHandler(private val da: DonationActivity, private val action: Int) : (Any?) -> Unit {

    fun onClick(view: View) {
        when (action) {
            ACTION_FINISH -> da.onBackPressedDispatcher.onBackPressed()
            else -> {
                // Returns without showing the checkout when no donation has been loaded yet, for
                // example before ItemFetchCoroutine has stored one.
                val donatable = da.donationViewModel.donation ?: return
                val fragment = CheckoutFragmentFactory.create(donatable, "donation", "adyencheckout://donation.example", null)
                fragment.show(da.getSupportFragmentManager(), "CHECKOUT")
            }
        }
    }

    fun onAnimationEnd(animation: Animation) {
        when (action) {
            // Action 2 reveals the price row, while action 3 or any other code shows the image
            // view.
            ACTION_ANIM_END -> da.binding.priceRow.visibility = View.VISIBLE
            else -> (da.binding.imageView).visibility = View.VISIBLE
        }
    }

    override fun invoke(arg: Any?) {
        when (action) {
            ACTION_FINISH -> onClick(arg as View)
            ACTION_DO_ADD_PAYMENT -> onClick(arg as View)
            ACTION_ANIM_END -> onAnimationEnd(arg as Animation)
            else -> onAnimationEnd(arg as Animation)
        }
    }

    companion object {
        const val ACTION_FINISH: Int = 0
        const val ACTION_DO_ADD_PAYMENT: Int = 1
        const val ACTION_ANIM_END: Int = 2
        const val ACTION_FADE_IN_IMAGE: Int = 3
    }
}
