package com.app.tgtg.model.remote.user.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EmailSignupResponse(
    @SerialName("login_response") val loginResponse: com.app.tgtg.model.remote.user.response.LoginResponse? = null,
)
