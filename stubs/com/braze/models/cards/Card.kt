// Stand-in for the Braze SDK's content card model (com.braze.models.cards.Card): the link a tapped card opens.
package com.braze.models.cards

open class Card(val url: String? = null)
