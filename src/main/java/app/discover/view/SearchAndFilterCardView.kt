package app.discover.view

import android.content.Context
import android.view.LayoutInflater
import com.app.tgtg.R
import com.app.tgtg.activities.tabdiscover.model.buckets.DiscoverRow
import com.app.tgtg.customview.SearchAndFilterView

/**
 * The search and filter box as a row of the discover list; the box reports its own searches and
 * filter taps through its listeners.
 */
class SearchAndFilterCardView(context: Context) : BucketView(context) {

    val searchAndFilterView: SearchAndFilterView

    init {
        LayoutInflater.from(context).inflate(R.layout.search_and_filter_card, this, true)
        searchAndFilterView = findViewById(R.id.searchPlusFilterView)
    }

    override fun setDiscoverRow(discoverRow: DiscoverRow) = Unit
}
