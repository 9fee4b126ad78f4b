package com.app.tgtg.model.remote.user.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DranoNiaResponse(
    @SerialName("hot_shower_minutes") val hotShowerMinutes: Double? = null,
    @SerialName("cups_of_coffee") val cupsOfCoffee: Double? = null,
)
