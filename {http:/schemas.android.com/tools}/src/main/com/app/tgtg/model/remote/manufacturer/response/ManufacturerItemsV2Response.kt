package com.app.tgtg.model.remote.manufacturer.response

import android.os.Parcelable
import com.app.tgtg.model.remote.item.response.GroupMnuV2
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * "groups" has no default, so JSON without that key fails decoding.
 */
@Parcelize
@Serializable
data class ManufacturerItemsV2Response(
    val groups: List<GroupMnuV2>
): Parcelable
