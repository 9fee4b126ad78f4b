package com.app.tgtg.activities.tabdiscover.model.buckets

/**
 * The discover feed as shown: the rows in the order of the response, and the backend's item
 * availability state for the area (reported with the screen view).
 */
class BucketsResult(
    val state: String?,
    val rows: ArrayList<DiscoverRow>,
) {
    fun addRow(row: DiscoverRow) {
        rows.add(row)
    }
}
