package app.deeplink

import kotlinx.parcelize.Parcelize

/** Opens contact us on a bad-order complaint. */
@Parcelize
data class ContactUsEmptyDeepLink(val value: String) : DeepLink() {

    override val path: String
        get() = "contact/order"

    override fun getRouter(): Function1<*, *> = ui.bridge.ActionLambda(27, this)
}
