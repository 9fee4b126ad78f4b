package com.app.tgtg.activities.tabdiscover.model.buckets

import com.app.tgtg.model.remote.discover.response.DiscoverBucket

/**
 * The header telling that the area is almost sold out, or sold out ([isNearlyFull] fills the
 * progress bar).
 */
class HeaderRow(bucket: DiscoverBucket, val isNearlyFull: Boolean) : BucketCardRow(bucket)

/** The sold-out header as its view names it. */
typealias AlmostSoldOutRow = HeaderRow
