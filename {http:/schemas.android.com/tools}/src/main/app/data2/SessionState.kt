package app.data2

import app.AuthTokens
import kotlinx.coroutines.flow.StateFlow

/**
 * Whether the session is authorized. It turns false when the tokens are cleared, e.g. after the
 * backend refused a token refresh.
 */
class SessionState(private val authTokens: AuthTokens) {
    val state: StateFlow<Boolean> get() = authTokens.authState
}
