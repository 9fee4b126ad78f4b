package app.deeplink

import kotlinx.parcelize.Parcelize

/** An invitation to share an order, by its external id; also kept at start to accept it later. */
@Parcelize
data class InvitationDeepLink(val externalId: String) : DeepLink() {

    override val path: String
        get() = "invitation"

    override fun getRouter(): Function1<*, *> = ActionHandler(3, this)
}
