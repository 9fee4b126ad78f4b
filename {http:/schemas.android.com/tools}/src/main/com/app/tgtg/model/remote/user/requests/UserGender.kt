package com.app.tgtg.model.remote.user.requests

import kotlinx.serialization.Serializable

/** The user's gender as answered in the profile or the demographics questions. */
@Serializable
enum class UserGender {
    FEMALE,
    MALE,
    OTHER,
}
