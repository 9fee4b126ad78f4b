/*
 * After a 350 ms pause, clears scheduled local notifications and opens RatingActivity with the
 * current order, the rating and the ORDER source. It uses request code 128.
 */
package app.quarario.coroutines

import android.content.Intent
import com.app.tgtg.R
import com.app.tgtg.activities.orderview.quarario.QuaraRioOrderActivity
import com.app.tgtg.activities.rating.RatingActivity
import kotlinx.coroutines.delay
import nb.RatingSource

internal suspend fun showRatingCoroutine(activity: QuaraRioOrderActivity, rating: Int) {
    delay(350L)

    // If no order is loaded after the pause, nothing is cleared or opened.
    val order = activity.viewModel().orderFlow.value ?: return

    activity.localNotificationManager.clearScheduled()

    val intent = Intent(activity, RatingActivity::class.java).apply {
        putExtra("order", order)
        putExtra("rating", rating)
        putExtra("source", RatingSource.ORDER)
    }
    activity.startActivityForResult(intent, 128)
    activity.overridePendingTransition(R.anim.slide_in_from_bottom_to_top, R.anim.stay)
}
