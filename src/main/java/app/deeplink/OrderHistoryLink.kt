package app.deeplink

import kotlinx.parcelize.Parcelize

/** Opens an order's rating, or the order list without an id. */
@Parcelize
data class OrderHistoryLink(val orderId: String?) : DeepLink() {

    override val path: String
        get() = "orders"

    override fun getRouter(): Function1<*, *> = ActionHandler(9, this)
}
