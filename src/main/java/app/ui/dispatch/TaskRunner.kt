package app.ui.dispatch

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.hiddenstores.DeleteHiddenStoreCoroutine
import com.app.tgtg.activities.tabmepage.settings.hiddenstores.HiddenStoresActivity
import com.app.tgtg.customview.TGTGLoadingView
import com.app.tgtg.model.remote.item.response.BasicItem
import kotlin.jvm.internal.Lambda

/** Runs the action selected by [id] on [target] and [data]. */
class TaskRunner(
    val target: Any?,
    val id: Int,
    val data: Any?
) : Lambda<Any?>(0), () -> Any? {

    fun runAction() {
        when (id) {
            3 -> {
                val activity = target as HiddenStoresActivity
                (activity.binding.loadingView as TGTGLoadingView).visibility = View.VISIBLE
                (activity.binding.recyclerView as RecyclerView).visibility = View.GONE
                val adapter = activity.adapter
                adapter.items.clear()
                adapter.notifyDataSetChanged()
                val model = activity.viewModel
                val deleteItem = data as BasicItem
                pm.e_2.M(r5.h0_2.o0(model), null, null, DeleteHiddenStoreCoroutine(model, deleteItem, null), 3)
            }
            else -> throw UnsupportedOperationException("kind left out of this build")
        }
    }

    override fun invoke(): Any? =
        when (id) {
            else -> {
                runAction()
                Unit
            }
        }
}
