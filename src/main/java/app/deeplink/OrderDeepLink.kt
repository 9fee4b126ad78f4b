/*
 * A parcelable link to one order by its id, under path "order"; its router is ActionHandler kind 7
 * holding this link.
 */
package app.deeplink

import kotlinx.parcelize.Parcelize

/** Opens an order. */
@Parcelize
data class OrderDeepLink(val orderId: String) : DeepLink() {

    override val path: String
        get() = "order"

    override fun getRouter(): Function1<*, *> = ActionHandler(7, this)
}
