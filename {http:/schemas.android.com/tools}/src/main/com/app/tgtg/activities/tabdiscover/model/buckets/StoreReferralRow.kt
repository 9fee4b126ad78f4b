package com.app.tgtg.activities.tabdiscover.model.buckets

import com.app.tgtg.model.remote.discover.response.DiscoverBucket

/**
 * The card inviting the user to refer a store; [referralCode] is the user's store referral link.
 */
class StoreReferralRow(bucket: DiscoverBucket, val referralCode: String) : BucketCardRow(bucket)
