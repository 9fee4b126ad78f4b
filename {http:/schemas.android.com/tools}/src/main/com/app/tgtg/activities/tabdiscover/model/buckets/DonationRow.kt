package com.app.tgtg.activities.tabdiscover.model.buckets

import com.app.tgtg.model.remote.discover.response.DiscoverBucket

/**
 * The donation card; a compact one keeps the container's own margins.
 */
class DonationRow(bucket: DiscoverBucket, val isCompact: Boolean = false) : BucketCardRow(bucket)

/** The donation card as its view names it. */
typealias DiscoverBucketRow = DonationRow
