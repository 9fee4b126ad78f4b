package com.app.tgtg.activities.tabdiscover.model.buckets

import com.app.tgtg.model.remote.discover.response.DiscoverBucket

/**
 * The card explaining dynamic prices (DYNAMIC_PRICE action).
 */
class DynamicPricingRow(bucket: DiscoverBucket) : BucketCardRow(bucket)
