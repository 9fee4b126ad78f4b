package com.app.tgtg.model.remote.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class PriceSpecification(
    @SerialName("quantity") val quantity: Int? = null,
    @SerialName("total") val total: com.app.tgtg.model.remote.payment.Price? = null,
    /** The parts of the total (subtotal, fees, taxes) in the order they are shown. */
    @SerialName("specification_lines") val specificationLines: List<SpecificationLine> = emptyList(),
) : Parcelable
