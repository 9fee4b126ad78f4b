package com.app.tgtg.activities.tabdiscover.model.buckets

import com.app.tgtg.model.remote.discover.response.DiscoverBucket

/**
 * The header shown where the service is not live yet.
 */
class NotLiveHereRow(bucket: DiscoverBucket) : BucketCardRow(bucket)
