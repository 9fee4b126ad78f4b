package app.deeplink

import kotlinx.parcelize.Parcelize

/** Opens the shared order of an accepted invitation. */
@Parcelize
data class BundleLink(val invitationId: String) : DeepLink() {

    override val path: String
        get() = "invitation/order"

    override fun getRouter(): Function1<*, *> = ActionHandler(4, this)
}
