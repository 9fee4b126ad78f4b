package com.app.tgtg.activities.tabdiscover.model.buckets

import com.app.tgtg.model.remote.discover.response.DiscoverBucket

/**
 * The careers card (JOB_APPLICATION action).
 */
class JobApplicationRow(bucket: DiscoverBucket) : BucketCardRow(bucket)

/** The careers card as its view names it. */
typealias CareersRow = JobApplicationRow
