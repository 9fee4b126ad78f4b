/*
 * Sends the item's id and its current favorite flag to the repository; only on success does it
 * record that favourites changed and refresh the favourites widget.
 */
package favorites

import app.AppPreferences2
import com.app.tgtg.activities.main.fragments.favorites.FragmentFavoritesViewModel
import com.app.tgtg.model.remote.item.response.BasicItem
import app.session.putBooleanPreference

suspend fun FragmentFavoritesViewModel.toggleFavorite(item: BasicItem) {
    repo.setFavorite(item.information.itemId, item.favorite)
        .onSuccess {
            AppPreferences2.appsettings.putBooleanPreference("hasFavoritesChanged", true)
            favouriteWidgetRepository.refresh()
        }
}
