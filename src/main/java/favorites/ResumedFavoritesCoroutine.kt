/*
 * Runs the favourites refresh again each time the fragment reaches RESUMED; the call suspends
 * until the lifecycle is destroyed.
 */
package favorites

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class ResumedFavoritesCoroutine(private val fragment : FavoritesFragment) {
    suspend fun run() {
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            RefreshFavoritesCoroutine(fragment).run()
        }
    }
}
