// Stand-in for the Braze SDK's content card view com.braze.ui.widget.BannerImageCardView; only its click handler is called.
package com.braze.ui.widget

import android.content.Context
import android.view.View
import com.braze.models.cards.BannerImageCard

class BannerImageCardView(context: Context) : BaseCardView(context) {
    companion object {
        /** Click handler of the card: opens the card's link. */
        @JvmStatic
        fun c(view: BannerImageCardView, card: BannerImageCard, clicked: View) = view.handleCardClick(card)
    }
}
