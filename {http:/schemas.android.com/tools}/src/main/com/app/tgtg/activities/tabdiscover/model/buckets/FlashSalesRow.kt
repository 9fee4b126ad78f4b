package com.app.tgtg.activities.tabdiscover.model.buckets

import com.app.tgtg.model.remote.discover.response.DiscoverBucket

/**
 * The flash sales bucket, shown in its own layout.
 */
class FlashSalesRow(bucket: DiscoverBucket) : BucketRow(bucket)
