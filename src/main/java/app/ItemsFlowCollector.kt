/*
 * Suspends until the store's first snapshot, then returns its items entry, or null if unset.
 */
package app

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

suspend fun collectItems(repository: AuthTokens) =
    repository.authDataStore.data.map { preferences -> preferences[AuthTokens.ITEMS_KEY] }.first()
