package app.ui.binding

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

/**
 * Views of the dialog (layout user_referral_claimed_dialog) telling a referred user that all their
 * vouchers are used. The root FrameLayout fills both [root] and [container].
 */
class UserReferralClaimedDialogBinding(
    val root: FrameLayout,
    val ivDialogClose: ImageView,
    val ivHeaderImage: ImageView,
    val tvNoVoucherBody: TextView,
    val tvNoVoucherHeader: TextView,
    val container: FrameLayout,
)
