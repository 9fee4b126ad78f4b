// Stand-in for the Braze SDK's content card view base (com.braze.ui.contentcards.view.BaseContentCardView): a tap opens the card's link.
package com.braze.ui.contentcards.view

import android.content.Context
import android.view.View
import com.braze.models.cards.Card
import com.braze.ui.actions.UriAction
import com.braze.ui.widget.BaseCardView

open class BaseContentCardView(context: Context) : BaseCardView(context) {
    companion object {
        /** A tapped card: its action's link when it has one, else the card's own. */
        @JvmStatic
        fun a(view: BaseContentCardView, card: Card, action: UriAction?, clicked: View?) {
            view.handleCardClick(action?.let { Card(it.uri.toString()) } ?: card)
        }
    }
}
