package app.hiddenstores

import com.app.tgtg.activities.tabmepage.settings.hiddenstores.HiddenStoresViewModel
import com.app.tgtg.model.remote.hiddenstores.request.RemoveHiddenStoreRequest
import com.app.tgtg.model.remote.item.response.BasicItem
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine started by a hidden store's remove tap (TaskRunner kind 3): asks the backend to hide the store of
 * [item] again, then reloads the list, which the screen shows in place of its loading view.
 */
class DeleteHiddenStoreCoroutine(
    val viewModel: HiddenStoresViewModel,
    val item: BasicItem,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { run() }.startCoroutineUninterceptedOrReturn(continuation)

    private suspend fun run() {
        viewModel.discoverRepository.removeHiddenStore(RemoveHiddenStoreRequest(item.store.storeId))
        viewModel.refresh()
    }
}
