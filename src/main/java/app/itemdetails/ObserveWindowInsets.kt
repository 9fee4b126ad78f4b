/*
 * Collects the activity's window insets while the calling coroutine runs, applying each emission
 * to the fragment's padding.
 */
package app.itemdetails

import com.app.tgtg.activities.main.MainActivity

internal class ObserveWindowInsets(
    private val activity: MainActivity,
    private val fragment: PromotionFragment,
) {
    suspend fun observe() {
        activity.windowInsets.collect { insets -> InsetsPaddingApplier(fragment).invoke(insets) }
    }
}
