/*
 * Refreshes the user through the user repository. The class wraps this as a suspend block on a
 * CoroutineScope and ignores both the scope and the completion argument.
 */
package app.main

import com.app.tgtg.activities.main.MainActivityViewModel

suspend fun MainActivityViewModel.refreshData() {
    userRepository.refreshUser()
}

/** Runs [refreshData] on the view model as a launched block. */
class RefreshDataCoroutine(
    private val viewModel: MainActivityViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        viewModel.refreshData()
    }
}
