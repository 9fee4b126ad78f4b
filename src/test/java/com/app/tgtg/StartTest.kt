package com.app.tgtg

import android.os.Looper
import androidx.activity.ComponentActivity
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The app's start: the application, its object graph, the session kept valid against the backend. */
@RunWith(AppTestRunner::class)
class StartTest {
    private val standIn = StandIn()
    private val server = standIn.server
    private val app = standIn.app
    private val graph = standIn.graph

    @After
    fun tearDown() = standIn.stop()

    @Test
    fun goingToTheBackgroundChecksTheSessionWithTheBackend() {
        // The application's component must be the very graph object the test reads providers from;
        // otherwise the checks below would look at a different graph.
        assertSame(graph, app.generatedComponent())
        // A session of 3600 seconds, so its token is still valid when the check runs.
        standIn.signIn(ttlSeconds = 3600)
        // Robolectric creates the manifest's start-up provider on first access, as the system would at start
        app.contentResolver.acquireContentProviderClient("${app.packageName}.androidx-startup")!!.close()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        // Pausing and stopping the only activity sends the app to the background; idling the main
        // looper for a second then runs what was posted for that moment.
        activity.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        // Waits until some recorded onStartup call has a non-zero status, then requires exactly
        // one such call, answered with 200.
        standIn.waitFor("the session check") { server.recorded("api/app/v1/onStartup").any { it.status != 0 } }
        assertEquals(200, server.recorded("api/app/v1/onStartup").single().status)
    }

    @Test
    fun anErrorTheAppLogsReachesTheCrashReporter() {
        val reporter = com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance()
        val refused = IllegalStateException("refused")
        val slow = IllegalStateException("slow")
        // Only the error call must reach the reporter. Identity (===) checks make sure it is these
        // exact exception objects, so an equal exception from elsewhere does not count.
        logging.Logger2.logger.warn(slow, "Heartbeat not sent")
        logging.Logger2.logger.error("API error", refused)
        assertTrue(reporter.exceptions.any { it === refused })
        assertFalse(reporter.exceptions.any { it === slow })
    }

    @Test
    fun anExpiredAccessTokenIsRefreshedBeforeTheRequest() {
        // A lifetime of -60 seconds gives a token that expired a minute ago.
        val session = standIn.signIn(ttlSeconds = -60)
        // runBlocking returns only when sync has finished, so the recorded calls can be checked at
        // once without waitFor.
        runBlocking { graph.workManagerProvider.get().sync() }
        assertEquals(1, server.recorded("api/auth/v4/token/refresh").size)
        val userCall = server.recorded("api/user/v2/").single()
        assertEquals(200, userCall.status)
        // If the expired token were still in the user call's header, the request would not have
        // used the refreshed one.
        assertFalse(userCall.headers["Authorization"].toString().contains(session.accessToken))
        assertTrue(graph.authTokensProvider.get().hasValidTokens())
    }

    @Test
    fun aRefusedSessionSignsTheUserOut() {
        val session = standIn.signIn(ttlSeconds = 3600)
        val users = graph.workManagerProvider.get()
        // A first sync while the session is valid loads the user, so there is a signed-in user to
        // lose.
        runBlocking { users.sync() }
        assertEquals("ann@example.com", users.currentUser().email)
        server.state.endSession(session.accessToken)
        // With the session ended on the server, this sync is expected to fail; runCatching drops
        // the failure because only its effect is checked.
        runCatching { runBlocking { users.sync() } }
        // The sign-out can complete after sync throws, hence waiting for the user id to become
        // null.
        standIn.waitFor("the sign-out") { users.currentUser().userId == null }
        assertFalse(graph.authTokensProvider.get().hasValidTokens())
    }
}
