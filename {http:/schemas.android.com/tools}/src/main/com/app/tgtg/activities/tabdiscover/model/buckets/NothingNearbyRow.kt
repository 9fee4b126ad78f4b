package com.app.tgtg.activities.tabdiscover.model.buckets

import com.app.tgtg.model.remote.discover.response.DiscoverBucket

/**
 * The header shown when nothing is within the chosen distance.
 */
class NothingNearbyRow(bucket: DiscoverBucket) : BucketCardRow(bucket)

/** The nothing-nearby header as its view names it. */
typealias NothingWithinDistanceRow = NothingNearbyRow
