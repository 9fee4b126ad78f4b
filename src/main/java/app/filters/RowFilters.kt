package app.filters

import com.app.tgtg.activities.tabdiscover.model.buckets.BucketCardRow
import com.app.tgtg.activities.tabdiscover.model.buckets.BucketRow
import com.app.tgtg.model.remote.discover.response.DiscoverBucket

/** Tests on the rows of the discover feed. */
object RowFilters {

    /** True for a row showing manufacturer items: a MANUFACTURER bucket, or a row built from one. */
    @JvmField
    val manufacturerRow: (Any?) -> Boolean = { row ->
        val bucket = when (row) {
            is DiscoverBucket -> row
            is BucketRow -> row.bucket
            is BucketCardRow -> row.bucket
            else -> null
        }
        bucket != null && (bucket.isManufacturer || bucket.displayType == "MANUFACTURER")
    }
}
