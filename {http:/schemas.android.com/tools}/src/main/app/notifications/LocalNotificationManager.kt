package app.notifications

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import app.data2.AppRepository
import com.app.tgtg.model.remote.order.Order

/**
 * The notifications the app posts on its own about the user's orders (pickup reminders), each
 * under [TAG] with an id taken from its order, so they can be taken away again once they no
 * longer apply.
 */
class LocalNotificationManager(
    val context: Context,
    val appRepository: AppRepository,
    val notificationManagerCompat: NotificationManagerCompat,
) {

    /** Takes away the notification of this order, if one is showing. */
    fun cancelNotification(order: Order) {
        notificationManagerCompat.cancel(TAG, notificationId(order))
    }

    /** A collected order needs no more reminders. */
    fun onOrderCollected(order: Order) {
        cancelNotification(order)
    }

    /** Takes away every order notification still showing; push messages stay. */
    fun clearScheduled() {
        val manager = context.getSystemService(NotificationManager::class.java) ?: return
        manager.activeNotifications
            .filter { it.tag == TAG }
            .forEach { notificationManagerCompat.cancel(TAG, it.id) }
    }

    private fun notificationId(order: Order): Int = order.orderId.hashCode()

    companion object {
        const val TAG = "order_notification"
    }
}
