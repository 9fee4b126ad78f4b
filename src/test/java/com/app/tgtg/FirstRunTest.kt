/*
 * Covers two first-run paths: onboarding opens over the login screen only on the first launch, and
 * after sign-up the newsletter opt-in sends the answer to the server and then moves on to the
 * location picker in onboarding mode. Each test builds its activities with Robolectric and reads
 * the next started intent from their shadows.
 */
package com.app.tgtg

import android.content.Intent
import android.widget.Button
import app.optin.OptInContext
import com.app.tgtg.activities.locationpicker.LocationPickerActivity
import com.app.tgtg.activities.login.LoginActivity
import com.app.tgtg.activities.login.onboarding.OnboardingActivity
import com.app.tgtg.activities.login.optin.OptInActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The onboarding pages on the first run, then the newsletter opt-in after sign-up. */
@RunWith(AppTestRunner::class)
class FirstRunTest {
    private val standIn = StandIn()

    @After
    fun tearDown() = standIn.stop()

    @Test
    fun onboardingShowsOnceOverTheLoginScreen() {
        val onboarding = standIn.nextScreen(LoginActivity::class.java)
        assertEquals(OnboardingActivity::class.java.name, onboarding.component!!.className)
        val pages = Robolectric.buildActivity(OnboardingActivity::class.java, onboarding).setup().get()
        pages.findViewById<android.view.View>(R.id.btnSkip).performClick()
        // A second LoginActivity that starts nothing shows the skip is remembered across launches.
        assertTrue(pages.isFinishing)

        val again = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        assertNull(shadowOf(again).nextStartedActivity)
    }

    @Test
    fun theNewsletterAnswerReachesTheBackendAndTheLocationPickerFollows() {
        val session = standIn.signIn()
        val intent = Intent(standIn.app, OptInActivity::class.java)
            .putExtra("OPT_IN_TYPE", "newsletter")
            .putExtra("OPT_IN_CONTEXT", OptInContext.SIGNUP)
        val optIn = Robolectric.buildActivity(OptInActivity::class.java, intent).setup().get()
        assertTrue(readable(optIn.findViewById<Button>(R.id.btnNegative)))
        optIn.findViewById<Button>(R.id.btnPositive).performClick()
        var next: Intent? = null
        // Robolectric's nextStartedActivity removes the intent from its queue when read, so the
        // poll keeps it in next as soon as one appears.
        standIn.waitFor("the next screen") { shadowOf(optIn).nextStartedActivity?.also { next = it } != null }
        assertEquals(LocationPickerActivity::class.java.name, next!!.component!!.className)
        assertTrue(next!!.getBooleanExtra("IS_ONBOARDING", false))
        // The flag is read from the server's own user, so this proves the answer reached the
        // backend and not just the screen.
        assertTrue(standIn.server.state.users.getValue(session.userId).newsletterOptIn)
    }
}
