package com.app.tgtg.model.remote.user.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** How one address field is asked for in the user's country; handed to the form under its field name. */
@Serializable
@Parcelize
data class AddressFieldSpec(
    @SerialName("field_name") val fieldName: AddressField? = null,
) : Parcelable
