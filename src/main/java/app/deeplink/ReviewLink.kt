package app.deeplink

import kotlinx.parcelize.Parcelize

/** Opens an order on its rating. */
@Parcelize
data class ReviewLink(val orderId: String) : DeepLink() {

    override val path: String
        get() = "order/rate"

    override fun getRouter(): Function1<*, *> = ActionHandler(8, this)
}
