package app.storeview

import com.app.tgtg.activities.storeview.StoreViewActivity
import resources.DrawableResources

class StoreViewActivityTask(private val activity: StoreViewActivity) {
    suspend fun run() {
        // Suspends while collecting insetsFlow; each emission goes to a StoreViewInsetsLambda
        // bound to this activity.
        DrawableResources.collectFlow(activity.insetsFlow, StoreViewInsetsLambda(activity))
    }
}
