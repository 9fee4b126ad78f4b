/*
 * Walks the Me tab's help, legal and store-owner entries and the demographics questions under
 * Robolectric, checking each step against what the server state records. fromMeTab signs in, lets
 * a test change the server's user first, opens the Me tab, taps an entry and returns the intent it
 * starts. storeSignUpForm builds on fromMeTab. The demographics helpers build on
 * completeProfileDialog, which adds unanswered questions before the main screen starts so that its
 * dialog appears. Screens are driven by visible text, and Compose fields by semantics nodes;
 * waitFor holds each test until the server shows the sent answers, sign-ups, events or deletions.
 */
package com.app.tgtg

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.graphics.toArgb
import androidx.core.graphics.ColorUtils
import app.ui.theme.AppColors
import com.app.tgtg.activities.demographics.DemographicsActivity
import com.app.tgtg.activities.helpdesk.HelpCenterActivity
import com.app.tgtg.activities.login.LoginActivity
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.tabmepage.legal.LegalActivity
import com.app.tgtg.activities.tabmepage.legal.privacy.privacyaction.PrivacyActionActivity
import com.app.tgtg.activities.tabmepage.storelogin.StoreLoginActivity
import com.app.tgtg.activities.tabmepage.storelogin.StoreSignupFragment
import com.app.tgtg.customview.InputFieldView
import android.widget.Button
import com.app.tgtg.activities.tabmepage.legal.privacy.trackingconsent.TrackingConsentActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import app.ui2.ExperimentFlag

/** The help centre's answers, the tracking consent behind Legal, and the demographics questions. */
@RunWith(AppTestRunner::class)
class HelpAndLegalTest {
    private val standIn = StandIn()

    @After
    fun tearDown() = standIn.stop()

    private fun shows(activity: Activity, text: String) = text in labels(activity.window.decorView)

    private fun tap(activity: Activity, text: String) {
        // The text is awaited first, so a click never comes before the screen has loaded it.
        standIn.waitFor("\"$text\"") { shows(activity, text) }
        click(activity.window.decorView, text)
    }

    /** From the launcher to the Me tab, then a tap on its entry [id]; returns the screen it opens. */
    private fun fromMeTab(id: Int, setUp: (backend.User) -> Unit = {}): Intent {
        // setUp runs on the server's user after sign-in and before startMain, so changes such as
        // experiment flags are in place for the first load.
        setUp(standIn.server.state.users.getValue(standIn.signIn().userId))
        val main = standIn.startMain()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.item_more
        // The entry's view may not exist until the Me tab is built, so the poll waits for
        // findViewById to return it.
        standIn.waitFor("the Me tab's entry") { main.findViewById<View>(id) != null }
        main.findViewById<View>(id).performClick()
        var next: Intent? = null
        // nextStartedActivity removes what it returns, so the first non-null intent is kept in
        // next.
        standIn.waitFor("the next screen") { shadowOf(main).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    @Test
    fun aHelpQuestionOpensItsAnswer() {
        val help = Robolectric.buildActivity(HelpCenterActivity::class.java, fromMeTab(R.id.helpDesk)).setup().get()
        tap(help, "My order")
        // Each tap waits for its text, so the category and then its question open in turn.
        tap(help, "Where is my food?")
        standIn.waitFor("the answer") { shows(help, "The store prepares your order for the collection window shown on the order.") }
        // The toolbar keeps the category's title while the answer shows.
        assertEquals("My order", help.findViewById<TextView>(R.id.toolbarTitle).text.toString())
    }

    @Test
    fun aTrackingConsentSwitchIsSaved() {
        val toLegal = fromMeTab(R.id.miLegal)
        val legal = Robolectric.buildActivity(LegalActivity::class.java, toLegal).setup().get()
        views(legal.window.decorView).filterIsInstance<TextView>().first { it.text == "Tracking consent" }.performClick()
        // The entry starts its screen at once, so the intent is read without waiting.
        val toConsent = shadowOf(legal).nextStartedActivity
        assertEquals(TrackingConsentActivity::class.java.name, toConsent.component!!.className)
        val consent = Robolectric.buildActivity(TrackingConsentActivity::class.java, toConsent).setup().get()
        consent.findViewById<View>(R.id.detailsButton).performClick()
        assertTrue(readable(consent.findViewById<Button>(R.id.learnMoreButton)))
        // Setting isChecked fires any change listener as a tap would; settingsButton then saves
        // the choice.
        consent.findViewById<SwitchCompat>(R.id.consentSwitch).isChecked = true
        consent.findViewById<View>(R.id.settingsButton).performClick()
        // The local setting is checked straight after the click, while the server's event is
        // polled for below.
        assertTrue(standIn.graph.trackingSettingsRepositoryProvider.get().isMarketingAllowed)
        standIn.waitFor("the consent sent") {
            // Events are matched on their text form, which must hold both TRACKING_CONSENT and
            // true.
            standIn.server.state.trackingEvents.any { it.event.toString().contains("TRACKING_CONSENT") && it.event.toString().contains("true") }
        }
    }

    /** Signed in with the demographic questions still to answer, the main screen's "complete your profile" dialog. */
    private fun completeProfileDialog(session: backend.Session, questions: List<String> = listOf("GENDER", "BIRTH_DATE", "DIETARY_PREFERENCE")): Pair<MainActivity, Dialog> {
        // The questions go onto the server's user before startMain, so the main screen's first
        // user load finds them and shows the dialog; by default all three are asked.
        standIn.server.state.users.getValue(session.userId).demographicQuestions.addAll(questions)
        val main = standIn.startMain()
        var dialog: Dialog? = null
        // getLatestDialog may be null or not yet showing, so the poll waits past both.
        standIn.waitFor("the complete-profile dialog") { dialog = ShadowDialog.getLatestDialog(); dialog?.isShowing == true }
        return main to dialog!!
    }

    @Test
    fun theDemographicsAnswersAreSent() {
        val session = standIn.signIn()
        val (main, dialog) = completeProfileDialog(session)
        dialog.findViewById<View>(R.id.btnCompleteProfile).performClick()
        // Completing the profile must close the dialog as well as open the questions.
        assertFalse(dialog.isShowing)
        val toQuestions = shadowOf(main).nextStartedActivity
        assertEquals(DemographicsActivity::class.java.name, toQuestions.component!!.className)
        val screen = Robolectric.buildActivity(DemographicsActivity::class.java, toQuestions).setup().get()
        tap(screen, "Female")
        standIn.waitFor("the birth date question") { shows(screen, "When were you born?") }
        // The date field is the first Compose node that accepts SetText; text goes in through that
        // action rather than as typed keys.
        val field = nodes(screen.window.decorView).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        // A date the backend refuses offers no way on: the question stays, with its date.
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("31-13-1985"))
        // Runs the main-looper tasks due within a second, so the refused date is handled before
        // the screen is checked.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertTrue(shows(screen, "When were you born?") && !shows(screen, "Continue"))
        val typed = nodes(screen.window.decorView).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        // 31-13-1985 has no month 13 and differs from the yyyy-MM-dd form of the accepted
        // 1990-05-31.
        assertEquals("31-13-1985", typed.config[SemanticsProperties.EditableText].text)
        // field, found before the refusal, is used again to enter the valid date.
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("1990-05-31"))
        tap(screen, "Continue")
        standIn.waitFor("the diet question") { shows(screen, "Do you follow a diet?") }
        tap(screen, "Skip question")
        // Two seconds of main-looper time let the skip's step run before the thanks page is
        // expected.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        standIn.waitFor("the thanks screen") { shows(screen, "Thank you!") }
        val user = standIn.server.state.users.getValue(session.userId)
        // The option reads Female, but the server stores FEMALE.
        standIn.waitFor("the answers") { user.gender == "FEMALE" && user.birthDate == "1990-05-31" }
        // The skipped question is recorded in lower case, unlike the upper-case name it was asked
        // by.
        standIn.waitFor("the skipped diet") { "dietary_preference" in user.skippedDemographics }
    }

    /** The questions, opened from the "complete your profile" dialog of a user asked [questions]. */
    private fun questions(session: backend.Session, questions: List<String>): DemographicsActivity {
        val (main, dialog) = completeProfileDialog(session, questions)
        dialog.findViewById<View>(R.id.btnCompleteProfile).performClick()
        // The intent is read once, straight after the click, and handed to the questions screen.
        return Robolectric.buildActivity(DemographicsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    @Test
    fun aUserLeftOnlyTheDietQuestionIsAskedIt() {
        val screen = questions(standIn.signIn(), listOf("DIETARY_PREFERENCE"))
        standIn.waitFor("the diet question") { shows(screen, "Do you follow a diet?") }
        // The gender question was not in the list, so it must not show.
        assertFalse(shows(screen, "What is your gender?"))
    }

    @Test
    fun doneOnTheThanksPageClosesTheQuestions() {
        val screen = questions(standIn.signIn(), listOf("DIETARY_PREFERENCE"))
        tap(screen, "Skip question")
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        // The Account link under Done reads on the cream page.
        standIn.waitFor("the Account link") { shows(screen, "Account") }
        // The node is the one with any semantics text entry exactly equal to Account.
        val account = nodes(screen.window.decorView).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Account" } }
        // GetTextLayoutResult fills the list with the laid-out text; single() needs exactly one,
        // whose style colour is the one drawn.
        val shown = mutableListOf<TextLayoutResult>().also { account.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(it) }.single()
        // The link's colour must reach a contrast ratio of at least 3 to 1 against
        // AppColors.lightCream.
        assertTrue(ColorUtils.calculateContrast(shown.layoutInput.style.color.toArgb(), AppColors.lightCream.toArgb()) >= 3)
        tap(screen, "Done")
        standIn.waitFor("the questions closed") { screen.isFinishing }
    }

    @Test
    fun aUserWithNoQuestionLeftIsNotAskedAgain() {
        val session = standIn.signIn()
        val (_, asked) = completeProfileDialog(session)
        asked.findViewById<View>(R.id.btnCompleteProfile).performClick()
        // The answers are filled in on the server after the dialog was used, so the next start's
        // user has none left to ask.
        standIn.server.state.users.getValue(session.userId).apply { gender = "FEMALE"; birthDate = "1990-05-31"; dietaryPreference = "VEGAN" }
        standIn.startMain()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        // Either the latest dialog is still the first one, or the newest one is not showing.
        assertTrue(ShadowDialog.getLatestDialog().let { it === asked || !it.isShowing })
    }

    /** The store sign-up form, opened from the Me tab's store owners' page. */
    private fun storeSignUpForm(): Pair<StoreLoginActivity, View> {
        val login = Robolectric.buildActivity(StoreLoginActivity::class.java, fromMeTab(R.id.miStoreLogin)).setup().get()
        standIn.waitFor("the store owners' page") { login.findViewById<View>(R.id.btnStoreSignup) != null }
        login.findViewById<View>(R.id.btnStoreSignup).performClick()
        var form: View? = null
        standIn.waitFor("the sign-up form") {
            // The form fragment sits one level down, so each top fragment's child manager is
            // searched; singleOrNull keeps polling on none or several.
            form = login.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<StoreSignupFragment>().singleOrNull()?.view
            form != null
        }
        return login to form!!
    }

    @Test
    fun theStoreSignUpFieldsSayWhatTheyTake() {
        val (_, form) = storeSignUpForm()
        val hints = listOf(R.id.inputFieldName, R.id.inputFieldEmail, R.id.inputFieldPhoneNumber)
            .map { views(form.findViewById(it)).filterIsInstance<android.widget.EditText>().last().hint?.toString() }
        assertEquals(listOf("Store name", "Email", "Phone number"), hints)
    }

    @Test
    fun theStoreSignUpFormIsSent() {
        val (login, form) = storeSignUpForm()
        assertEquals(login.getString(R.string.store_signup_title), login.findViewById<TextView>(R.id.toolbarTitle).text.toString())
        // The user's e-mail stands in the field, drawn as text (not as a faint hint), though it can't be edited.
        val stored = views(form.findViewById(R.id.inputFieldEmail)).filterIsInstance<android.widget.EditText>().single()
        // The field must hold the signed-in user's e-mail with a text colour alpha above 0x80 of
        // 0xFF, just over half opaque, so it isn't drawn faint.
        assertTrue(stored.text.toString() == "ann@example.com" && android.graphics.Color.alpha(stored.currentTextColor) > 0x80)
        val send = form.findViewById<Button>(R.id.btnNext)
        form.findViewById<InputFieldView>(R.id.inputFieldName).setText("Corner Cafe")
        val phone = form.findViewById<InputFieldView>(R.id.inputFieldPhoneNumber)
        phone.setCountryCode("+45")
        phone.setText("12345678")
        form.findViewById<InputFieldView>(R.id.inputFieldEmail).setText("owner@example.com")
        // Awaited, since the button may enable only once the field changes are handled.
        standIn.waitFor("the send button") { send.isEnabled }
        // The button takes no tap within 600 ms of the last (counted from the device's start).
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        send.performClick()
        standIn.waitFor("the confirmation") { shadowOf(standIn.app).latestPopupWindow?.isShowing == true }
        // The confirmation is a popup window, not a dialog, so its positive button is found in the
        // latest popup's content view.
        shadowOf(standIn.app).latestPopupWindow.contentView.findViewById<Button>(R.id.btnPositive).performClick()
        standIn.waitFor("the sign-up") { standIn.server.state.storeSignups.isNotEmpty() }
        // Each recorded sign-up is a pair whose second part holds the sent fields; exactly one is
        // expected.
        val sent = standIn.server.state.storeSignups.single().second
        // The value's string form may carry surrounding double quotes, which trim removes before
        // comparing.
        assertEquals("Corner Cafe", sent["store_name"].toString().trim('"'))
        standIn.waitFor("the confirmation") { ShadowToast.getTextOfLatestToast() == login.getString(R.string.store_signup_success) }
        assertTrue(login.isFinishing)
    }

    @Test
    fun theWebSignUpLoadsTheOnboardingSettings() {
        // The APP_TRK_CE_NEW_STORE_SIGNUP experiment is set to Test on the user before the main
        // screen starts; this test expects that to load the onboarding settings and show the web
        // sign-up.
        val toLogin = fromMeTab(R.id.miStoreLogin) { it.experiments[ExperimentFlag.APP_TRK_CE_NEW_STORE_SIGNUP.key] = "Test" }
        val login = Robolectric.buildActivity(StoreLoginActivity::class.java, toLogin).setup().get()
        standIn.waitFor("the store owners' page") { login.findViewById<View>(R.id.btnStoreSignup) != null }
        login.findViewById<View>(R.id.btnStoreSignup).performClick()
        // The request is checked in the server's record of calls before the page's description is
        // expected.
        standIn.waitFor("the onboarding settings") { standIn.server.recorded("api/app/v1/myStoreOnboardingSettings").isNotEmpty() }
        standIn.waitFor("the web sign-up") { shows(login, login.getString(R.string.store_signup_description)) }
    }

    @Test
    fun refusingTheCompleteProfileDialogDismissesTheQuestions() {
        val session = standIn.signIn()
        val (_, dialog) = completeProfileDialog(session)
        val user = standIn.server.state.users.getValue(session.userId)
        // cancel() dismisses the dialog without an answer, as back does.
        dialog.cancel()
        standIn.waitFor("the dismissal") { user.demographicsDismissed }
        // The app's cached user must hold an empty list of demographic screens; a null list fails
        // the !!.
        assertTrue(standIn.graph.userRepositoryProvider.get().getCachedUser().demographicScreens!!.isEmpty())
    }

    @Test
    fun deletingTheAccountEndsOnTheLoginScreen() {
        val legal = Robolectric.buildActivity(LegalActivity::class.java, fromMeTab(R.id.miLegal)).setup().get()
        views(legal.window.decorView).filterIsInstance<TextView>().first { it.text == legal.getString(R.string.privacy_action_delete_title) }.performClick()
        val screen = Robolectric.buildActivity(PrivacyActionActivity::class.java, shadowOf(legal).nextStartedActivity).setup().get()
        // single() needs exactly one session, the one fromMeTab signed in.
        val userId = standIn.server.state.sessions.values.single().userId
        screen.binding.btnAction.performClick()
        standIn.waitFor("the confirmation") { shadowOf(standIn.app).latestPopupWindow?.isShowing == true }
        // The button takes no tap within 600 ms of the last (counted from the device's start).
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        shadowOf(standIn.app).latestPopupWindow.contentView.findViewById<Button>(R.id.btnPositive).performClick()
        var next: Intent? = null
        standIn.waitFor("the login screen") { next = shadowOf(screen).nextStartedActivity; next != null }
        assertEquals(LoginActivity::class.java.name, next!!.component!!.className)
        // Infix and binds tighter than !=, so this tests (flags and FLAG_ACTIVITY_CLEAR_TASK) != 0
        // alongside deleted=true.
        assertTrue(next!!.getBooleanExtra("deleted", false) && next!!.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        // The user's id, read before the deletion, must be gone from the server's users.
        assertTrue(screen.isFinishing && userId !in standIn.server.state.users)
    }

    @Test
    fun aStoreRecommendationCarriesEveryField() {
        val login = Robolectric.buildActivity(StoreLoginActivity::class.java, fromMeTab(R.id.miStoreLogin)).setup().get()
        standIn.waitFor("the store owners' page") { login.findViewById<View>(R.id.btnRecommendStore) != null }
        login.findViewById<View>(R.id.btnRecommendStore).performClick()
        var form: View? = null
        // The form is found by its store-name field, looked up through the activity.
        standIn.waitFor("the recommendation form") { form = login.findViewById(R.id.storeNameField); form != null }
        val phone = login.findViewById<InputFieldView>(R.id.phoneField)
        login.findViewById<InputFieldView>(R.id.storeNameField).setText("Corner Cafe")
        login.findViewById<InputFieldView>(R.id.contactNameField).setText("Bo Holm")
        // No country code is set here, yet the message below must contain +4512345678.
        phone.setText("12345678")
        login.findViewById<InputFieldView>(R.id.emailField).setText("bo@example.com")
        login.findViewById<InputFieldView>(R.id.websiteField).setText("corner.example.com")
        login.findViewById<InputFieldView>(R.id.postalCodeField).setText("2100")
        login.findViewById<View>(R.id.submitButton).performClick()
        // The prefix is matched against the server's recorded requests; single() below needs
        // exactly one recommendation sent.
        standIn.waitFor("the recommendation") { standIn.server.recorded("api/support/v2/consumer/").isNotEmpty() }
        val message = standIn.server.recorded("api/support/v2/consumer/").single().body
        // The whole body is the assert's message, so a missing value shows what was sent.
        listOf("Corner Cafe", "Bo Holm", "+4512345678", "bo@example.com", "corner.example.com", "2100").forEach { assertTrue(message, it in message) }
    }

    @Test
    fun closingTheDemographicsDismissesThem() {
        val session = standIn.signIn()
        val main = standIn.startMain()
        // Built straight over the main screen without the dialog, so only closing is tested.
        val screen = Robolectric.buildActivity(DemographicsActivity::class.java, Intent(main, DemographicsActivity::class.java)).setup().get()
        tap(screen, "Close")
        val user = standIn.server.state.users.getValue(session.userId)
        standIn.waitFor("the dismissal") { user.demographicsDismissed }
        assertTrue(screen.isFinishing)
    }
}
