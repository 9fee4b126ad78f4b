/*
 * Models one priced payment line, decoded from JSON with its line_type parsed by
 * LineTypeSerializer, and Parcelable so it can pass between Android components.
 */
package com.app.tgtg.model.remote.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class SpecificationLine(
    val amount: Price,
    @SerialName("line_type")
    @Serializable(with = LineTypeSerializer::class) val lineType: LineType,
) : Parcelable
