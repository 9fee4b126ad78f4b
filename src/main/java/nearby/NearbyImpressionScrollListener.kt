package nearby

import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.activities.itemview.modules.NearByStoresModuleViewExp

/** Tracks the nearby cards that became visible each time the row is scrolled. */
class NearbyImpressionScrollListener(
    private val view: NearByStoresModuleViewExp,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        view.trackVisibleImpressions()
    }
}
