/*
 * Wraps the charity pickup document's URL, read from the "url" key.
 */
package com.app.tgtg.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CharityPickupDocumentResponse(
    @SerialName("url") val charityPickupDocumentUrl: String? = null,
)
