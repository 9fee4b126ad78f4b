package com.app.tgtg

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.AppSingletonProvider
import backend.BackendServer
import com.app.tgtg.model.remote.Server
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Test helper: the app with its server setting pointed at the backend stand-in on this machine. */
class StandIn {
    val server: BackendServer = BackendServer.start()
    val app: MainApplication = ApplicationProvider.getApplicationContext()
    val graph = app.generatedComponent() as AppSingletonProvider

    init {
        graph.serverHolderProvider.get().server = Server("stand-in", server.baseUrl)
    }

    fun stop() = server.stop()

    fun signIn(email: String = "ann@example.com", ttlSeconds: Long = 3600): backend.Session {
        val user = server.state.addUser(email)
        val session = server.state.addSession(user.userId)
        runBlocking { graph.authTokensProvider.get().saveTokens(session.accessToken, session.refreshToken, ttlSeconds) }
        return session
    }

    fun waitFor(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Starts [type] with [intent] and waits until it starts the next screen; returns that intent. */
    fun <T : Activity> nextScreen(type: Class<T>, intent: Intent = Intent(app, type)): Intent {
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        var next: Intent? = null
        waitFor("the next screen after ${type.simpleName}") {
            next = shadowOf(activity).nextStartedActivity
            next != null
        }
        return next!!
    }
}
