package com.app.tgtg.model.remote.user.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserDemographicsUpdate(
    @SerialName("question") val question: String? = null,
    @SerialName("skipped") val skipped: Boolean? = null,
    @SerialName("answers") val answers: List<String>? = null,
)
