package com.app.tgtg

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import app.di.AppSingletonProvider
import backend.BackendServer
import com.app.tgtg.model.remote.Server
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The app's start (J01): the application, its object graph, the session kept valid against the backend. */
@RunWith(AppTestRunner::class)
class StartTest {
    private lateinit var server: BackendServer
    private lateinit var app: MainApplication
    private lateinit var graph: AppSingletonProvider

    @Before
    fun setUp() {
        server = BackendServer.start()
        app = ApplicationProvider.getApplicationContext()
        graph = app.generatedComponent() as AppSingletonProvider
        graph.serverHolderProvider.get().server = Server("stand-in", server.baseUrl)
    }

    @After
    fun tearDown() = server.stop()

    private fun signIn(ttlSeconds: Long): backend.Session {
        val user = server.state.addUser("ann@example.com")
        val session = server.state.addSession(user.userId)
        runBlocking { graph.authTokensProvider.get().saveTokens(session.accessToken, session.refreshToken, ttlSeconds) }
        return session
    }

    private fun waitFor(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!check()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun goingToTheBackgroundChecksTheSessionWithTheBackend() {
        assertSame(graph, app.generatedComponent())
        signIn(3600)
        // Robolectric creates the manifest's start-up provider on first access, as the system would at start
        app.contentResolver.acquireContentProviderClient("${app.packageName}.androidx-startup")!!.close()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        activity.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        waitFor("the session check") { server.recorded("api/app/v1/onStartup").any { it.status != 0 } }
        assertEquals(200, server.recorded("api/app/v1/onStartup").single().status)
    }

    @Test
    fun anExpiredAccessTokenIsRefreshedBeforeTheRequest() {
        val session = signIn(-60)
        runBlocking { graph.workManagerProvider.get().sync() }
        assertEquals(1, server.recorded("api/auth/v4/token/refresh").size)
        val userCall = server.recorded("api/user/v2/").single()
        assertEquals(200, userCall.status)
        assertFalse(userCall.headers["Authorization"].toString().contains(session.accessToken))
        assertTrue(graph.authTokensProvider.get().hasValidTokens())
    }

    @Test
    fun aRefusedSessionSignsTheUserOut() {
        val session = signIn(3600)
        val users = graph.workManagerProvider.get()
        runBlocking { users.sync() }
        assertEquals("ann@example.com", users.currentUser().email)
        server.state.endSession(session.accessToken)
        runCatching { runBlocking { users.sync() } }
        waitFor("the sign-out") { users.currentUser().userId == null }
        assertFalse(graph.authTokensProvider.get().hasValidTokens())
    }
}
