package com.app.tgtg.model.remote.user.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Parsed from JSON, and Parcelable, so it can go in Bundles.
 */
@Serializable
@Parcelize
data class DranoNiaHotShower(
    @SerialName(value = "value_minute") var valueMinute: Int,
    @SerialName(value = "value_hour") var valueHour: Int
) : Parcelable
