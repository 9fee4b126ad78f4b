// Stand-in for the Braze SDK's content card view com.braze.ui.widget.CaptionedImageCardView; only its click handler is called.
package com.braze.ui.widget

import android.content.Context
import android.view.View
import com.braze.models.cards.CaptionedImageCard

class CaptionedImageCardView(context: Context) : BaseCardView(context) {
    companion object {
        /** Click handler of the card: opens the card's link. */
        @JvmStatic
        fun c(view: CaptionedImageCardView, card: CaptionedImageCard, clicked: View) = view.handleCardClick(card)
    }
}
