package com.app.tgtg.model.remote.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The icons the backend sends for a payment method, in a small (list row) and a large size. */
@Serializable
@Parcelize
data class PaymentMethodIcons(
    @SerialName("small_icons") val smallIcons: List<PaymentMethodIcon>? = null,
    @SerialName("large_icons") val largeIcons: List<PaymentMethodIcon>? = null,
) : Parcelable

/** One icon image of a payment method. */
@Serializable
@Parcelize
data class PaymentMethodIcon(
    @SerialName("url") val url: String? = null,
) : Parcelable
