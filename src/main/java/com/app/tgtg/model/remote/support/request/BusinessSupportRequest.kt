package com.app.tgtg.model.remote.support.request

import app.support.PriceUnit
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The business contact form: a subject and its text, the topic picked, and who sends it. */
@Serializable
data class BusinessSupportRequest(
    @SerialName("subject") val subject: String? = null,
    @SerialName("content") val content: String? = null,
    @SerialName("contact_orgs") val contactOrgs: PriceUnit? = null,
    @SerialName("user_id") val userId: String? = null,
)
