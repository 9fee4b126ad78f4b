package com.app.tgtg.activities.tabdiscover.model.buckets

/**
 * The invite-friends card, with the whole days and hours left to share the referral.
 */
class ReferralRow(val days: Int, val hours: Int) : DiscoverRow

/** The invite-friends card as its view names it. */
typealias UserReferralRow = ReferralRow
