// Stand-in for the Braze SDK's content card model com.braze.models.cards.ShortNewsCard.
package com.braze.models.cards

class ShortNewsCard(url: String? = null) : Card(url)
