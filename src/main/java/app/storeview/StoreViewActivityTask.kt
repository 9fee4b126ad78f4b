/*
 * Collects the activity's insets flow, passing each emitted value to one StoreViewInsetsLambda's
 * apply.
 */
package app.storeview

import com.app.tgtg.activities.storeview.StoreViewActivity

class StoreViewActivityTask(private val activity: StoreViewActivity) {
    suspend fun run() {
        activity.insetsFlow.collect(StoreViewInsetsLambda(activity)::apply)
    }
}
