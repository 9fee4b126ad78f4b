package com.app.tgtg.activities.tabdiscover.model.buckets

import com.app.tgtg.R

/**
 * One row of the discover feed: an item bucket ([com.app.tgtg.model.remote.discover.response.DiscoverBucket]
 * itself) or one of the card rows built from the buckets the backend sent.
 */
interface DiscoverRow {

    /**
     * The layout of the view that shows this row; the discover list uses it as the row's view
     * type. Item buckets use the default bucket layout.
     */
    val layoutFile: Int
        get() = when (this) {
            is StoreReferralRow -> R.layout.discover_store_referral
            is ReferralRow -> R.layout.discover_user_referral
            is DonationRow -> R.layout.discover_donation_view
            is ActionRow -> R.layout.discover_delivery_card
            is CarouselRow -> R.layout.discover_carousel
            is RatingRow -> R.layout.discover_rating
            is DynamicPricingRow -> R.layout.discover_dynamic_pricing_card
            is NothingNearbyRow -> R.layout.discover_nothing_within_distance_view
            is NotLiveHereRow -> R.layout.discover_not_live_here_view
            is HeaderRow -> R.layout.discover_almost_sold_out_view
            is StoreRow -> R.layout.discover_supermarket_bucket_view
            is FlashSalesRow -> R.layout.discover_flash_sales_view
            is HowDoesItWorkRow -> R.layout.discover_how_does_it_work
            else -> R.layout.discover_bucket_view
        }
}
