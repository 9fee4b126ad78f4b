package com.app.tgtg.model.remote.user.requests

import kotlinx.serialization.Serializable

/** The user's diet as answered in the profile or the demographics questions. */
@Serializable
enum class DietaryPreferences(@androidx.annotation.StringRes val res: Int) {
    NONE(com.app.tgtg.R.string.edit_data_dietary_none),
    VEGETARIAN(com.app.tgtg.R.string.generic_preference_vegetarian),
    VEGAN(com.app.tgtg.R.string.generic_preference_vegan),
}
