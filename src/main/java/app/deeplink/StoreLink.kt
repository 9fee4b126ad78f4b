/*
 * A parcelable link to one store page by its id, under path "store"; its router is ActionHandler
 * kind 12 holding this link.
 */
package app.deeplink

import kotlinx.parcelize.Parcelize

/** Opens a store page. */
@Parcelize
data class StoreLink(val storeId: String) : DeepLink() {

    override val path: String
        get() = "store"

    override fun getRouter(): Function1<*, *> = ActionHandler(12, this)
}
