package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.TextView
import com.app.tgtg.R

/** The small loyalty card (layout loyalty_card_view_small): its grid of stamps and its expiry line. */
class LoyaltySmallCardBinding(
    val root: View,
    val linStampSpace: GridLayout,
    val expirationText: TextView,
) {
    companion object {
        /** Inflates the card into [parent]. */
        @JvmStatic
        fun inflateLoyaltySmall(inflater: LayoutInflater, parent: ViewGroup): LoyaltySmallCardBinding {
            val root = inflater.inflate(R.layout.loyalty_card_view_small, parent, false)
            parent.addView(root)
            return LoyaltySmallCardBinding(root, root.findViewById(R.id.stampsBox), root.findViewById(R.id.tvExpiration))
        }
    }
}
