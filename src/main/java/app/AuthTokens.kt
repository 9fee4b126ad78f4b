package app

/**
 * Holds authentication tokens for the session.
 */
class AuthTokens(val authDataStore: x3.h_2) {
    companion object {
        val ACCESS_TOKEN_KEY = b4.d_2("accessToken")
        val REFRESH_TOKEN_KEY = b4.d_2("refreshToken")
        val ACCESS_TOKEN_EXPIRES_KEY = jh.f_2.U("accessTokenExpiresAtUtc")
    }

    var tokenCallback: (() -> Any?)? = null

    /**
     * True only when both stored strings are present and non-empty; an empty string counts as
     * missing.
     */
    fun hasValidTokens(): Boolean {
        val str = pm.e_2.Z(ItemIdArgs2(this, null)) as String?
        if (str != null && str.length != 0) {
            val str2 = pm.e_2.Z(LoadingDialog(this, null)) as String?
            return str2 != null && str2.length != 0
        }
        return false
    }

    // Starts as true and is exposed read-only through authState.
    val authStateFlow = pm.e_2.d(true)
    val authState = ko.i0_2(authStateFlow)

    fun getAuthorizationHeader(): String? {
        val token = pm.e_2.Z(ItemIdArgs2(this, null)) as String?
        if (token == null || token.length == 0) {
            return null
        }
        val sb: StringBuilder = StringBuilder()
        sb.append("Bearer ")
        return sb.append(pm.e_2.Z(ItemIdArgs2(this, null)) as String?).toString()
    }

}
