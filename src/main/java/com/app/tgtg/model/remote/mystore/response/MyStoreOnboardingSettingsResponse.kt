package com.app.tgtg.model.remote.mystore.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MyStoreOnboardingSettingsResponse(
    @SerialName("enabled") val enabled: Boolean? = null,
    @SerialName("url") val url: String? = null,
) {
    /** The onboarding page's url, as the compiled sign-up screen (app.ui.screens.ScreenContent kind 20) reads it. */
    val myStoreOnboardingUrl: String? get() = url
}
