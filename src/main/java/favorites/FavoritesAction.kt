/*
 * Runs one fragment action chosen by mode: mode 0 opens the favourites list screen for a result,
 * mode 1 builds and returns a loading popup, and any other mode shows the content and reloads the
 * first page.
 */
package favorites

import android.content.Intent
import com.app.tgtg.R
import com.app.tgtg.activities.seltaria.favorites.SeltaRiaFavoritesListActivity
import app.checkout.overview.LoadingPopup

class FavoritesAction(private val fragment: FavoritesFragment, private val mode: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        fun handleAction() = when (mode) {
            0 -> {
            val context = fragment.requireActivity()
            val intent = Intent(context, SeltaRiaFavoritesListActivity::class.java)
            // Request code 701 marks this launch when its result comes back to the activity.
            context.startActivityForResult(intent, 701)
            context.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
        } else -> {
                fragment.showContent()
                fragment.reloadFirstPage()
            }
        }
        return when (mode) { 0 -> { handleAction() }
            1 -> LoadingPopup(fragment.requireContext())
            else -> { handleAction() }}
    }
}
