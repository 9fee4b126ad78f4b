package com.app.tgtg.activities.tabdiscover.model.buckets

import com.app.tgtg.model.remote.discover.response.DiscoverBucket

/**
 * A card row whose texts come from one ACTION or HEADER bucket.
 */
abstract class BucketCardRow(val bucket: DiscoverBucket) : DiscoverRow

/** The card rows as the card views' click handlers name them. */
typealias CardBucketItem = BucketCardRow
