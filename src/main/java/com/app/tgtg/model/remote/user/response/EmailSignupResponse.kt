package com.app.tgtg.model.remote.user.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The answer to an e-mail sign-up: AUTHENTICATED with the tokens in loginResponse, or WAIT when the
 * e-mail must first be confirmed with the mailed code (poll with pollingId).
 */
@Serializable
data class EmailSignupResponse(
    @SerialName("state") val state: SignupState? = null,
    @SerialName("polling_id") val pollingId: String? = null,
    @SerialName("login_response") val loginResponse: com.app.tgtg.model.remote.user.response.LoginResponse? = null,
)

@Serializable
enum class SignupState { AUTHENTICATED, WAIT }
