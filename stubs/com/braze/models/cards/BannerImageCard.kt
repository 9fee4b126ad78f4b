// Stand-in for the Braze SDK's content card model com.braze.models.cards.BannerImageCard.
package com.braze.models.cards

class BannerImageCard(url: String? = null) : Card(url)
