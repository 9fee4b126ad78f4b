package com.app.tgtg.model.remote.mapService.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReverseLookupResponse(
    @SerialName("name") val name: String? = null,
    @SerialName("location") val location: com.app.tgtg.model.remote.mapService.GeoLocation? = null,
)
