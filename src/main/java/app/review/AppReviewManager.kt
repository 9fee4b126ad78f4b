package app.review

import android.app.Activity
import android.content.Context

/**
 * Asks the store for an in-app review. The store's review service is not part of this build, so
 * each request ends at once without review info, and no review sheet is ever shown.
 */
class AppReviewManager(private val context: Context) {

    /** A review request; its listeners get the review info, or null when there is none. */
    class ReviewRequest(private val result: AppReview?) {
        fun addListener(listener: (AppReview?) -> Unit): ReviewRequest {
            listener(result)
            return this
        }
    }

    fun requestReview(): ReviewRequest = ReviewRequest(null)

    /** Shows the review sheet for [info] over [activity]; without the store's service, nothing. */
    fun launchReview(activity: Activity, info: AppReview) = Unit
}
