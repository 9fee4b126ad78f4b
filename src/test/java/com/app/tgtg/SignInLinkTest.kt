/*
 * Covers four sign-in paths: a mailed deep link with a request token, a link with a web-login
 * uuid, a Google token the server has no user for, and the Facebook button on the terms sheet.
 * open routes a view intent through DeepLinkActivity with StandIn.nextScreen and builds the
 * EmailCodeAccessActivity it leads to. signedInFrom waits for valid tokens and for that screen to
 * start OptInActivity. The assertions read both the app's state and the server's state and
 * recorded requests.
 */
package com.app.tgtg

import android.content.Intent
import android.net.Uri
import com.app.tgtg.activities.deeplink.DeepLinkActivity
import app.auth.LoginType
import app.login2.LoginViewModelCallback
import com.app.tgtg.activities.login.LoginActivity
import com.app.tgtg.activities.login.LoginViewModel
import com.app.tgtg.activities.login.email.EmailCodeAccessActivity
import com.app.tgtg.model.remote.Country
import com.app.tgtg.activities.login.optin.OptInActivity
import com.app.tgtg.activities.login.SplashActivity
import app.login.terms.TermsBottomSheet
import android.os.Looper
import android.view.View
import java.time.Duration
import android.widget.CheckBox
import android.widget.ListView
import android.widget.TextView
import android.text.Spanned
import android.text.style.ClickableSpan
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The link in the login mail and the partner's web-to-app link sign the user in, each once; a Google
 * account the backend doesn't know is signed up; Facebook, not signed in, leaves the terms sheet to try again.
 */
@RunWith(AppTestRunner::class)
class SignInLinkTest {
    private val standIn = StandIn()
    /**
     * The same address StandIn.signIn uses by default; the server's users are looked up by it.
     */
    private val email = "ann@example.com"

    @After
    fun tearDown() = standIn.stop()

    /** Opens [link] as the system would and returns the code screen it leads to. */
    private fun open(link: String): EmailCodeAccessActivity {
        val next = standIn.nextScreen(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        // Fails at once if the link leads to any screen other than the code screen.
        assertEquals(EmailCodeAccessActivity::class.java.name, next.component!!.className)
        return Robolectric.buildActivity(EmailCodeAccessActivity::class.java, next).setup().get()
    }

    private fun signedInFrom(screen: EmailCodeAccessActivity) {
        // Tokens come first: the next screen is only checked once the app holds valid tokens.
        standIn.waitFor("the tokens") { standIn.graph.authTokensProvider.get().hasValidTokens() }
        var next: Intent? = null
        standIn.waitFor("the next screen") { shadowOf(screen).nextStartedActivity?.also { next = it } != null }
        assertEquals(OptInActivity::class.java.name, next!!.component!!.className)
    }

    @Test
    fun theMailedLinkSignsInOnce() {
        // Creates the user and a pending email login, whose requestToken goes into the link.
        val login = standIn.server.state.startEmailLogin(standIn.server.state.addUser(email))
        val link = "com.app.tgtg://login?email=$email&token=${login.requestToken}"
        signedInFrom(open(link))
        // The first use of the link also marks the email as verified on the server.
        assertTrue(standIn.server.state.userByEmail(email)!!.emailVerified)

        // clearTokens suspends, hence runBlocking; with the tokens gone, a second sign-in can only
        // come from the link.
        kotlinx.coroutines.runBlocking { standIn.graph.authTokensProvider.get().clearTokens() }
        val again = open(link)
        // The reused token is refused: the server answered at least one request to this endpoint
        // with 400.
        standIn.waitFor("the refusal") { standIn.server.recorded("api/auth/v4/authByRequestToken").any { it.status == 400 } }
        // The code screen counted the refusal as one attempt.
        standIn.waitFor("the refusal shown") { again.pinAttempts == 1 }
        // No screen follows a refused link.
        assertNull(shadowOf(again).nextStartedActivity)
    }

    @Test
    fun thePartnersWebLinkSignsIn() {
        val user = standIn.server.state.addUser(email)
        // Registers the uuid "web-1" as a web login for this user, which the link then refers to.
        standIn.server.state.webLogins["web-1"] = user.userId
        signedInFrom(open("com.app.tgtg://login?email=$email&uuid=web-1"))
        // The server removes the uuid once it is used, so the link works once.
        assertFalse(standIn.server.state.webLogins.containsKey("web-1"))
    }

    @Test
    fun anUnknownGoogleAccountIsSignedUpThenLogsIn() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val model = login.viewModel
        model.country = Country("DK")
        model.loginType = LoginType.GOOGLE_USER
        // Calls the callback directly, as if Google sign-in had returned "g-token", without any
        // Google screen.
        LoginViewModelCallback(model).onSuccess(LoginType.GOOGLE_USER, "g-token")
        standIn.waitFor("the sign-up") { model.loginResult.value?.status == LoginViewModel.STATUS_SIGNED_UP }
        // One refused login followed by one successful sign-up; any extra request to either
        // endpoint would change the list and fail.
        assertEquals(listOf(400, 200), standIn.server.recorded("api/auth/v4/loginByThirdParty").map { it.status } +
            standIn.server.recorded("api/auth/v4/signUpByThirdParty").map { it.status })
        // The same token now logs in, since the sign-up created the account.
        LoginViewModelCallback(model).onSuccess(LoginType.GOOGLE_USER, "g-token")
        standIn.waitFor("the login") { model.loginResult.value?.status == LoginViewModel.STATUS_LOGGED_IN }
    }

    @Test
    fun facebookNotSignedInLeavesTheTermsSheetWithItsCountries() {
        val launcher = standIn.app.packageManager.getLaunchIntentForPackage(standIn.app.packageName)!!
        // Goes through the splash screen as the launcher would, then builds LoginActivity from the
        // intent the splash started.
        val login = Robolectric.buildActivity(LoginActivity::class.java, standIn.nextScreen(SplashActivity::class.java, launcher)).setup().get()
        login.findViewById<View>(R.id.btnFacebook).performClick()
        standIn.waitFor("the terms sheet") { login.supportFragmentManager.findFragmentByTag("TERMS")?.view != null }
        val sheet = login.supportFragmentManager.findFragmentByTag("TERMS") as TermsBottomSheet
        val loading = sheet.requireView().findViewById<View>(R.id.loading)
        // The loading view is hidden once the countries have arrived.
        standIn.waitFor("the countries") { loading.visibility == View.GONE }
        // Gives the sheet's animations a second of main-looper time before it is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val country = sheet.requireView().findViewById<TextView>(R.id.etCountryText)
        country.performClick()
        val countries = sheet.popup!!.contentView.findViewById<ListView>(R.id.countryList)
        assertTrue(sheet.popup!!.isShowing)
        // The popup's adapter lists the countries in this order.
        assertEquals(listOf("Denmark", "Norway", "Sweden"), (0 until countries.adapter.count).map { countries.adapter.getItem(it) })
        shadowOf(countries).performItemClick(0)
        assertEquals("Denmark", country.text.toString())
        val terms = sheet.requireView().findViewById<CheckBox>(R.id.termsView)
        val consent = terms.text as Spanned
        val privacyAt = consent.indexOf(login.getString(R.string.trackingoptin_privacy_policy_link_part_aug_23))
        // Finds the clickable span one character into the privacy-policy text; single fails if
        // there are no spans there or more than one.
        consent.getSpans(privacyAt + 1, privacyAt + 1, ClickableSpan::class.java).single().onClick(terms)
        // The privacy link opens a screen with the country's URL as its extra.
        assertEquals("https://example.com/privacy/dk", shadowOf(login).nextStartedActivity.getStringExtra("URL"))

        terms.isChecked = true
        val btnContinue = sheet.requireView().findViewById<View>(R.id.btnContinue)
        btnContinue.performClick()
        // Waits until the sheet is idle again: continue enabled and loading hidden.
        standIn.waitFor("the sheet back to idle") { btnContinue.isEnabled && loading.visibility == View.GONE }
        assertTrue(sheet.isAdded)
        // The sheet stays open, and no third-party login request reached the server.
        assertTrue(standIn.server.recorded("api/auth/v4/loginByThirdParty").isEmpty())
    }
}
