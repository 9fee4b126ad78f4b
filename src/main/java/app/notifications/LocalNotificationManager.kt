package app.notifications

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.data2.AppRepository
import com.app.tgtg.R
import com.app.tgtg.activities.orderview.quarario.QuaraRioOrderActivity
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

    private val store = context.getSharedPreferences(CHANNEL, Context.MODE_PRIVATE)

    /** Order ids whose reminder is still to come, kept over a restart of the app. */
    private var scheduled: Set<String>
        get() = store.getStringSet(CHANNEL, null).orEmpty().toSet()
        set(value) = store.edit().putStringSet(CHANNEL, value).apply()

    /**
     * Reminds the user when the order's pickup window opens, [timeUntilPickup] ms from now: an alarm
     * posts the reminder then, even when the app is closed. A window already open gets none.
     */
    fun schedulePickupReminder(order: Order, timeUntilPickup: Long) {
        if (timeUntilPickup <= 0) return
        val alarms = context.getSystemService(AlarmManager::class.java) ?: return
        alarms.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + timeUntilPickup, reminder(order.orderId, order.storeName))
        scheduled += order.orderId
    }

    /** Takes away the notification of this order, if one is showing, and its reminder still to come. */
    fun cancelNotification(order: Order) {
        notificationManagerCompat.cancel(TAG, notificationId(order))
        cancelReminder(order.orderId)
    }

    /** A collected order needs no more reminders. */
    fun onOrderCollected(order: Order) {
        cancelNotification(order)
    }

    /** Takes away every order notification still showing or still to come; push messages stay. */
    fun clearScheduled() {
        scheduled.toList().forEach(::cancelReminder)
        val manager = context.getSystemService(NotificationManager::class.java) ?: return
        manager.activeNotifications
            .filter { it.tag == TAG }
            .forEach { notificationManagerCompat.cancel(TAG, it.id) }
    }

    private fun cancelReminder(orderId: String) {
        context.getSystemService(AlarmManager::class.java)?.cancel(reminder(orderId, null))
        scheduled -= orderId
    }

    private fun reminder(orderId: String, storeName: String?): PendingIntent = PendingIntent.getBroadcast(
        context,
        orderId.hashCode(),
        Intent(context, PickupReminderReceiver::class.java).setAction(ACTION_REMIND)
            .putExtra(ORDER_ID, orderId).putExtra(STORE_NAME, storeName),
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )

    private fun notificationId(order: Order): Int = order.orderId.hashCode()

    companion object {
        const val TAG = "order_notification"
        const val CHANNEL = "order_reminders"
        const val ACTION_REMIND = "com.app.tgtg.PICKUP_REMINDER"
        const val ORDER_ID = "ORDERID"
        const val STORE_NAME = "storeName"
    }
}

/** Posts an order's pickup reminder when its alarm goes off; a tap opens the order. */
class PickupReminderReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val orderId = intent.getStringExtra(LocalNotificationManager.ORDER_ID) ?: return
        val manager = NotificationManagerCompat.from(context)
        manager.createNotificationChannel(
            NotificationChannelCompat.Builder(LocalNotificationManager.CHANNEL, NotificationManagerCompat.IMPORTANCE_HIGH)
                .setName(context.getString(R.string.pickup_reminder_channel)).build()
        )
        val open = PendingIntent.getActivity(
            context,
            orderId.hashCode(),
            Intent(context, QuaraRioOrderActivity::class.java).putExtra(LocalNotificationManager.ORDER_ID, orderId),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(context, LocalNotificationManager.CHANNEL)
            .setSmallIcon(R.drawable.gfx_notification_icon)
            .setContentTitle(intent.getStringExtra(LocalNotificationManager.STORE_NAME) ?: context.getString(R.string.pickup_reminder_title))
            .setContentText(context.getString(R.string.pickup_reminder_text))
            .setContentIntent(open)
            .setAutoCancel(true)
            .build()
        manager.notify(LocalNotificationManager.TAG, orderId.hashCode(), notification)
    }
}
