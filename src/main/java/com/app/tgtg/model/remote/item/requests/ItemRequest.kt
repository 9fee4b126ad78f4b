/*
 * Request body with a user id and a search origin. setUserId returns a changed copy and leaves the
 * receiver as it was.
 */
package com.app.tgtg.model.remote.item.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ItemRequest(
    @SerialName("user_id") val userId: String? = null,
    @SerialName("origin") val origin: com.app.tgtg.model.remote.item.LatLngInfo? = null,
) {
    /** The same request for [userId]. */
    fun setUserId(userId: String): ItemRequest = copy(userId = userId)
}
