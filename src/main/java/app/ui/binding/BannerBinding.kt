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
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.app.tgtg.R

/**
 * One stamp of the loyalty card, in the size of the card it sits on: the bag, its number and the
 * star drawn over it once the stamp is collected. The stamp is added to [parent].
 */
class BannerBinding(
    val root: View,
    val ivStampBag: ImageView,
    val tvStampCount: TextView,
    val ivStampStar: ImageView,
) {
    companion object {
        @JvmStatic
        fun inflateSmall(inflater: LayoutInflater, parent: ViewGroup) = inflate(inflater, parent, R.layout.loyalty_stamp_small)

        @JvmStatic
        fun inflateNormal(inflater: LayoutInflater, parent: ViewGroup) = inflate(inflater, parent, R.layout.loyalty_stamp_normal)

        @JvmStatic
        fun inflateBanner(inflater: LayoutInflater, parent: ViewGroup) = inflate(inflater, parent, R.layout.loyalty_stamp_banner)

        private fun inflate(inflater: LayoutInflater, parent: ViewGroup, layout: Int): BannerBinding {
            val root = inflater.inflate(layout, parent, true)
            return BannerBinding(
                root,
                root.findViewById(R.id.ivStampBag),
                root.findViewById(R.id.tvStampCount),
                root.findViewById(R.id.ivStampStar),
            )
        }
    }
}
