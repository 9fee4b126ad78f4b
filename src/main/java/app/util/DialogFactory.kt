package app.util

import android.content.Context
import app.review.AppReviewManager

/** Creates the in-app review manager of a screen (the screens hold it lazily and ask it for a review). */
object DialogFactory {
    @JvmStatic
    fun create(context: Context): AppReviewManager = AppReviewManager(context)
}
