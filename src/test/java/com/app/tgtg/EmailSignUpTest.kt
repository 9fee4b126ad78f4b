/*
 * Drives e-mail sign-up, the mailed-code check and log-out through Robolectric-built activities,
 * checking both the screens and the server state held by `standIn`. `codeScreen` walks the sign-up
 * path: it fills and submits the e-mail screen, then the terms screen, and builds each next
 * activity from the intent the previous one started. Robolectric only records started intents and
 * does not launch them, so each hop is waited for and captured before the next screen is built.
 * Every test gets its own `standIn`, stopped after the test.
 */
package com.app.tgtg

import android.content.Intent
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import com.app.tgtg.activities.login.email.EmailAccessActivity
import com.app.tgtg.activities.login.email.EmailCodeAccessActivity
import com.app.tgtg.activities.login.terms.TermsAccessActivity
import com.app.tgtg.activities.login.LoginActivity
import com.app.tgtg.activities.tabmepage.settings.SettingsActivity
import com.app.tgtg.activities.login.optin.OptInActivity
import app.optin.OptInContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Sign up with an e-mail, accept the terms, enter the mailed code; log out. */
@RunWith(AppTestRunner::class)
class EmailSignUpTest {
    private val standIn = StandIn()
    /**
     * The address typed into the e-mail screen, and also the key for looking up the issued code
     * and the created user in the server state.
     */
    private val email = "new@example.com"

    @After
    fun tearDown() = standIn.stop()

    /**
     * Returns the code-entry screen reached by signing up with `email`, after asserting each
     * screen in between and that the code screen was opened on the sign-up path.
     */
    private fun codeScreen(): EmailCodeAccessActivity {
        val access = Robolectric.buildActivity(EmailAccessActivity::class.java).setup().get()
        access.findViewById<EditText>(R.id.emailInput).setText(email)
        access.findViewById<CheckBox>(R.id.consentCheck).isChecked = true
        access.findViewById<Button>(R.id.actionButton).performClick()
        var next: Intent? = null
        // The `also` block stores the intent as soon as one is recorded, so the wait condition and
        // the capture happen in one step.
        standIn.waitFor("the terms screen") { shadowOf(access).nextStartedActivity?.also { next = it } != null }
        assertEquals(TermsAccessActivity::class.java.name, next!!.component!!.className)

        val terms = Robolectric.buildActivity(TermsAccessActivity::class.java, next).setup().get()
        terms.findViewById<CheckBox>(R.id.termsCheck).isChecked = true
        val btnContinue = terms.findViewById<Button>(R.id.btnContinue)
        // The continue button is clicked only once it is enabled.
        standIn.waitFor("the countries") { btnContinue.isEnabled }
        btnContinue.performClick()
        standIn.waitFor("the code screen") { shadowOf(terms).nextStartedActivity?.also { next = it } != null }
        assertEquals(EmailCodeAccessActivity::class.java.name, next!!.component!!.className)
        // The `signUp` extra must be true, which separates this path from signing in an existing
        // account.
        assertTrue(next!!.getBooleanExtra("signUp", false))
        return Robolectric.buildActivity(EmailCodeAccessActivity::class.java, next).setup().get()
    }

    @Test
    fun theMailedCodeSignsTheNewUserIn() {
        val screen = codeScreen()
        assertTrue(readable(screen.findViewById<Button>(R.id.btnHelp)))
        // The code is read from the server's state for this address; `!!` fails the test if no
        // code was issued.
        val code = standIn.server.state.lastCode(email)!!
        screen.findViewById<EditText>(R.id.inputField).setText(code)
        // Only text is entered and no button is clicked, so the screen must submit the code by
        // itself once it is typed.
        standIn.waitFor("the tokens") { standIn.graph.authTokensProvider.get().hasValidTokens() }
        var next: Intent? = null
        standIn.waitFor("the next screen") { shadowOf(screen).nextStartedActivity?.also { next = it } != null }
        assertEquals(OptInActivity::class.java.name, next!!.component!!.className)
        assertEquals(OptInContext.SIGNUP, next!!.getSerializableExtra("OPT_IN_CONTEXT"))
        assertEquals(email, standIn.server.state.userByEmail(email)!!.email)
    }

    @Test
    fun aWrongCodeIsRefused() {
        val screen = codeScreen()
        // Picks whichever of two six-digit codes differs from the issued one, so the entered code
        // can never match by chance.
        val wrong = if (standIn.server.state.lastCode(email) == "000000") "111111" else "000000"
        screen.findViewById<EditText>(R.id.inputField).setText(wrong)
        standIn.waitFor("the refusal") { standIn.server.recorded("api/auth/v4/authByRequestPin").any { it.status == 400 } }
        assertFalse(standIn.graph.authTokensProvider.get().hasValidTokens())
        assertNull(shadowOf(screen).nextStartedActivity)
        // Waited for, not asserted at once, because the attempt counter can change after the
        // refused request is recorded.
        standIn.waitFor("the refused code counted") { screen.pinAttempts == 1 }
    }

    @Test
    fun logOutReturnsToTheLoginScreen() {
        standIn.signIn()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val logOut = settings.findViewById<Button>(R.id.logOutButton)
        logOut.performClick()
        var next: Intent? = null
        standIn.waitFor("the login screen") { shadowOf(settings).nextStartedActivity?.also { next = it } != null }
        assertEquals(LoginActivity::class.java.name, next!!.component!!.className)
        assertTrue(next!!.getBooleanExtra("fromLogout", false))
        // The login screen starts without waiting for the sign-out, which goes on in the background.
        standIn.waitFor("the tokens cleared") { !standIn.graph.authTokensProvider.get().hasValidTokens() }
        // Exactly one log-out request reaches the server.
        assertEquals(1, standIn.server.recorded("api/auth/v4/logout").size)
    }

}
