package app.ui.binding

import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

/**
 * Views of the referral welcome dialog (layout user_referral_welcome_dialog). The root FrameLayout
 * fills both [root] and [container].
 */
class UserReferralWelcomeDialogBinding(
    val root: FrameLayout,
    val btnDialogNegative: Button,
    val btnDialogPositive: Button,
    val ivHeaderGraphic: ImageView,
    val tvDialogDescription: TextView,
    val tvDialogTitle: TextView,
    val container: FrameLayout,
)
