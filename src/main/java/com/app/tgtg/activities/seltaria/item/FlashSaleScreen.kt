package com.app.tgtg.activities.seltaria.item

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.seltaria.tracking.ItemContentLambda

/**
 * The flash-sale item screen: the loading skeleton until the item is there, then the item with its
 * actions. An invalid item id leaves the screen as a failed load does.
 */
@Composable
fun FlashSaleScreen(activity: SeltaRiaItemActivity) {
    val item by activity.viewModel.item.collectAsState()
    val invalid by activity.viewModel.invalidItem.collectAsState()
    ItemContentLambda(
        isStoreFailedToLoad = if (invalid == true) true else null,
        activity = activity,
        isRefreshing = item == null,
        item = item,
    )
}
