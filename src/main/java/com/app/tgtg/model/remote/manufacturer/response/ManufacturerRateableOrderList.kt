package com.app.tgtg.model.remote.manufacturer.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The delivered orders still waiting for a rating, as kept on the device between visits. */
@Serializable
data class ManufacturerRateableOrderList(
    @SerialName("manufacturer_ratable_order_list")
    val manufacturerRatableOrderList: List<ManufacturerRateableOrder>? = null
)
