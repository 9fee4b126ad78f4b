// Minified in-app review factory (pi.g_2): r creates the review manager for a screen.
package pi

import android.content.Context
import app.review.AppReviewManager

object g_2 {
    @JvmStatic
    fun r(context: Context): AppReviewManager = AppReviewManager(context)

    /** The help centre's topic page in its compiled form (app.ui.screens.ScreenContent kind 12). */
    @JvmStatic
    fun j(viewModel: com.app.tgtg.activities.helpdesk.HelpCenterViewModel, composer: o0.i_2, changed: Int) =
        com.app.tgtg.activities.helpdesk.ui.HelpCenterScreens.topics(viewModel, composer)
}
