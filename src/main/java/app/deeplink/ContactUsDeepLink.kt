package app.deeplink

import kotlinx.parcelize.Parcelize

/** Opens contact us; a non-empty [value] presets a missed-collection complaint. */
@Parcelize
data class ContactUsDeepLink(val value: String) : DeepLink() {

    override val path: String
        get() = "contact"

    override fun getRouter(): Function1<*, *> = ui.bridge.ActionLambda(26, this)
}
