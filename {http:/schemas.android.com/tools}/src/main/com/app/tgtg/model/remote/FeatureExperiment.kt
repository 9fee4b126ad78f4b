package com.app.tgtg.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One experiment the backend put the user in, and the variant the user sees.
 */
@Serializable
data class FeatureExperiment(
    @SerialName("name") val name: String? = null,
    @SerialName("variant") val variant: String? = null,
)
