/*
 * Holds a payment id, payload and provider from JSON, each nullable so callers must check before
 * use, and Parcelable for passing between components.
 */
package com.app.tgtg.model.remote.payment

import android.os.Parcelable
import com.app.tgtg.model.remote.order.response.PaymentProvider
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class ThreeDSecureObject(
    val paymentId: String?,
    val payload: String?,
    val provider: PaymentProvider?
) : Parcelable
