/*
 * Suspends until DrawableResources.awaitUpdate finishes with a PairStateUpdater built from the
 * favourite and direction states.
 */
package app.seltaria

import app.navigation.Navigator
import app.DrawableResources
import o0.h1_2

internal suspend fun syncStates(
    scope: Navigator,
    favorite: h1_2,
    direction: h1_2,
) {
    val updater = PairStateUpdater(favorite, direction, null)
    DrawableResources.awaitUpdate(scope, updater)
}
