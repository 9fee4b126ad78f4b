// Stand-in for the Braze SDK's content card model com.braze.models.cards.CaptionedImageCard.
package com.braze.models.cards

class CaptionedImageCard(url: String? = null) : Card(url)
