package app.deeplink

import kotlinx.parcelize.Parcelize

/** Opens the main screen with the splash action and [value]. */
@Parcelize
data class SplashDeepLink(val value: String) : DeepLink() {

    override val path: String
        get() = "start"

    override fun getRouter(): Function1<*, *> = ui.bridge.ActionLambda(25, this)
}
