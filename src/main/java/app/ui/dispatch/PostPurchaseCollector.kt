package app.ui.dispatch

import app.animation2.DispatchLambda
import com.app.tgtg.activities.postpurchase.PostPurchaseActivity

/** Collects the post-purchase steps of the [activity]'s view model. */
class PostPurchaseCollector(
    private val activity: PostPurchaseActivity
) {

    suspend fun collect() {
        // Id 6 selects the handler bound to this activity.
        activity.viewModel.steps.b(DispatchLambda(6, activity))
    }
}
