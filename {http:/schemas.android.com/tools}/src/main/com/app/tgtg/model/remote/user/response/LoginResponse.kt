package com.app.tgtg.model.remote.user.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A token pair; the access token lives accessTokenTtlSeconds seconds.
 */
@Serializable
data class LoginResponse(
    @SerialName("access_token") val accessToken: String? = null,
    @SerialName("refresh_token") val refreshToken: String? = null,
    @SerialName("access_token_ttl_seconds") val accessTokenTtlSeconds: Long? = null,
)
