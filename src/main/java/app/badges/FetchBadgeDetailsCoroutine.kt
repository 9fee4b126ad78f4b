package app.badges

import com.app.tgtg.activities.badges.BadgesViewModel
import com.app.tgtg.model.remote.badge.request.UserBadgeDetailsRequest
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Loads the details of one badge for the current location and publishes them on the view model. */
class FetchBadgeDetailsCoroutine(
    val viewModel: BadgesViewModel,
    val badgeId: Int,
) : suspend (CoroutineScope) -> Unit {

    /** As the compiled lambdas build it; the trailing continuation is not used. */
    constructor(viewModel: BadgesViewModel, badgeId: Int, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel, badgeId)

    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.badgesRepository
        // The request carries the id as text, for example 42 becomes "42".
        val id = badgeId.toString()
        val location = viewModel.locationManager.getCurrentLocation()
        val request = UserBadgeDetailsRequest(id, location)
        // Only a successful response is emitted; on failure badgeDetailsFlow receives nothing.
        repository.fetchBadgeDetails(request).onSuccess { response ->
            viewModel.badgeDetailsFlow.emit(response)
        }
    }
}
