package app.data2

import com.app.tgtg.model.remote.user.requests.UserDemographicsUpdate
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Sends the user's demographics answer (or its dismissal) to the backend through the repository. */
class DemographicsUpdateLambda(
    private val userRepository: UserRepository,
    private val update: UserDemographicsUpdate,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        userRepository.updateDemographics(update)
    }
}
