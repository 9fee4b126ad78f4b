package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.app.tgtg.R
import com.app.tgtg.activities.tabmepage.loyaltycard.LoyaltyCardView

/**
 * Views of the loyalty card status dialog shown after a collected order (layout
 * charity_order_status): the card with its stamps, the texts, the action button, the close button,
 * the 9th-stamp celebration animation and the confetti laid over the whole dialog.
 */
class CharityOrderStatusBinding(
    val root: FrameLayout,
    val btnClose: ImageView,
    val tvDialogTitle: TextView,
    val tvDialogTitleNine: TextView,
    val cvLoyaltyCard: LoyaltyCardView,
    val laAnimationNine: LottieAnimationView,
    val tvDescription: TextView,
    val button: Button,
    val laConfetti: LottieAnimationView,
) {
    /** The description text, under the name the card dialog builder uses. */
    val tvDialogDescription: TextView
        get() = tvDescription

    /** The main action button, under the name the card dialog builder uses. */
    val btnDialogAction: Button
        get() = button

    /** The close button, under the name the card dialog builder uses. */
    val secondaryAction: View
        get() = btnClose

    /** The celebration animation shown in place of a full card. */
    val statusLottie: LottieAnimationView
        get() = laAnimationNine

    /** The confetti played once over the dialog, then faded out. */
    val fadeLottie: LottieAnimationView
        get() = laConfetti

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CharityOrderStatusBinding {
            val root = inflater.inflate(R.layout.charity_order_status, parent, false) as FrameLayout
            if (attachToParent) {
                parent?.addView(root)
            }
            return bind(root)
        }

        @JvmStatic
        fun bind(root: View): CharityOrderStatusBinding =
            CharityOrderStatusBinding(
                root as FrameLayout,
                root.findViewById(R.id.btnClose),
                root.findViewById(R.id.tvDialogTitle),
                root.findViewById(R.id.tvDialogTitleNine),
                root.findViewById(R.id.cvLoyaltyCard),
                root.findViewById(R.id.laAnimationNine),
                root.findViewById(R.id.tvDescription),
                root.findViewById(R.id.button),
                root.findViewById(R.id.laConfetti),
            )
    }
}
