package app.itemdetails

import com.app.tgtg.activities.main.MainActivity
import resources.DrawableResources

internal class ObserveWindowInsets(
    private val activity: MainActivity,
    private val fragment: PromotionFragment,
) {
    suspend fun observe() {
        // Every emitted inset value is reapplied to the fragment for as long as this call stays
        // suspended.
        DrawableResources.collectFlow(activity.windowInsets) { insets -> InsetsPaddingApplier(fragment).invoke(insets) }
    }
}
