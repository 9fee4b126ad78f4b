package com.app.tgtg.model.remote.user.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Where the user's e-mail address stands: [status] is VERIFY_CURRENT_EMAIL, VERIFY_EMAIL_CHANGE (a change to
 * [pendingEmail] waits for its link) or EMAIL_VERIFIED.
 */
@Serializable
data class EmailStatusResponse(
    @SerialName("current_email") val currentEmail: String? = null,
    @SerialName("pending_email") val pendingEmail: String? = null,
    @SerialName("status") val status: String? = null,
)
