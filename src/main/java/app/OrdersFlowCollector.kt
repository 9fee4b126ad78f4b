/*
 * Suspends until the store's first snapshot, then returns its orders entry, or null if unset.
 */
package app

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

suspend fun collectOrders(repository: AuthTokens) =
    repository.authDataStore.data.map { preferences -> preferences[AuthTokens.ORDERS_KEY] }.first()
