package app.contactus

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.FlowCollector

/** Shows each list the contact screen emits in [recyclerView]; an unchanged list is left as it is. */
class RecyclerViewUpdater(private val recyclerView: RecyclerView) : FlowCollector<RecyclerView.Adapter<*>?> {
    override suspend fun emit(value: RecyclerView.Adapter<*>?) {
        if (recyclerView.adapter !== value) {
            recyclerView.swapAdapter(value, false)
        }
    }
}
