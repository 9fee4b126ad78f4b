package com.app.tgtg.model.remote.item.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ListItemResponse(
    @SerialName("items") val items: List<com.app.tgtg.model.remote.item.response.BasicItem> = emptyList(),
)
