package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.ImageView
import com.app.tgtg.R

/** The loyalty card as a banner (layout loyalty_card_view_banner): its close icon and grid of stamps. */
class LoyaltyBannerCardBinding(
    val root: View,
    val ivIcon: ImageView,
    val linStampSpace: GridLayout,
) {
    companion object {
        /** Inflates the banner into [parent]. */
        @JvmStatic
        fun inflateBanner(inflater: LayoutInflater, parent: ViewGroup): LoyaltyBannerCardBinding {
            val root = inflater.inflate(R.layout.loyalty_card_view_banner, parent, false)
            parent.addView(root)
            return LoyaltyBannerCardBinding(root, root.findViewById(R.id.ivClose), root.findViewById(R.id.stampsBox))
        }
    }
}
