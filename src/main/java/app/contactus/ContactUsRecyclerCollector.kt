/*
 * Suspending callback that, when invoked, passes the activity's updates flow and a
 * RecyclerViewUpdater for the given RecyclerView to FlowCollectors.collectFlow.
 */
package app.contactus

import androidx.recyclerview.widget.RecyclerView
import app.flow.FlowCollectors
import com.app.tgtg.activities.tabmepage.contactus.ContactUsActivity
import kotlinx.coroutines.CoroutineScope

class ContactUsRecyclerCollector(
    private val activity: ContactUsActivity,
    private val recyclerView: RecyclerView,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        FlowCollectors.collectFlow(activity.updates, RecyclerViewUpdater(recyclerView))
    }

}
