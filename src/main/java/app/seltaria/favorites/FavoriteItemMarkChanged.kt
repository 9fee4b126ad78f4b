/*
 * Clears the favorite mark on one item through the item repository. Only if that call succeeds is
 * the hasFavoritesChanged preference set to true; a failed result changes nothing.
 */
package app.seltaria.favorites

import app.AppPreferences2
import app.session.putBooleanPreference
import com.app.tgtg.activities.seltaria.favorites.SeltaRiaFavoritesListViewModel
import com.app.tgtg.model.remote.item.response.BasicItem
import kotlinx.coroutines.CoroutineScope

/**
 * The secondary constructor drops its continuation argument and delegates to the primary one.
 */
class FavoriteItemMarkChanged(private val model: SeltaRiaFavoritesListViewModel, private val item: BasicItem) : suspend (CoroutineScope) -> Unit {
    /** As the list's heart builds it, with no continuation yet. */
    constructor(model: SeltaRiaFavoritesListViewModel, item: BasicItem, continuation: kotlin.coroutines.Continuation<*>?) : this(model, item)

    override suspend fun invoke(p1: CoroutineScope) {
        val result = model.itemRepository.setFavorite(item.information.itemId, false)
        result.onSuccess {
            AppPreferences2.appsettings.putBooleanPreference("hasFavoritesChanged", true)
        }
    }
}
