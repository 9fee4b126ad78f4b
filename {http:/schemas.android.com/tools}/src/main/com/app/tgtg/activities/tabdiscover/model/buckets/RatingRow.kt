package com.app.tgtg.activities.tabdiscover.model.buckets

import com.app.tgtg.model.remote.discover.response.DiscoverBucket

/**
 * The card asking to rate an order; the order is [bucketData]'s ratingOrder.
 */
class RatingRow(val bucketData: DiscoverBucket) : BucketCardRow(bucketData)

/** The rating card as its dismiss handler names it. */
typealias RatingCard = RatingRow
