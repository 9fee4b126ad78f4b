/*
 * Suspends until the store's first snapshot, then returns its favorites entry, or null if unset.
 */
package app

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

suspend fun collectFavorites(repository: AuthTokens) =
    repository.authDataStore.data.map { preferences -> preferences[AuthTokens.FAVORITES_KEY] }.first()
