package com.app.tgtg

import android.view.View
import app.AppPreferences2
import app.serverselector.ServerSelectorFragment
import com.app.tgtg.activities.login.LoginActivity
import com.app.tgtg.model.remote.Server
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** Seven taps on the login logo open the server picker, which lists the environments and switches to one. */
@RunWith(AppTestRunner::class)
class ServerPickerTest {
    private val standIn = StandIn()

    @After
    fun tearDown() = standIn.stop()

    @Test
    fun thePickerSwitchesTheServer() {
        // Set before LoginActivity is built, so the picker reads this URL when it loads the
        // environments.
        AppPreferences2.settings.edit().putString("environmentListUrl", standIn.server.baseUrl + "env/v1/list.json").apply()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val logo = login.findViewById<View>(R.id.logo)
        repeat(7) { logo.performClick() }
        standIn.waitFor("the picker") { login.supportFragmentManager.findFragmentByTag("ServerSelector") != null }
        val picker = login.supportFragmentManager.findFragmentByTag("ServerSelector") as ServerSelectorFragment
        standIn.waitFor("the environments") {
            "stand-in production" in picker.view?.let(::labels).orEmpty()
        }
        click(picker.requireView(), "stand-in production")
        click(picker.requireView(), "Confirm")

        // The same holder whose server StandIn set when it was built; the confirm is expected to
        // replace that server.
        val holder = standIn.graph.serverHolderProvider.get()
        standIn.waitFor("the dismissed picker") { login.supportFragmentManager.findFragmentByTag("ServerSelector") == null }
        assertEquals("stand-in production", holder.server.name)
        // fromJson's result is forced with !!, so a missing or unparsable preference fails the
        // test.
        assertTrue(Server.fromJson(AppPreferences2.settings.getString("currentServer", null))!!.production)
    }
}
