package com.app.tgtg.model.remote.user.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The answer to an e-mail login: WAIT (a code was mailed, poll with pollingId), PARTNER (log in on
 * the partner's page at partnerUrl) or TERMS (no account yet: accept the terms to sign up).
 */
@Serializable
data class EmailAuthenticateResponse(
    @SerialName("state") val state: EmailAuthenticateState? = null,
    @SerialName("polling_id") val pollingId: String? = null,
    @SerialName("partner_url") val partnerUrl: String? = null,
)

@Serializable
enum class EmailAuthenticateState { WAIT, PARTNER, TERMS }
