package app.deeplink

import kotlinx.parcelize.Parcelize

/** Opens the hidden stores screen, optionally unlocking [code]. */
@Parcelize
data class ManufacturerLink(val code: String?) : DeepLink() {

    override val path: String
        get() = "me/hiddenstores"

    override fun getRouter(): Function1<*, *> = ActionHandler(14, this)
}
