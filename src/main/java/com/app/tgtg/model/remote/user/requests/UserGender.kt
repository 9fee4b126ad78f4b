package com.app.tgtg.model.remote.user.requests

import kotlinx.serialization.Serializable

/** The user's gender as answered in the profile or the demographics questions. */
@Serializable
enum class UserGender(@androidx.annotation.StringRes val res: Int) {
    FEMALE(com.app.tgtg.R.string.edit_data_gender_female),
    MALE(com.app.tgtg.R.string.edit_data_gender_male),
    OTHER(com.app.tgtg.R.string.edit_data_gender_other),
}
