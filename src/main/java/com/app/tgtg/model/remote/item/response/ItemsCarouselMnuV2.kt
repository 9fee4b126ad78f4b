package com.app.tgtg.model.remote.item.response

import com.app.tgtg.model.remote.manufacturer.request.AdapterItemType
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A horizontally scrolled row of product cards in the grouped delivery feed. */
@Parcelize
@Serializable
@SerialName("ITEMS_CAROUSEL")
data class ItemsCarouselMnuV2(
    val items: List<BaseItemMnuV2>? = null,
    @SerialName("type")
    override val elementType: AdapterItemType?
) : ElementMnuV2()
