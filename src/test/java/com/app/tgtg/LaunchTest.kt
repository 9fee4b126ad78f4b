/*
 * Checks where the app's launcher entry routes. The launch intent from the package manager is run
 * through SplashActivity with standIn.nextScreen, and the intent it starts next is judged by its
 * component and extras. Sign-in and server settings are arranged before the launch. One test
 * instead runs StartApp and reads what it prints to standard output.
 */
package com.app.tgtg

import android.content.Intent
import com.app.tgtg.activities.ServerMessageActivity
import com.app.tgtg.activities.login.LoginActivity
import com.app.tgtg.activities.login.SplashActivity
import com.app.tgtg.activities.main.MainActivity
import kotlinx.serialization.json.JsonPrimitive
import launch.StartApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The launcher checks the settings and the session, then routes. */
@RunWith(AppTestRunner::class)
class LaunchTest {
    /**
     * JUnit builds a new instance for each test, so each test starts with a fresh StandIn.
     */
    private val standIn = StandIn()

    @After
    fun tearDown() = standIn.stop()

    /**
     * Asserts that the launcher entry is SplashActivity, then returns the intent that the splash
     * starts.
     */
    private fun launch(): Intent {
        val launcher = standIn.app.packageManager.getLaunchIntentForPackage(standIn.app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launcher.component!!.className)
        return standIn.nextScreen(SplashActivity::class.java, launcher)
    }

    @Test
    fun aSignedInUserLandsOnTheMainScreen() {
        standIn.signIn()
        assertEquals(MainActivity::class.java.name, launch().component!!.className)
    }

    @Test
    fun anyoneElseIsSentToTheLogin() {
        // No one is signed in here, so the splash must send to the login screen with the
        // unauthorized flag set.
        val next = launch()
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("unauthorized", false))
    }

    @Test
    fun aVersionTheSettingsNoLongerSupportIsBlocked() {
        // The settings require a version above the installed one, so the splash must block the
        // app.
        standIn.server.state.appSettings["min_supported_app_version"] = JsonPrimitive("99.0")
        val next = launch()
        assertEquals(ServerMessageActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("BLOCK_APP", false))
    }

    @Test
    fun theStartCommandSignedOutShowsTheLoginScreen() {
        // Marks onboarding as finished in preferences before StartApp runs, since the expected
        // route is straight to the login screen.
        app.AppPreferences2.appsettings.edit().putBoolean("onboardingFinished", true).commit()
        val printed = java.io.ByteArrayOutputStream()
        val out = System.out
        // Swaps System.out to capture what StartApp prints; the finally block restores it even if
        // start throws.
        System.setOut(java.io.PrintStream(printed, true))
        try { StartApp().start() } finally { System.setOut(out) }
        val lines = printed.toString().lines()
        // Each expected text must match a whole printed line, and the failure message lists all
        // the lines.
        assertTrue(lines.toString(), "Started: ${SplashActivity::class.java.name} -> ${LoginActivity::class.java.name}" in lines)
        assertTrue(lines.toString(), "  text: " + standIn.app.getString(R.string.login_with_email) in lines)
    }
}
