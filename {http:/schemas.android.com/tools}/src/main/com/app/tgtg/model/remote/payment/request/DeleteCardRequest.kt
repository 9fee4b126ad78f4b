package com.app.tgtg.model.remote.payment.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeleteCardRequest(
    @SerialName("card_identifier") val cardIdentifier: String? = null,
)
