/*
 * Holds the donation success screen's root, its Lottie animation and its continue button. inflate
 * hands its parent and attach flag straight to the inflater and passes the result to bind.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import com.airbnb.lottie.LottieAnimationView
import com.app.tgtg.R

/** Views of the donation success screen (layout post_donation_success_view). */
class PostDonationSuccessViewBinding(
    val root: LinearLayout,
    val animation: LottieAnimationView,
    val btnContinue: Button,
) {
    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): PostDonationSuccessViewBinding =
            bind(inflater.inflate(R.layout.post_donation_success_view, parent, attachToParent))

        @JvmStatic
        fun bind(view: View): PostDonationSuccessViewBinding = PostDonationSuccessViewBinding(
            view as LinearLayout,
            view.findViewById(R.id.animation),
            view.findViewById(R.id.btnContinue),
        )
    }
}
