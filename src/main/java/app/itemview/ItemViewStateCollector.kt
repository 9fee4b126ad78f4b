package app.itemview

import app.flow.DrawableResources
import com.app.tgtg.activities.itemview.ItemViewActivity

/**
 * Suspends while collecting; each emitted Margins value reapplies the item view insets.
 */
suspend fun collectItemViewState(activity: ItemViewActivity) {
    DrawableResources.collect(activity.insetsFlow, itemViewInsetsLambda(activity))
}
