package app.badges

import com.app.tgtg.activities.badges.BadgesViewModel
import kotlinx.coroutines.CoroutineScope

/** Loads the user's badges; the loading flag is cleared whether the load succeeds or fails. */
class FetchUserBadgesCoroutine(
    val viewModel: BadgesViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Raised before the request, so the loading state covers the whole call.
        viewModel.loadingFlow.emit(true)
        val result = viewModel.badgesRepository.fetchUserBadges()
        // On failure the loading state is cleared before returning; the success path below also
        // sets it back to false.
        if (result.isFailure) {
            viewModel.loadingFlow.emit(false)
            return
        }
        result.onSuccess { response ->
            viewModel.userBadgesFlow.emit(response)
            viewModel.loadingFlow.emit(false)
        }
    }
}
