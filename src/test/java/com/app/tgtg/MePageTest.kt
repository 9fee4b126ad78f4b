/*
 * Drives the account tab and the screens reached from it under Robolectric, seeding a user,
 * orders, referrals or addresses in the server state held by standIn before the screen starts,
 * then tapping views and checking both the screen and that state. Most tests sign in first, start
 * the main screen, open the account tab through meTab, and chain into deeper screens with tapTo,
 * which takes the intent the tap queued and builds the next activity from it. Waits go through
 * standIn.waitFor with a label and a condition, so assertions only follow once the screen or the
 * server state has caught up. Compose screens are read through their semantics trees by
 * composeNodes and tapped by tapText, since they hold no ordinary clickable views.
 */
package com.app.tgtg

import android.widget.TextView
import app.mepage.MePageFragment
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.tabmepage.impact.co2esaved.Co2eSavedActivity
import com.app.tgtg.activities.tabmepage.impact.moneysaved.MoneySavedActivity
import com.app.tgtg.activities.tabmepage.impact.orderList.OrderListActivity
import androidx.core.view.isVisible
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.Shadows.shadowOf
import android.app.Activity
import android.content.Intent
import android.view.View
import com.app.tgtg.activities.tabmepage.settings.SettingsActivity
import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.AccountDetailsActivity
import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.edit.EditDataActivity
import com.app.tgtg.activities.tabmepage.settings.notificationsettings.NotificationSettingsActivity
import org.junit.Assert.assertFalse
import org.robolectric.shadows.ShadowDialog
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.app.tgtg.activities.badges.BadgesActivity
import com.app.tgtg.activities.tabmepage.settings.hiddenstores.HiddenStoresActivity
import com.app.tgtg.activities.tabmepage.userreferral.InviteFriendsActivity
import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.edit.address.EditAddressActivity
import android.widget.Button
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import com.app.tgtg.activities.tabmepage.storelogin.StoreLoginActivity
import app.mystore.web.MyStoreWebFragment

/** The Me tab and the screens it opens, tapped through as a person does. */
@RunWith(AppTestRunner::class)
class MePageTest {
    /**
     * Shared by every test for sign-in, the server state, waiting and the app graph; one instance
     * per test object, stopped after each test.
     */
    private val standIn = StandIn()

    /**
     * Runs after each test, including failed ones, so the next test does not inherit the previous
     * one's session or server.
     */
    @After
    fun tearDown() = standIn.stop()

    /**
     * Selects the account tab, then waits for its fragment; it returns only once exactly one
     * visible MePageFragment exists.
     */
    private fun meTab(main: MainActivity): MePageFragment {
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.item_more
        var me: MePageFragment? = null
        standIn.waitFor("the Me tab") {
            // singleOrNull gives null both when none is attached yet and when more than one is
            // visible, so the wait keeps going in either case.
            me = main.supportFragmentManager.fragments.filterIsInstance<MePageFragment>().singleOrNull { !it.isHidden }
            me != null
        }
        // The wait returns only after the condition held, so me is set here.
        return me!!
    }

    /** A redeemed order of [itemId] for the signed-in user. */
    private fun redeemed(userId: String, itemId: String, quantity: Int) {
        // addOrder returns a nullable order; the !! makes a refused order fail the test at once
        // rather than later at a tile check.
        val order = standIn.server.state.addOrder(userId, itemId, quantity)!!
        order.state = "REDEEMED"
        // The server's own clock is used, so the redeemed time lines up with whatever now() the
        // server compares against.
        order.redeemedAt = standIn.server.state.now()
    }

    @Test
    fun impactTilesAndScreensShowTheRedeemedOrders() {
        val session = standIn.signIn()
        redeemed(session.userId, "2001", 2)
        val item = standIn.server.state.items.getValue("2001")
        // Money saved in minor units is the value-over-price difference times the quantity; with a
        // value of 1500 and a price of 500 this is 2000, and the tile must show "20", the integer
        // division by 100 below.
        val savedMinor = (item.value - item.price) * 2
        val main = standIn.startMain()
        val me = meTab(main)
        // The bags tile shows the redeemed quantity, 2, once the user's orders have loaded; the
        // other tiles are read only after that.
        standIn.waitFor("the bags saved tile") { me.binding.miBagsSaved.value == "2" }
        val tiles = texts(me.binding.root)
        val saved = "${savedMinor / 100}"
        assertTrue("$tiles", tiles.any { it.contains(saved) })
        // The climate tile passes if it shows either of two accepted texts.
        assertTrue("$tiles", tiles.any { it == "11 lb" || it.contains("5.4") })

        me.binding.miMoneySaved.performClick()
        // nextStartedActivity takes the intent off the shadow's queue, so each later tap is
        // checked against its own intent.
        val moneyIntent = shadowOf(main).nextStartedActivity
        assertEquals(MoneySavedActivity::class.java.name, moneyIntent.component!!.className)
        val money = Robolectric.buildActivity(MoneySavedActivity::class.java, moneyIntent).setup().get()
        // The header title stays empty until the totals arrive, which makes it the load signal.
        standIn.waitFor("the money saved total") { money.binding.header.title.text.isNotEmpty() }
        val moneyTexts = texts(money.binding.root)
        assertTrue("$moneyTexts", moneyTexts.any { it.contains(saved) })
        // The month's row draws its bags and amounts, each beside its label.
        layOutOnScreen(money.binding.root)
        val row = views(money.binding.recyclerView).filterIsInstance<TextView>()
        // At least three TextViews must match the bag count, the saved amount or the paid label,
        // and each one must be shown, have height and start right of the list's left edge.
        assertTrue(row.filter { it.text.toString() == "2" || it.text.contains(saved) || it.text == money.getString(R.string.money_saved_paid) }
            .let { shown -> shown.size >= 3 && shown.all { it.isShown && it.height > 0 && it.left > 0 } })

        me.binding.miDranoNia.performClick()
        val co2Intent = shadowOf(main).nextStartedActivity
        val co2 = Robolectric.buildActivity(Co2eSavedActivity::class.java, co2Intent).setup().get()
        val shower = co2.findViewById<TextView>(R.id.co2eShowerValue)
        // The shower value is filled in after the screen loads; the coffee value is read only once
        // it has appeared.
        standIn.waitFor("the CO2e equivalents") { shower.text.contains("60") }
        assertTrue(co2.findViewById<TextView>(R.id.co2eCoffeeValue).text.contains("108"))

        me.binding.miBagsSaved.performClick()
        assertEquals(OrderListActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun switchingToBusinessModeShowsMyStoreAndSwitchingBackTheCustomerTabs() {
        val session = standIn.signIn()
        // Set before the main screen starts, so the account tab reads a business user and offers
        // the store owners' page.
        standIn.server.state.users.getValue(session.userId).userType = "BUSINESS"
        // The store owners' page switches the app to business mode: the main screen opens on My Store.
        val customer = meTab(standIn.startMain())
        customer.binding.miStoreLogin.performClick()
        val login = Robolectric.buildActivity(StoreLoginActivity::class.java, shadowOf(customer.requireActivity()).nextStartedActivity).setup().get()
        standIn.waitFor("the store owners' page") { login.findViewById<View>(R.id.btnBusinessMode) != null }
        login.findViewById<View>(R.id.btnBusinessMode).performClick()
        // Choosing business mode closes the store owners' page; the new main screen started next
        // must open on My Store.
        assertTrue(login.isFinishing)
        val main = standIn.startMain()
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        assertTrue(tabs.menu.findItem(R.id.item_my_store).isVisible && tabs.selectedItemId == R.id.item_my_store)
        assertTrue(main.supportFragmentManager.fragments.any { it is MyStoreWebFragment && !it.isHidden })
        // The tab opens the user's store pages.
        val page = views(main.window.decorView).filterIsInstance<android.webkit.WebView>().single()
        // The WebView's URL must begin with the server's base URL, the my-store path and the
        // signed-in user's id as the user parameter.
        assertTrue(shadowOf(page).lastLoadedUrl.startsWith("${standIn.server.baseUrl}my-store?user=${session.userId}"))
        // The Me tab's switch-mode row leaves it: back to Discover, without My Store.
        val me = meTab(main)
        // In business mode the account tab shows the switch-mode row and hides the impact tiles.
        assertTrue(me.binding.miSwitchMode.isVisible && !me.binding.miBagsSaved.isVisible)
        assertTrue("Switch to customer mode" in texts(me.binding.miSwitchMode))
        me.binding.miSwitchMode.performClick()
        // The default of true means a missing preference also fails here, so the switch must write
        // false.
        assertFalse(app.AppPreferences.settings.getBoolean("isBusinessMode", true))
        // The same tabs view is checked again: the switch updates the running main screen without
        // a restart.
        assertTrue(!tabs.menu.findItem(R.id.item_my_store).isVisible && tabs.selectedItemId == R.id.item_discover)
        assertTrue(me.binding.miBagsSaved.isVisible && !me.binding.miSwitchMode.isVisible)
    }

    @Test
    fun aReferralCardWithoutFreeVouchersOpensTheInvitePage() {
        val session = standIn.signIn()
        // One voucher, already claimed, and an expiry three days ahead: the card then shows its
        // no-available-voucher variant.
        standIn.server.state.users.getValue(session.userId).referral = backend.Referral(
            standIn.server.state.now().plus(java.time.Duration.ofDays(3)),
            java.util.concurrent.ConcurrentHashMap(mapOf("FRIEND-B" to "CLAIMED")),
        )
        val main = standIn.startMain()
        val me = meTab(main)
        val card = me.binding.cvUserReferral.binding.cvNoAvailableVoucher
        standIn.waitFor("the referral card") { me.binding.cvUserReferral.isVisible && card.isVisible }
        val invite = tapTo(main, card, InviteFriendsActivity::class.java)
        // The invite page is told where it was opened from through the openedFrom extra.
        assertEquals("MePage", invite.intent.getStringExtra("openedFrom"))
    }

    /** Taps [view] on [from] and starts the screen it opens, of type [type]. */
    private fun <T : Activity> tapTo(from: Activity, view: View, type: Class<T>): T {
        view.performClick()
        val intent: Intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * Each call starts a fresh main screen and walks account tab, then Settings.
     */
    private fun settings(): SettingsActivity {
        val main = standIn.startMain()
        val me = meTab(main)
        return tapTo(main, me.binding.miSettings, SettingsActivity::class.java)
    }

    /**
     * Goes one level deeper than settings(), through its account details row.
     */
    private fun accountDetails(): AccountDetailsActivity {
        val settings = settings()
        return tapTo(settings, settings.findViewById(R.id.miAccountDetails), AccountDetailsActivity::class.java)
    }

    @Test
    fun aChangedNameReachesTheStandIn() {
        val session = standIn.signIn()
        val account = accountDetails()
        // The name row opens the shared edit screen, whose input is named emailField whichever
        // value it edits.
        val edit = tapTo(account, account.binding.nameItem, EditDataActivity::class.java)
        edit.binding.emailField.setText("Ann Berg")
        edit.binding.toolbar.actionButton.performClick()
        // The name counts as saved once the app's own user repository holds it, not only the
        // server.
        standIn.waitFor("the name saved") { edit.viewModel().userRepository.currentUser().name == "Ann Berg" }

        // An empty name is not sent: the stored one stays.
        val again = tapTo(account, account.binding.nameItem, EditDataActivity::class.java)
        again.binding.emailField.setText("")
        again.binding.toolbar.actionButton.performClick()
        // Waiting for a second recorded update call means the empty save has been handled before
        // the stored name is checked.
        standIn.waitFor("the second save") { standIn.server.recorded("api/user/v2/update").size == 2 }
        assertEquals("Ann Berg", standIn.server.state.users.getValue(session.userId).name)
    }

    @Test
    fun theAccountPageShowsTheSavedNameAndPhone() {
        standIn.signIn()
        val settings = settings()
        settings.findViewById<View>(R.id.miAccountDetails).performClick()
        // The controller is kept so that save can pause and resume the page around each edit.
        val page = Robolectric.buildActivity(AccountDetailsActivity::class.java, shadowOf(settings).nextStartedActivity).setup()
        val account = page.get()
        // Edits a row on its own screen and comes back to the page, as a person does.
        fun save(row: View, value: String) {
            val edit = tapTo(account, row, EditDataActivity::class.java)
            page.pause()
            edit.binding.emailField.setText(value)
            edit.binding.toolbar.actionButton.performClick()
            standIn.waitFor("$value saved") { edit.isFinishing }
            page.resume()
        }
        save(account.binding.nameItem, "Ann Berg")
        assertTrue(texts(account.binding.nameItem).toString(), "Ann Berg" in texts(account.binding.nameItem))
        save(account.binding.phoneItem, "12345678")
        // Only the digits are compared, and only their ending, so a country prefix or spacing
        // around the number still passes.
        assertTrue(texts(account.binding.phoneItem).toString(), texts(account.binding.phoneItem).any { it.filter(Char::isDigit).endsWith("12345678") })
    }

    @Test
    fun theLoyaltyCardShowsItsExpiryAndReadableStamps() {
        val session = standIn.signIn()
        // Turned on before any order exists, so the one redeemed order gives the card its first
        // stamp.
        standIn.server.state.users.getValue(session.userId).loyaltyCard = true
        redeemed(session.userId, "2001", 1)
        val firstStamp = standIn.server.state.ordersOf(session.userId).single().redeemedAt!!
        val main = standIn.startMain()
        val card = meTab(main).binding.cvLoyaltyCard
        standIn.waitFor("the loyalty card") { card.isVisible }
        // The expected expiry is the first stamp plus 365 days, formatted in the default locale's
        // medium date style; the card's text must end with it.
        val expiry = java.text.DateFormat.getDateInstance(java.text.DateFormat.MEDIUM).format(java.util.Date.from(firstStamp.plus(java.time.Duration.ofDays(365))))
        assertTrue(card.bindingSmall.expirationText.text.toString(), card.bindingSmall.expirationText.text.endsWith(expiry))
        val numbers = views(card.bindingSmall.linStampSpace).filterIsInstance<TextView>()
        // Ten stamp numbers must exist, each at least 14 sp: textSize is in pixels, so it is
        // divided by the scaled density first.
        assertTrue(numbers.size == 10 && numbers.all { it.textSize / main.resources.displayMetrics.scaledDensity >= 14f })
    }

    @Test
    fun aDeletedAddressIsRemovedForTheUser() {
        val session = standIn.signIn()
        val user = standIn.server.state.users.getValue(session.userId)
        // Two addresses, a HOME and a WORK one, so deleting the home address must leave exactly
        // the WORK entry.
        user.userAddresses = Json.parseToJsonElement(
            "[{\"address1\":\"Main St 1\",\"city\":\"Copenhagen\",\"country\":\"DK\",\"user_address_type\":\"HOME\"}," +
                "{\"address1\":\"Harbour 2\",\"city\":\"Aarhus\",\"country\":\"DK\",\"user_address_type\":\"WORK\"}]"
        ).jsonArray
        val account = accountDetails()
        // The edit screen reads the user's addresses from the repository, so it is opened only
        // after they have loaded.
        standIn.waitFor("the user's addresses") { standIn.graph.userRepositoryProvider.get().currentUser().userAddresses != null }
        val edit = tapTo(account, account.binding.homeAddressItem, EditAddressActivity::class.java)
        // A field changed, then another edited back to what is stored: the save button stays.
        val fields = edit.binding!!
        (fields.thirdInput as com.app.tgtg.customview.InputFieldView).setText("Odense")
        (fields.firstInput as com.app.tgtg.customview.InputFieldView).setText("Main St 1")
        assertEquals(View.VISIBLE, (fields.inputField as app.ui.binding.ToolbarBinding).actionButton.visibility)
        edit.findViewById<View>(R.id.btnDeleteAddress).performClick()
        // The confirmation is a popup window, not a dialog, so it is found through the application
        // shadow.
        standIn.waitFor("the delete confirmation") { shadowOf(standIn.app).latestPopupWindow?.isShowing == true }
        // The button takes no tap within 600 ms of the last (counted from the device's start).
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        shadowOf(standIn.app).latestPopupWindow.contentView.findViewById<Button>(R.id.btnPositive).performClick()
        standIn.waitFor("the address deleted") { user.userAddresses?.size == 1 }
        // The remaining entry is checked by its type field, so deleting the wrong address fails
        // even though the count is right.
        assertEquals("WORK", user.userAddresses!!.single().jsonObject["user_address_type"]!!.jsonPrimitive.content)
        standIn.waitFor("the screen closed") { edit.isFinishing }
    }

    @Test
    fun anEmailChangeWaitsForItsLinkAndCanBeCancelled() {
        val session = standIn.signIn()
        val account = accountDetails()
        val edit = tapTo(account, account.binding.emailItem, EditDataActivity::class.java)
        // The edit screen asks for the e-mail status when it opens; edits made before that reply
        // could be overwritten.
        standIn.waitFor("the e-mail status") { standIn.server.recorded("api/user/v2/getEmailStatus").isNotEmpty() }
        edit.binding.emailField.setText("ann.new@")
        edit.binding.toolbar.actionButton.performClick()
        // An address with nothing after the at sign is refused on the screen, and an error is set
        // on the field.
        standIn.waitFor("the invalid e-mail's mark") { edit.binding.emailField.error != null }
        edit.binding.emailField.setText("ann.new@example.com")
        edit.binding.toolbar.actionButton.performClick()
        standIn.waitFor("the change shown pending") { edit.binding.verifyDescription.text.contains("ann.new@example.com") }
        assertEquals(null, edit.binding.emailField.error)
        // A valid change is held as pending for the user and does not replace the stored e-mail.
        assertEquals("ann.new@example.com", standIn.server.state.pendingEmails[session.userId])
        assertTrue(edit.binding.cancelEmailBtn.visibility == View.VISIBLE)

        edit.binding.cancelEmailBtn.performClick()
        standIn.waitFor("the change cancelled") { edit.binding.cancelEmailBtn.visibility != View.VISIBLE }
        assertTrue(standIn.server.state.pendingEmails.isEmpty())
        // After cancelling, nothing is pending and the user keeps the e-mail they signed in with.
        assertEquals("ann@example.com", standIn.server.state.users.getValue(session.userId).email)
    }

    @Test
    fun aNotificationSwitchTurnedOffStaysOff() {
        standIn.signIn()
        val settings = settings()
        val screen = tapTo(settings, settings.findViewById(R.id.miNotifications), NotificationSettingsActivity::class.java)
        // The transactional switch being on marks that the stored settings have been applied to
        // the screen.
        standIn.waitFor("the stored settings") { screen.binding.transactionalToggle.isChecked }
        screen.binding.transactionalToggle.performClick()
        // The save button is enabled only once a setting differs from what was loaded.
        standIn.waitFor("the save button") { screen.binding.btnSave.isEnabled }
        screen.binding.btnSave.performClick()
        standIn.waitFor("the settings saved") { standIn.server.recorded("api/user/v2/updatePushNotificationSettings").isNotEmpty() }

        val reopened = tapTo(settings, settings.findViewById(R.id.miNotifications), NotificationSettingsActivity::class.java)
        // On the reopened screen the essentials switch is the load signal, since the transactional
        // one is expected off.
        standIn.waitFor("the stored settings") { reopened.binding.essentialsToggle.isChecked }
        assertFalse(reopened.binding.transactionalToggle.isChecked)
    }

    /** The Compose nodes of [root]'s window whose text is [text]. */
    private fun composeNodes(root: View, text: String): List<SemanticsNode> {
        // Depth-first: each node followed by all its descendants, using the unmerged tree so text
        // nodes are not folded into their parents.
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        // Every ViewRootForTest among the views of root contributes its whole tree, which covers
        // all Compose views in that view tree.
        return views(root).filterIsInstance<ViewRootForTest>().flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
            .filter { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
    }

    /** Taps the Compose node of [root] showing [text] (or its clickable parent). */
    private fun tapText(root: View, text: String) {
        // first() throws if no node shows the text, so a missing label fails here rather than
        // tapping something else.
        var node: SemanticsNode? = composeNodes(root, text).first()
        // Climbs from the text node to the nearest ancestor with a click action; the text node
        // itself is used if it is clickable.
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        // A null node here means no ancestor was clickable, and the test fails with a null pointer
        // error.
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** The badges page whose load fails (the server has lost the user) stops showing that it loads. */
    @Test
    fun theBadgesPageStopsLoadingWhenItsLoadFails() {
        // Removing the signed-in user from the server makes the badge request fail for that
        // session.
        standIn.server.state.users.remove(standIn.signIn().userId)
        // Frames are held: a spinner that turned for ever would keep the looper busy.
        ShadowChoreographer.setPaused(true)
        val badges = Robolectric.buildActivity(BadgesActivity::class.java).setup().get()
        val host = badges.supportFragmentManager.findFragmentById(R.id.fragment_container)!!
        // The view model is reached through the fragment hosted in the page's container, to read
        // its loading flag.
        val model = host.childFragmentManager.fragments.filterIsInstance<com.app.tgtg.activities.badges.BadgesFragment>().single().getViewModel()
        // Both conditions are needed: the request must have gone out before a false loading flag
        // means anything.
        standIn.waitFor("the load given up") { standIn.server.recorded("api/badge").isNotEmpty() && !model.isLoading.value }
        // Frames are released again so later tests draw normally.
        ShadowChoreographer.setPaused(false)
    }

    @Test
    fun aBadgeOpensItsDetailsItsInfoSheetAndItsCallToAction() {
        val session = standIn.signIn()
        redeemed(session.userId, "2001", 1)
        val main = standIn.startMain()
        val me = meTab(main)
        // The badges card is a Compose view, so its header is looked up by text once the tab has
        // loaded.
        standIn.waitFor("the badges card") { composeNodes(me.binding.root, main.getString(R.string.badges_mepage_card_header)).isNotEmpty() }
        // isShown and height below need a laid-out view tree.
        layOutOnScreen(me.binding.root)
        assertTrue(me.binding.cvBadges.isShown && me.binding.cvBadges.height > 0)
        tapText(me.binding.root, main.getString(R.string.badges_mepage_card_header))
        val intent: Intent = shadowOf(main).nextStartedActivity
        val badges = Robolectric.buildActivity(BadgesActivity::class.java, intent).setup().get()
        val root = badges.window.decorView
        // The badges are a lazy row: it draws the badges that fit once the page is laid out.
        standIn.waitFor("the user's badge") { layOutOnScreen(root); composeNodes(root, "First bag saved").isNotEmpty() }
        tapText(root, "First bag saved")
        standIn.waitFor("the badge details") {
            ShadowDialog.getLatestDialog()?.let { composeNodes(it.window!!.decorView, "First bag saved").isNotEmpty() } == true
        }
        // Opening the details makes exactly one badge detail request.
        assertEquals(1, standIn.server.recorded("api/badge/getBadge").size)
        // The details lead to the info sheet, which names the badge.
        val details = ShadowDialog.getLatestDialog().window!!.decorView
        tapText(details, main.getString(R.string.badges_info_open))
        // The info sheet's body is the string resource formatted with the badge's name.
        val earned = main.getString(R.string.badges_info_bottomsheet_body_1, "First bag saved")
        standIn.waitFor("the badges info sheet") {
            ShadowDialog.getLatestDialog()?.let { composeNodes(it.window!!.decorView, earned).isNotEmpty() } == true
        }
        // The badge's call to action leads on to Discover, for the next badge.
        tapText(details, "Save 5 bags")
        val toMain = shadowOf(badges).nextStartedActivity
        assertEquals(MainActivity::class.java.name, toMain.component!!.className)
        // The main screen is asked to open on Discover through the DESTINATION extra.
        assertEquals(app.ui2.Destination.DISCOVER, toMain.getSerializableExtra("DESTINATION"))
        // How badges work opens the page's banner, and its close takes it away.
        val banner = main.getString(R.string.badges_banner_body_process)
        // Tapped on the page's own view tree, behind any dialogs still open.
        tapText(root, main.getString(R.string.badges_page_info_header))
        standIn.waitFor("the badges banner") { composeNodes(root, banner).isNotEmpty() }
        tapText(root, main.getString(R.string.close))
        standIn.waitFor("the banner closed") { composeNodes(root, banner).isEmpty() }
        // The page's info opens the dialog on badges, and its close icon (its one click) closes it.
        tapText(root, main.getString(R.string.badges_info_open))
        standIn.waitFor("the badges dialog") {
            ShadowDialog.getLatestDialog()?.let { it.isShowing && composeNodes(it.window!!.decorView, main.getString(R.string.badges_page_info_header)).isNotEmpty() } == true
        }
        val dialog = ShadowDialog.getLatestDialog()
        // single() requires the dialog to have exactly one clickable node, its close icon; a
        // second clickable node fails the test.
        nodes(dialog.window!!.decorView).single { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        standIn.waitFor("the badges dialog closed") { !dialog.isShowing }
        // The page's back leaves it.
        val again = Robolectric.buildActivity(BadgesActivity::class.java, intent).setup().get()
        tapText(again.window.decorView, main.getString(R.string.back))
        // Back finishes the page instead of only closing a sheet.
        assertTrue(again.isFinishing)
    }

    @Test
    fun aHiddenStoreIsUnhiddenByItsCode() {
        val session = standIn.signIn()
        val settings = settings()
        val screen = tapTo(settings, settings.findViewById(R.id.miHiddenStores), HiddenStoresActivity::class.java)
        // The loading view going away marks the first load as done, with no unlocked stores.
        standIn.waitFor("the empty list") { screen.binding.loadingView.visibility == View.GONE }
        screen.binding.searchInput.setText("NO-SUCH-CODE")
        screen.binding.unlockButton.performClick()
        // An unknown code leaves the list as it is and shows the error text.
        standIn.waitFor("the refused code") { screen.binding.errorText.visibility == View.VISIBLE }

        screen.binding.searchInput.setText("hidden-1001")
        screen.binding.unlockButton.performClick()
        // With one unlocked store the adapter holds two items.
        standIn.waitFor("the unlocked store listed") { screen.adapter.itemCount == 2 }
        assertEquals(setOf("1001"), standIn.server.state.users.getValue(session.userId).unlockedStores)
        // A successful unlock clears the code input.
        assertEquals("", screen.binding.searchInput.text.toString())
        layOutOnScreen(screen.binding.recyclerView)
        val remove = screen.getString(R.string.hidden_stores_remove)
        // Apart from the remove buttons' label, each text in the list must start with the store's
        // name.
        assertTrue(texts(screen.binding.recyclerView).filter { it != remove }.all { it.startsWith("Corner Bakery") })
    }

    @Test
    fun aHiddenStoreIsRemovedFromTheList() {
        val session = standIn.signIn()
        val user = standIn.server.state.users.getValue(session.userId)
        // The store is unlocked before the screen opens, so it appears on the first load.
        user.unlockedStores.add("1001")
        val settings = settings()
        val screen = tapTo(settings, settings.findViewById(R.id.miHiddenStores), HiddenStoresActivity::class.java)
        standIn.waitFor("the unlocked store listed") { screen.adapter.itemCount == 2 }
        layOutOnScreen(screen.binding.recyclerView)
        // The first Button in the list is the remove button of the one store.
        views(screen.binding.recyclerView).first { it is android.widget.Button }.performClick()
        // The loading view must also be gone, so the list is read after its reload.
        standIn.waitFor("the store hidden again") { user.unlockedStores.isEmpty() && screen.binding.loadingView.visibility == View.GONE }
        assertEquals(0, screen.adapter.itemCount)
    }

    @Test
    fun theReferralWelcomeAnswerReachesTheStandIn() {
        val session = standIn.signIn()
        // A referral awaiting the user's answer makes the app show a welcome dialog.
        standIn.server.state.users.getValue(session.userId).referral =
            backend.Referral(standIn.server.state.now().plus(java.time.Duration.ofDays(3)), acceptanceState = "AWAITING_RESPONSE")
        // The dialog is awaited after moving to Discover; it is found as the latest dialog,
        // whichever screen shows it.
        standIn.startMain().findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.item_discover
        var welcome: android.app.Dialog? = null
        standIn.waitFor("the referral welcome") { welcome = ShadowDialog.getLatestDialog(); welcome?.isShowing == true }
        welcome!!.findViewById<View>(R.id.btnDialogPositive).performClick()
        // The positive answer must change the referral's state on the server to ACCEPTED.
        standIn.waitFor("the answer sent") { standIn.server.state.users.getValue(session.userId).referral!!.acceptanceState == "ACCEPTED" }
    }

    @Test
    fun aReferralVoucherIsSharedAsALink() {
        val session = standIn.signIn()
        standIn.server.state.users.getValue(session.userId).referral = backend.Referral(
            standIn.server.state.now().plus(java.time.Duration.ofDays(3)),
            java.util.concurrent.ConcurrentHashMap(mapOf("FRIEND-A" to "ACTIVE", "FRIEND-B" to "CLAIMED")),
        )
        val main = standIn.startMain()
        val me = meTab(main)
        standIn.waitFor("the referral card") { me.binding.cvUserReferral.visibility == View.VISIBLE }
        val invite = tapTo(main, me.binding.cvUserReferral.binding.voucherContainer, InviteFriendsActivity::class.java)
        standIn.waitFor("the vouchers to share") { invite.voucherList.adapter?.itemCount == 1 }
        layOutOnScreen(invite.voucherList)
        // getChildAt needs the list laid out, which layOutOnScreen above does.
        invite.voucherList.getChildAt(0).performClick()
        var chooser: Intent? = null
        // Sharing starts a chooser; the share intent itself is carried inside it as EXTRA_INTENT.
        standIn.waitFor("the share") { chooser = shadowOf(invite).nextStartedActivity; chooser != null }
        val share = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val text = share.getStringExtra(Intent.EXTRA_TEXT)!!
        // The shared text must hold the voucher code both on its own and in the invite link's code
        // parameter.
        assertTrue(text, text.contains("FRIEND-A") && text.contains("invite?code=FRIEND-A"))
    }
}
