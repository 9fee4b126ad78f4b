package com.app.tgtg.activities.tabdiscover.model.buckets

import com.app.tgtg.model.remote.UserType
import com.app.tgtg.model.remote.discover.request.SupportedBucket

/**
 * The kinds of bucket the discover endpoint returns; a bucket's bucket_type is one of these names.
 */
enum class BucketType(val displayTypes: List<BucketDisplayType>) {
    ACTION(
        listOf(
            BucketDisplayType.HOW_IT_WORKS,
            BucketDisplayType.JOB_APPLICATION,
            BucketDisplayType.CAROUSEL,
            BucketDisplayType.RATE_ORDER,
            BucketDisplayType.DYNAMIC_PRICE,
            BucketDisplayType.STORE_REFERRAL,
            BucketDisplayType.DONATION,
            BucketDisplayType.DELIVERY_TAB,
        )
    ),
    HEADER(
        listOf(
            BucketDisplayType.ALMOST_SOLD_OUT,
            BucketDisplayType.SOLD_OUT,
            BucketDisplayType.NOT_LIVE_HERE,
            BucketDisplayType.NOTHING_NEARBY,
        )
    ),
    ITEM(
        listOf(
            BucketDisplayType.FAVORITES,
            BucketDisplayType.RECOMMENDATIONS,
            BucketDisplayType.FLASH_SALES,
            BucketDisplayType.MANUFACTURER,
        )
    ),
    STORE(emptyList());

    companion object {
        /**
         * The buckets the app can show, ACTION first (callers add USER_REFERRAL to the first
         * one). A new list on each call, so callers may change it. Every user type asks for
         * the same buckets; a null type counts as [UserType.USER].
         */
        fun forUserType(userType: UserType?): ArrayList<SupportedBucket> =
            entries.mapTo(ArrayList()) { SupportedBucket(it.name, ArrayList(it.displayTypes)) }
    }
}
