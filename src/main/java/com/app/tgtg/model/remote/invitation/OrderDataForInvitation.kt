package com.app.tgtg.model.remote.invitation

import com.app.tgtg.model.remote.brief.BriefStoreInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** What the invitee of a link sees of the order before accepting it: its store. */
@Serializable
data class OrderDataForInvitation(
    @SerialName("store_info") val storeInfo: BriefStoreInfo? = null,
)
