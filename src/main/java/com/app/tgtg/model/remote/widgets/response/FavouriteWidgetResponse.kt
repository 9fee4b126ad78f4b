package com.app.tgtg.model.remote.widgets.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The user's favourites for the home-screen widgets, with the server's time and how many favourites there are. */
@Serializable
data class FavouriteWidgetResponse(
    @SerialName("current_time") val currentTime: String? = null,
    @SerialName("no_of_favourites") val noOfFavourites: Int = 0,
    @SerialName("items") val items: List<FavouriteWidgetItem>? = null,
)
