package app.discover

import app.parcel.DiscoverItem
import com.app.tgtg.activities.main.fragments.discover.DiscoverViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import listeners.FavoritesForSaleListener

/**
 * The coroutine started when a favorite icon on the discover screen is tapped: toggles the
 * favorite state of [item] (see toggleFavorite). Without a [listener] nothing is done.
 */
class FavoriteClickTask(
    val viewModel: DiscoverViewModel,
    val item: DiscoverItem,
    val listener: FavoritesForSaleListener?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { run() }.startCoroutineUninterceptedOrReturn(continuation)

    private suspend fun run() {
        val favoritesListener = listener ?: return
        toggleFavorite(viewModel, item, favoritesListener)
    }
}
