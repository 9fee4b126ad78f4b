package com.app.tgtg.activities.tabdiscover.model.buckets

/**
 * The display types the app knows for discover buckets; sent in the request as the ones it
 * supports.
 */
enum class BucketDisplayType {
    HOW_IT_WORKS,
    JOB_APPLICATION,
    CAROUSEL,
    RATE_ORDER,
    DYNAMIC_PRICE,
    USER_REFERRAL,
    STORE_REFERRAL,
    DONATION,
    DELIVERY_TAB,
    ALMOST_SOLD_OUT,
    SOLD_OUT,
    NOT_LIVE_HERE,
    NOTHING_NEARBY,
    FAVORITES,
    RECOMMENDATIONS,
    FLASH_SALES,
    MANUFACTURER,
}
