package app.deeplink

import kotlinx.parcelize.Parcelize

/** Opens Discover with [filter] applied, as the map or the list. */
@Parcelize
data class Flags(val filter: app.discover.FilterPreferences?, val display: String?) : DeepLink() {

    override val path: String
        get() = "discover/filter"

    override fun getRouter(): Function1<*, *> = ActionHandler(13, this)
}
