package favorites

import com.app.tgtg.activities.main.fragments.favorites.FragmentFavoritesViewModel
import com.app.tgtg.model.remote.item.response.BasicItem
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Tells the backend that [item] is no longer a favourite, after the favourites list has already
 * dropped it on screen. Runs in the view model's scope.
 */
class RemoveFavoriteJob(
    private val viewModel: FragmentFavoritesViewModel,
    private val item: BasicItem,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.itemRepository.setFavorite(item.information.itemId, false)
    }
}
