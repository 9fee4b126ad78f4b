package com.app.tgtg.model.remote.item.response

import com.app.tgtg.model.remote.manufacturer.request.AdapterItemType
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * "DUO" selects this ElementMnuV2 subclass when decoding; both items are required, while
 * elementType may be null.
 */
@Parcelize
@Serializable
@SerialName("DUO")
data class DuoMnuV2(
    @SerialName("left_item")
    val itemLeft: BaseItemMnuV2,
    @SerialName("right_item")
    val itemRight: BaseItemMnuV2,
    @SerialName("type")
    override val elementType: AdapterItemType?
) : ElementMnuV2()
