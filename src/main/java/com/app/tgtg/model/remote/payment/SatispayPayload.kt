package com.app.tgtg.model.remote.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** What the backend returns for a Satispay payment: the payment to wait for and its redirect link. */
@Serializable
@Parcelize
data class SatispayPayload(
    @SerialName("payment_id") val paymentId: String? = null,
    @SerialName("redirect_url") val redirectUrl: String? = null,
) : Parcelable
