/*
 * Holds the names of address fields judged invalid and of those judged doubtful; @Parcelize lets
 * it be handed to another screen.
 */
package com.app.tgtg.model.remote.user.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class UserAddressValidationResponse(
    @SerialName("invalid_fields") val invalidFieldsList: List<String>? = null,
    @SerialName("doubtful_fields") val doubtfulFields: List<String>? = null,
) : Parcelable
