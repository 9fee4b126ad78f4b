/*
 * Reads the Me page data: impact totals, shower and coffee equivalents, bag count and money saved.
 * userImpactResponse defaults to an empty UserImpactResponse, so a missing key still gives an
 * object.
 */
package com.app.tgtg.model.remote.user.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MePageResponse(
    @SerialName("user_impact_response") val userImpactResponse: com.app.tgtg.model.remote.user.response.UserImpactResponse = UserImpactResponse(),
    @SerialName("drano_nia") val dranoNia: com.app.tgtg.model.remote.user.response.DranoNiaResponse? = null,
    @SerialName("magic_bag_count") val magicBagCount: Int? = null,
    @SerialName("money_saved") val moneySaved: com.app.tgtg.model.remote.payment.Price? = null,
)
