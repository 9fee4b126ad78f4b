package app.deeplink

import kotlinx.parcelize.Parcelize

/** Opens the flash-sale list filtered by [filter]. */
@Parcelize
data class SeltaRiaBundle(val filter: String) : DeepLink() {

    override val path: String
        get() = "flashsales"

    override fun getRouter(): Function1<*, *> = ActionHandler(0, this)
}
