package com.app.tgtg.activities.badges

/** A badge picked in the badges list, by the id the list reports for it. */
data class BadgeListItem(val badgeId: Int?)
