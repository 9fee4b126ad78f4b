package app.deeplink

import kotlinx.parcelize.Parcelize

/** Opens Discover as the map ([display] "map") or the list. */
@Parcelize
data class ListOrMap(val display: String?) : DeepLink() {

    override val path: String
        get() = "discover"

    override fun getRouter(): Function1<*, *> = ActionHandler(6, this)
}
