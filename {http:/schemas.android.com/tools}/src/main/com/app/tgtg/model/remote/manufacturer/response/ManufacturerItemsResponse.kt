package com.app.tgtg.model.remote.manufacturer.response

import com.app.tgtg.model.remote.item.response.ManufacturerItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing key decodes to an empty list, but an explicit null stays null.
 */
@Serializable
data class ManufacturerItemsResponse(@SerialName("manufacturer_items")
                                     var manufacturerItems:List<ManufacturerItem>? = listOf())
