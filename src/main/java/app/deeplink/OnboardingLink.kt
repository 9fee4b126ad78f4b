package app.deeplink

import kotlinx.parcelize.Parcelize

/** Opens the main screen, with or without the onboarding. */
@Parcelize
data class OnboardingLink(val showOnboarding: Boolean) : DeepLink() {

    override val path: String
        get() = "home"

    override fun getRouter(): Function1<*, *> = ActionHandler(2, this)
}
