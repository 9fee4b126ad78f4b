// Stand-in for the Braze SDK's content card view base (com.braze.ui.widget.BaseCardView): a tap opens the card's link.
package com.braze.ui.widget

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.FrameLayout
import com.braze.models.cards.Card

open class BaseCardView(context: Context) : FrameLayout(context) {
    /** Opens the card's link in the app that handles it; a card without one does nothing. */
    fun handleCardClick(card: Card) {
        val url = card.url ?: return
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            // No app handles the link: the tap is ignored.
        }
    }
}
