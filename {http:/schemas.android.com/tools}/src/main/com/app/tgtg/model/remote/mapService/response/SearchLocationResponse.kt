package com.app.tgtg.model.remote.mapService.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SearchLocationResponse(
    @SerialName("results") val results: List<com.app.tgtg.model.remote.mapService.response.ReverseLookupResponse>? = null,
)
