package com.app.tgtg.activities.tabdiscover.model.buckets

import com.app.tgtg.model.remote.discover.response.DiscoverBucket

/**
 * A bucket of stores, shown in its own layout.
 */
class StoreRow(bucket: DiscoverBucket) : BucketRow(bucket)
