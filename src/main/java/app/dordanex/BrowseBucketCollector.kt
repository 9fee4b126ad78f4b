/*
 * Applies each emitted margin value as the recycler view's bottom padding, zeroing top padding and
 * keeping left and right; collectLatest drops work for superseded emissions.
 */
package app.dordanex

import com.app.tgtg.activities.tabdiscover.browsebuckets.BrowseBucketActivity
import kotlinx.coroutines.flow.collectLatest

public suspend fun collectMargins(activity: BrowseBucketActivity) {
    activity.marginsFlow.collectLatest { margins ->
        var outerBinding = activity.binding
        outerBinding.recyclerView.setPadding(
            outerBinding.recyclerView.paddingLeft,
            0,
            outerBinding.recyclerView.paddingRight,
            margins.bottom
        )
    }
}
