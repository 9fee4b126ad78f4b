package com.app.tgtg

import app.AppPreferences2
import app.model.Impression
import java.util.concurrent.TimeUnit
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.app.tgtg.activities.login.SplashActivity
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.orderview.quarario.QuaraRioOrderActivity
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Signed in, the main screen registers this device's push token with the backend, and an order on screen gets
 * its pickup reminder. When the app goes to
 * the background, the day's heartbeat and the impressions seen reach the backend's tracking events.
 */
@RunWith(AppTestRunner::class)
class PushAndTrackingTest {
    private val standIn = StandIn()

    @After
    fun tearDown() = standIn.stop()

    @Test
    fun thePushTokenReachesTheBackend() {
        val session = standIn.signIn()
        standIn.startMain()
        standIn.waitFor("the push token") { standIn.server.state.pushTokens[session.userId] != null }
        val token = standIn.server.state.pushTokens[session.userId]!!
        assertTrue(token.isNotBlank())
        standIn.waitFor("the token remembered") { AppPreferences2.appsettings.getString("pushToken", "") == token }
    }

    @Test
    fun heartbeatAndImpressionsAreSentInTheBackground() {
        standIn.signIn()
        // Robolectric creates the manifest's start-up provider (the process lifecycle) on first access, as the system would at start
        standIn.app.contentResolver.acquireContentProviderClient("${standIn.app.packageName}.androidx-startup")!!.close()
        val launcher = standIn.app.packageManager.getLaunchIntentForPackage(standIn.app.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup()
        var toMain: android.content.Intent? = null
        standIn.waitFor("the main screen") { shadowOf(splash.get()).nextStartedActivity?.also { toMain = it } != null }
        splash.pause().stop()
        val main = Robolectric.buildActivity(MainActivity::class.java, toMain).setup()
        val tracker = standIn.graph.eventTrackerProvider.get()
        tracker.trackImpression(Impression("", "2026-01-01T12:00:00Z", "2026-01-01T13:00:00", "101", "DISCOVER", 3))
        standIn.waitFor("the impression cached") {
            tracker.impressionDao.database.openHelper.readableDatabase.query("SELECT id FROM impressions").use { it.count == 1 }
        }
        // The host's clock starts on the epoch's first day, which the day's heartbeat would count as sent.
        android.os.SystemClock.setCurrentTimeMillis(System.currentTimeMillis() + 2 * 86_400_000L)
        main.pause().stop()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        fun types() = standIn.server.state.trackingEvents.map { it.event["event_type"]?.jsonPrimitive?.content }
        standIn.waitFor("the tracking events") { "HEARTBEAT" in types() && "IMPRESSIONS" in types() }
        standIn.waitFor("the sent impression gone") {
            tracker.impressionDao.database.openHelper.readableDatabase.query("SELECT id FROM impressions").use { it.count == 0 }
        }
        assertEquals(1, types().count { it == "IMPRESSIONS" })
    }

    /** A reminder scheduled before the app restarted is still taken away by the restarted app. */
    @Test
    fun aRestartedAppStillTakesAwayTheReminders() {
        orderBeforeItsPickup()
        val alarms = shadowOf(standIn.app.getSystemService(AlarmManager::class.java))
        standIn.waitFor("the reminder") { alarms.scheduledAlarms.isNotEmpty() }
        // The restarted app has a new manager, as its process builds it.
        app.notifications.LocalNotificationManager(standIn.app, standIn.graph.appRepositoryProvider.get() as app.data2.AppRepository,
            androidx.core.app.NotificationManagerCompat.from(standIn.app)).clearScheduled()
        assertTrue(alarms.scheduledAlarms.isEmpty())
    }

    /** Signed in, an order's screen, opened before its pickup window on a day the device and the stand-in agree on. */
    private fun orderBeforeItsPickup(): Pair<QuaraRioOrderActivity, backend.Order> {
        // The device and the stand-in agree on the time: tomorrow at noon in the stores' time zone
        val noon = Instant.ofEpochMilli(System.currentTimeMillis()).truncatedTo(ChronoUnit.DAYS).plus(Duration.ofHours(35))
        standIn.server.state.clock = Clock.fixed(noon, ZoneOffset.UTC)
        android.os.SystemClock.setCurrentTimeMillis(noon.toEpochMilli())
        val order = standIn.server.state.addOrder(standIn.signIn().userId, "2001")!!
        return Robolectric.buildActivity(QuaraRioOrderActivity::class.java,
            Intent(standIn.app, QuaraRioOrderActivity::class.java).putExtra("ORDERID", order.orderId)).setup().get() to order
    }

    @Test
    fun anOrderWithAPickupWindowRemindsWhenItOpensUntilCancelled() {
        val (screen, order) = orderBeforeItsPickup()
        val state = standIn.server.state
        val alarms = shadowOf(standIn.app.getSystemService(AlarmManager::class.java))
        standIn.waitFor("the reminder") { alarms.scheduledAlarms.isNotEmpty() }
        val alarm = alarms.scheduledAlarms.single()
        assertEquals(order.pickupStart.toEpochMilli().toDouble(), alarm.triggerAtTime.toDouble(), 5_000.0)
        val notifications = shadowOf(standIn.app.getSystemService(NotificationManager::class.java))
        assertEquals(0, notifications.allNotifications.size)
        alarms.fireAlarm(alarm)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val reminder = notifications.allNotifications.single()
        assertEquals(state.stores.getValue("1001").name, reminder.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(order.orderId, shadowOf(reminder.contentIntent).savedIntent.getStringExtra("ORDERID"))

        // Cancelled on screen, the order's reminder goes
        val cancel = screen.getString(R.string.cancel_order_popup_positive_btn)
        standIn.waitFor("the cancel action") { cancel in labels(screen.window.decorView) }
        click(screen.window.decorView, cancel)
        standIn.waitFor("the confirmation") { ShadowDialog.getLatestDialog()?.isShowing == true }
        click(ShadowDialog.getLatestDialog().window!!.decorView, cancel)
        standIn.waitFor("the reminder taken away") { notifications.allNotifications.isEmpty() && alarms.scheduledAlarms.isEmpty() }
    }
}
