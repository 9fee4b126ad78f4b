package app.data2

import kotlinx.coroutines.CoroutineScope

class AuthorizationCheckJob(
    private val owner: VerificationRepository
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        owner.verifySession(false)
    }
}
