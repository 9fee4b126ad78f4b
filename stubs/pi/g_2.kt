// Minified in-app review factory (pi.g_2): r creates the review manager for a screen.
package pi

import android.content.Context
import app.review.AppReviewManager

object g_2 {
    @JvmStatic
    fun r(context: Context): AppReviewManager = AppReviewManager(context)
}
