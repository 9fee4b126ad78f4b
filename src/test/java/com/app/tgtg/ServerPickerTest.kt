package com.app.tgtg

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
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

/** J40: seven taps on the login logo open the server picker, which lists the environments and switches to one. */
@RunWith(AppTestRunner::class)
class ServerPickerTest {
    private val standIn = StandIn()

    @After
    fun tearDown() = standIn.stop()

    private fun nodes(picker: ServerSelectorFragment): List<SemanticsNode> {
        val root = (picker.view as? ComposeView)?.getChildAt(0) as? ViewRootForTest ?: return emptyList()
        return root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
    }

    private fun click(picker: ServerSelectorFragment, label: String) {
        val node = nodes(picker).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } }
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun thePickerSwitchesTheServer() {
        AppPreferences2.settings.edit().putString("environmentListUrl", standIn.server.baseUrl + "env/v1/list.json").apply()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val logo = login.findViewById<View>(R.id.logo)
        repeat(7) { logo.performClick() }
        standIn.waitFor("the picker") { login.supportFragmentManager.findFragmentByTag("ServerSelector") != null }
        val picker = login.supportFragmentManager.findFragmentByTag("ServerSelector") as ServerSelectorFragment
        standIn.waitFor("the environments") {
            nodes(picker).any { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "stand-in production" } }
        }
        click(picker, "stand-in production")
        click(picker, "Confirm")

        val holder = standIn.graph.serverHolderProvider.get()
        standIn.waitFor("the dismissed picker") { login.supportFragmentManager.findFragmentByTag("ServerSelector") == null }
        assertEquals("stand-in production", holder.server.name)
        assertTrue(Server.fromJson(AppPreferences2.settings.getString("currentServer", null))!!.production)
    }
}
