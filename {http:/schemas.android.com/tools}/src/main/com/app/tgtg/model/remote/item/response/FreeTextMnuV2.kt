package com.app.tgtg.model.remote.item.response

import com.app.tgtg.model.remote.manufacturer.request.AdapterItemType
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An element whose class discriminator value is "FREE_TEXT" decodes into this class.
 */
@Parcelize
@Serializable
@SerialName("FREE_TEXT")
data class FreeTextMnuV2(
    val text: String?,
    @SerialName("type")
    override val elementType: AdapterItemType?,
): ElementMnuV2()
