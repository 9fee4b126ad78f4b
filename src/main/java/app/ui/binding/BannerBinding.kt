package app.ui.binding

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Views of a one-line banner on the Discover header (the panic message or the verify-e-mail
 * prompt): the banner, its close or continue icon, its leading icon and its text.
 */
class BannerBinding(
    val root: ConstraintLayout,
    val bannerView: ConstraintLayout,
    val closeView: ImageView,
    val iconView: ImageView,
    val messageView: TextView,
) {
    /** The banner's container, whose margins follow the window insets. */
    val container: ConstraintLayout get() = bannerView
}
