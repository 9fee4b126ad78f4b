/*
 * Runs as a suspending block on a coroutine scope, passing the activity's state and a new
 * ManufacturerBindingUpdate with a null second argument to a_2.E.
 */
package app.itemdetails

import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity
import kotlinx.coroutines.CoroutineScope
import xf.a_2

class ManufacturerDetailsCollector(
    val activity: ManufacturerItemDetailsActivity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        a_2.E(activity.state, ManufacturerBindingUpdate(activity, null))
    }
}
