/*
 * A parcelable link that opens the favourites tab under path "favorites"; its router is
 * ActionLambda kind 29 holding this link.
 */
package app.deeplink

import kotlinx.parcelize.Parcelize

/** Opens the favourites tab. */
@Parcelize
data class FavoritesDeepLink(val value: String?) : DeepLink() {

    override val path: String
        get() = "favorites"

    override fun getRouter(): Function1<*, *> = ui.bridge.ActionLambda(29, this)
}
