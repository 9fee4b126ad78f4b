package app.data2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * Keeps the ids of the user's favourite items for the session, and publishes each changed set.
 */
class FavoritesRepository {

    /**
     * The ids known to be favourites; changed only after the backend accepted the change.
     */
    val favoriteIds: MutableSet<String> = mutableSetOf()

    /**
     * The latest published copy of [favoriteIds].
     */
    val favoriteIdsUpdates = MutableStateFlow<Set<String>>(emptySet())

    /** [favoriteIds] under the name the discover bucket load uses. */
    val itemIds: MutableSet<String> get() = favoriteIds

    /** Publishes through [favoriteIdsUpdates] the list of ids the discover bucket load hands over. */
    val itemIdsState = ItemIdsState()

    inner class ItemIdsState {
        fun setValue(ids: List<String>) {
            favoriteIdsUpdates.value = ids.toSet()
        }
    }

    /**
     * The same ids as a list, for the screens that mark their items; follows [favoriteIdsUpdates] at
     * once (collected unconfined from the start).
     */
    val favorites: StateFlow<List<String>> = favoriteIdsUpdates
        .map { it.toList() }
        .stateIn(CoroutineScope(Dispatchers.Unconfined), SharingStarted.Eagerly, emptyList())
}
