package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.app.tgtg.R

/**
 * Views of one loyalty stamp (layouts loyalty_stamp_view_normal, _small and _banner): the bag
 * image, its number and the star shown once the stamp is collected.
 */
class LoyaltyStampBinding(
    val root: View,
    val ivStampBag: ImageView,
    val tvStampCount: TextView,
    val ivStampStar: ImageView,
) {
    companion object {
        @JvmStatic
        fun inflateNormal(inflater: LayoutInflater, parent: ViewGroup) =
            inflate(inflater, parent, R.layout.loyalty_stamp_view_normal)

        @JvmStatic
        fun inflateSmall(inflater: LayoutInflater, parent: ViewGroup) =
            inflate(inflater, parent, R.layout.loyalty_stamp_view_small)

        @JvmStatic
        fun inflateBanner(inflater: LayoutInflater, parent: ViewGroup) =
            inflate(inflater, parent, R.layout.loyalty_stamp_view_banner)

        /** Adds the inflated stamp to [parent]. */
        private fun inflate(inflater: LayoutInflater, parent: ViewGroup, layout: Int): LoyaltyStampBinding {
            val root = inflater.inflate(layout, parent, false)
            parent.addView(root)
            return LoyaltyStampBinding(
                root,
                root.findViewById(R.id.ivStampBag),
                root.findViewById(R.id.tvStampCount),
                root.findViewById(R.id.ivStampStar),
            )
        }
    }
}
