package app.itemview

import com.app.tgtg.activities.itemview.ItemViewActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Suspends while collecting; each emitted Margins value reapplies the item view insets.
 */
suspend fun collectItemViewState(activity: ItemViewActivity) {
    val apply = itemViewInsetsLambda(activity)
    activity.insetsFlow.collect { apply(it) }
}

/** Collects the item screen's insets in the scope it is launched in, for as long as that lives. */
class ItemViewStateCollector(private val activity: ItemViewActivity, continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = collectItemViewState(activity)
}
