package app.deeplink

import app.filters.RowFilters
import com.app.tgtg.activities.tabdiscover.model.buckets.DiscoverRow

/** True for a discover row showing manufacturer items (see [RowFilters.manufacturerRow]). */
val DiscoverRow.isManufacturer: Boolean
    get() = RowFilters.manufacturerRow(this)
