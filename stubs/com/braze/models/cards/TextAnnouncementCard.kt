// Stand-in for the Braze SDK's content card model com.braze.models.cards.TextAnnouncementCard.
package com.braze.models.cards

class TextAnnouncementCard(url: String? = null) : Card(url)
