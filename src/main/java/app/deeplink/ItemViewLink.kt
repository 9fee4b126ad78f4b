package app.deeplink

import kotlinx.parcelize.Parcelize

/** Opens an item; [source] "widget" marks a home-screen widget start. */
@Parcelize
data class ItemViewLink(val itemId: String, val source: String?, val display: String?) : DeepLink() {

    override val path: String
        get() = "item"

    override fun getRouter(): Function1<*, *> = ActionHandler(5, this)
}
