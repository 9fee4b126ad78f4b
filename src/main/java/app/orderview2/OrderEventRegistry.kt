package app.orderview2

import com.app.tgtg.activities.orderview.charity.CharityOrderActivity

/**
 * Charity order screens waiting for news about their order: [Subscribers.publish] with an order id
 * makes each subscribed screen showing that order load it again. Callers synchronize on the
 * registry while they subscribe.
 */
class OrderEventRegistry {
    val subscribers = Subscribers()

    class Subscribers {
        private val screens = LinkedHashSet<CharityOrderActivity>()

        @Synchronized
        fun subscribe(screen: CharityOrderActivity) {
            screens.add(screen)
        }

        @Synchronized
        fun unsubscribe(screen: CharityOrderActivity) {
            screens.remove(screen)
        }

        /** Reloads the screens showing [orderId]. */
        @Synchronized
        fun publish(orderId: String?) {
            screens.filter { it.viewModel.getSavedOrderId() == orderId }.forEach { it.reloadOrder() }
        }
    }

    companion object {
        val instance = OrderEventRegistry()
    }
}
