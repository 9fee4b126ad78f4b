package com.app.tgtg.model.remote.user.requests

import kotlinx.serialization.Serializable

/** The user's diet as answered in the profile or the demographics questions. */
@Serializable
enum class DietaryPreferences {
    NONE,
    VEGETARIAN,
    VEGAN,
}
