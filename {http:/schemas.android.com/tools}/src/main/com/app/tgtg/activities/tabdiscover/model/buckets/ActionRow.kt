package com.app.tgtg.activities.tabdiscover.model.buckets

import com.app.tgtg.model.remote.discover.response.DiscoverBucket

/**
 * The delivery card (DELIVERY_TAB action), shown to users who may see manufacturer items.
 */
class ActionRow(bucket: DiscoverBucket) : BucketCardRow(bucket)

/** The delivery card as its view names it. */
typealias DeliveryRow = ActionRow
