package app.deeplink

import kotlinx.parcelize.Parcelize

/** Opens one flash-sale item; [display] picks its layout. */
@Parcelize
data class ManufacturerItemDeepLink(val itemId: String, val display: String?) : DeepLink() {

    override val path: String
        get() = "flashsales/item"

    override fun getRouter(): Function1<*, *> = ActionHandler(1, this)
}
