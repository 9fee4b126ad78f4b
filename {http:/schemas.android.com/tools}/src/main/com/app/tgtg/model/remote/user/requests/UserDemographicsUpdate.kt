package com.app.tgtg.model.remote.user.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One step of the demographics questions sent to the backend: the answered fields, or the
 * matching *Skipped flag when the user skipped that question, or [dismissed] when the user
 * closed the questions. Unset fields stay null and are left out of the request.
 */
@Serializable
data class UserDemographicsUpdate(
    @SerialName("user_id") val userId: String? = null,
    @SerialName("birth_date") val birthDate: String? = null,
    @SerialName("birth_date_skipped") val birthDateSkipped: Boolean? = null,
    @SerialName("gender") val gender: UserGender? = null,
    @SerialName("gender_skipped") val genderSkipped: Boolean? = null,
    @SerialName("dietary_preference") val dietary: DietaryPreferences? = null,
    @SerialName("dietary_preference_skipped") val dietarySkipped: Boolean? = null,
    @SerialName("income") val income: String? = null,
    @SerialName("income_skipped") val incomeSkipped: Boolean? = null,
    @SerialName("education") val education: String? = null,
    @SerialName("education_skipped") val educationSkipped: Boolean? = null,
    @SerialName("dismissed") val dismissed: Boolean? = null,
) {
    /** The dismissal of the questions, as the main screen names it. */
    constructor(userId: String?, didDismiss: Boolean) : this(userId = userId, dismissed = didDismiss)
}
