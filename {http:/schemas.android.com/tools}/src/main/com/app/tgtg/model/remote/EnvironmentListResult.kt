package com.app.tgtg.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EnvironmentListResult(
    @SerialName("environments") val environments: List<com.app.tgtg.model.remote.Server>? = null,
)
