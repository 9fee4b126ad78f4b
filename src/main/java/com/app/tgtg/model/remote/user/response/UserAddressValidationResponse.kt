package com.app.tgtg.model.remote.user.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class UserAddressValidationResponse(
    @SerialName("valid") val valid: Boolean? = null,
    @SerialName("errors") val errors: List<String>? = null,
) : Parcelable
