/*
 * Asks the repository to toggle the item's favorite and, only when that succeeds, sets the
 * hasFavoritesChanged preference; a failure is dropped silently.
 */
package app.seltaria.tracking

import com.app.tgtg.activities.seltaria.item.SeltaRiaItemViewModel
import com.app.tgtg.model.remote.item.response.SeltaRiaItem
import app.AppPreferences2
import util.putBooleanPreference

internal suspend fun saveFavoriteCoroutine(
    model: SeltaRiaItemViewModel,
    item: SeltaRiaItem,
) {
    val result = model.itemRepository.toggleFavorite(item, null)
    result.onSuccess {
        putBooleanPreference(AppPreferences2.appsettings, "hasFavoritesChanged", true)
    }
}
