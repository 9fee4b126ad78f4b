package app.badges

import com.app.tgtg.activities.badges.BadgesViewModel
import kotlinx.coroutines.CoroutineScope

/** Loads the user's badges; the loading flag is only cleared after a successful load. */
class FetchUserBadgesCoroutine(
    val viewModel: BadgesViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Raised before the request, so the loading state covers the whole call.
        viewModel.loadingFlow.emit(true)
        val result = viewModel.badgesRepository.fetchUserBadges()
        // Returning here leaves loadingFlow at true; only the success path below sets it back to
        // false.
        if (result.isFailure) {
            return
        }
        result.onSuccess { response ->
            viewModel.userBadgesFlow.emit(response)
            viewModel.loadingFlow.emit(false)
        }
    }
}
