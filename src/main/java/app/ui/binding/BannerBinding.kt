package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.app.tgtg.R

/**
 * View binding shared by two kinds of small views: a one-line banner on the Discover header (the
 * panic message or the verify-e-mail prompt: the banner, its close or continue icon, its leading
 * icon and its text), and one stamp of the loyalty card (the bag, its number and the star drawn
 * over it once the stamp is collected). Each constructor fills its own views.
 */
class BannerBinding private constructor(val root: View) {
    lateinit var bannerView: ConstraintLayout
    lateinit var closeView: ImageView
    lateinit var iconView: ImageView
    lateinit var messageView: TextView

    lateinit var ivStampBag: ImageView
    lateinit var tvStampCount: TextView
    lateinit var ivStampStar: ImageView

    /** The banner's container, whose margins follow the window insets. */
    val container: ConstraintLayout get() = bannerView

    constructor(root: ConstraintLayout, bannerView: ConstraintLayout, closeView: ImageView, iconView: ImageView, messageView: TextView) : this(root) {
        this.bannerView = bannerView
        this.closeView = closeView
        this.iconView = iconView
        this.messageView = messageView
    }

    /** The verify-e-mail banner's order: its root, leading icon, continue icon, text and container. */
    constructor(root: ConstraintLayout, iconView: ImageView, closeView: ImageView, messageView: TextView, bannerView: ConstraintLayout) :
        this(root, bannerView, closeView, iconView, messageView)

    constructor(root: View, ivStampBag: ImageView, tvStampCount: TextView, ivStampStar: ImageView) : this(root) {
        this.ivStampBag = ivStampBag
        this.tvStampCount = tvStampCount
        this.ivStampStar = ivStampStar
    }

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
                root.findViewById<ImageView>(R.id.ivStampBag),
                root.findViewById<TextView>(R.id.tvStampCount),
                root.findViewById<ImageView>(R.id.ivStampStar),
            )
        }
    }
}
