package app.itemview.ui

import com.app.tgtg.activities.itemview.modules.SoldOutStateModuleView

/**
 * Run after a short delay once the favourite icon of the sold-out overlay changed: it lines the
 * overlay's icon up with the final state ([isFavorite]), without animating it again.
 */
class SoldOutFavoriteRunnable(
    private val view: SoldOutStateModuleView,
    private val isFavorite: Boolean,
    private val kind: Int,
) : Runnable {
    override fun run() {
        view.binding.ibSoldOutFavorite.setFavorite(isFavorite, false, false)
    }
}
