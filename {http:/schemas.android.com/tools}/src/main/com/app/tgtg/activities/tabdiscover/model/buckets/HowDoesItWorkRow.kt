package com.app.tgtg.activities.tabdiscover.model.buckets

import com.app.tgtg.model.remote.discover.response.DiscoverBucket

/**
 * The "how does it work" card. By default it can be closed and gets side margins.
 */
class HowDoesItWorkRow(bucket: DiscoverBucket) : BucketCardRow(bucket) {
    var showCloseButton: Boolean = true
    var tightMargins: Boolean = false
}
