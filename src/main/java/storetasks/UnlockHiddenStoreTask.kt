package storetasks

import app.util.ValueHolder
import com.app.tgtg.activities.tabmepage.settings.hiddenstores.HiddenStoresViewModel
import com.app.tgtg.model.remote.hiddenstores.request.UnlockHiddenStoreRequest
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine started by the unlock button of the hidden stores screen: sends [code] to the backend. An
 * accepted code is handed on through unlockedStore, a refused one through unlockFailed.
 */
class UnlockHiddenStoreTask(
    val viewModel: HiddenStoresViewModel,
    val code: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { run() }.startCoroutineUninterceptedOrReturn(continuation)

    private suspend fun run() {
        val result = viewModel.discoverRepository.unlockHiddenStore(UnlockHiddenStoreRequest(code))
        if (result.isSuccess) viewModel.unlockedStore.l(ValueHolder(code)) else viewModel.unlockFailed.l(ValueHolder(code))
    }
}
