package com.app.tgtg.activities.tabdiscover.model.buckets

/**
 * One row of the discover feed: an item bucket ([com.app.tgtg.model.remote.discover.response.DiscoverBucket]
 * itself) or one of the card rows built from the buckets the backend sent.
 */
interface DiscoverRow
