package com.app.tgtg.model.remote.item.response

import com.app.tgtg.model.remote.manufacturer.request.AdapterItemType
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A single product card of the grouped delivery feed. */
@Parcelize
@Serializable
@SerialName("ITEM")
data class ItemMnuV2(
    val item: BaseItemMnuV2,
    @SerialName("type")
    override val elementType: AdapterItemType?
) : ElementMnuV2()
