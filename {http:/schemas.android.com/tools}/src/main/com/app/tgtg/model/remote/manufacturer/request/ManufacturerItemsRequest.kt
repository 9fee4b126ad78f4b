package com.app.tgtg.model.remote.manufacturer.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * countryId defaults to null and is left out of the JSON unless encodeDefaults is set. page keeps
 * its property name as its key.
 */
@Serializable
data class ManufacturerItemsRequest(
    @SerialName("country_id") val countryId: String? = null,
    @SerialName("page_size") val pageSize: Int,
    val page: Int
)
