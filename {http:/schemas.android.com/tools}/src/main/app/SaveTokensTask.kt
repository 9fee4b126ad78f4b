package app

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Stores a token pair from a login response; run as a blocking block by AuthService.saveTokens.
 * The TTL is in seconds. The trailing continuation is the one the compiled lambda carried and is
 * not used.
 */
class SaveTokensTask(
    private val tokenManager: AuthTokens,
    private val accessToken: String?,
    private val refreshToken: String?,
    private val accessTokenTtlSeconds: Long?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        tokenManager.saveTokens(accessToken, refreshToken, accessTokenTtlSeconds)
    }
}
