/*
 * Reapplies the screen padding for each system bar margin value; collectLatest cancels an
 * unfinished application when a newer value arrives.
 */
package favorites

import androidx.fragment.app.FragmentActivity
import com.app.tgtg.activities.main.MainActivity
import kotlinx.coroutines.flow.collectLatest

class SystemBarsCoroutine(private val activity : MainActivity, val fragment: FavoritesFragment, private val hostActivity : FragmentActivity) {
    suspend fun run() {
        activity.systemBarMargins.collectLatest { margins ->
            PaddingCoroutine(fragment, hostActivity).apply(margins)
        }
    }
}
