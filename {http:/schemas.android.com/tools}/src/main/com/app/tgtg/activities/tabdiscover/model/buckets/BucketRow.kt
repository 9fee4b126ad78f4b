package com.app.tgtg.activities.tabdiscover.model.buckets

import com.app.tgtg.model.remote.discover.response.DiscoverBucket

/**
 * A row that shows the items of one bucket in its own layout (flash sales, stores); "see all"
 * opens [bucket].
 */
abstract class BucketRow(val bucket: DiscoverBucket) : DiscoverRow
