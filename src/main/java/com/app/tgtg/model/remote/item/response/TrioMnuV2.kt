package com.app.tgtg.model.remote.item.response

import com.app.tgtg.model.remote.manufacturer.request.AdapterItemType
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Three product cards side by side in the grouped delivery feed. */
@Parcelize
@Serializable
@SerialName("TRIO")
data class TrioMnuV2(
    @SerialName("left_item")
    val itemLeft: BaseItemMnuV2,
    @SerialName("middle_item")
    val itemMiddle: BaseItemMnuV2,
    @SerialName("right_item")
    val itemRight: BaseItemMnuV2,
    @SerialName("type")
    override val elementType: AdapterItemType?
) : ElementMnuV2()
