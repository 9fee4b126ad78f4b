/*
 * Suspends while viewModel.error is collected by a type-0 FavoritesStoreListener, which reads each
 * value as a DiscoverBucket.
 */
package app.seltaria.favorites

import com.app.tgtg.activities.seltaria.favorites.SeltaRiaFavoritesListActivity
import com.app.tgtg.activities.seltaria.favorites.SeltaRiaFavoritesListViewModel

suspend fun loadFavorites(viewModel: SeltaRiaFavoritesListViewModel, activity: SeltaRiaFavoritesListActivity) {
    viewModel.error.collect(FavoritesStoreListener(activity, 0))
}
