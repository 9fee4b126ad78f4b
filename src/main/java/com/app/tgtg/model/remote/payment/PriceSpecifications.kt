/*
 * Parcelable (via @Parcelize) and serializable wrapper around a nullable list of
 * PriceSpecification entries.
 */
package com.app.tgtg.model.remote.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class PriceSpecifications(
    @SerialName("specifications") val specifications: List<com.app.tgtg.model.remote.payment.PriceSpecification>? = null,
) : Parcelable
