package com.app.tgtg.model.remote.widgets.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * userId is encoded under the key "user_id" and defaults to null.
 */
@Serializable
data class FavouriteWidgetRequest(
    @SerialName("user_id") val userId: String? = null,
) {
    override fun toString(): String = "FavouriteWidgetRequest(userId=$userId)"
}
