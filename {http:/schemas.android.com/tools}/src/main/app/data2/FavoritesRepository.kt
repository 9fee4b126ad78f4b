package app.data2

import kotlinx.coroutines.flow.MutableStateFlow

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
}
