/*
 * Drives the order-invitation flow through Robolectric activities while seeding and checking the
 * server state held by standIn. On the owner's order screen, an invitation is sent, taken back and
 * sent again. The shared link is then opened under a second signed-in account through
 * DeepLinkActivity and SplashActivity, and that account accepts the order and marks it not
 * collected. Screens are found and used by their text through labels, click and nodes, and each
 * step polls with waitFor because the screens load asynchronously. Assertions read
 * invitation.state and order.state, so they check what the screens' requests changed, not only
 * what is drawn.
 */
package com.app.tgtg

import android.content.Intent
import android.net.Uri
import com.app.tgtg.activities.deeplink.DeepLinkActivity
import com.app.tgtg.activities.login.SplashActivity
import com.app.tgtg.activities.orderview.quarario.QuaraRioOrderActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** An order's owner hands it over by an invitation link, another signed-in user accepts it from the link and marks it not collected. */
@RunWith(AppTestRunner::class)
class InvitationTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own StandIn and its
     * own state.
     */
    private val standIn = StandIn()

    /**
     * Runs after every test, failing ones included, so whatever standIn started is stopped before
     * the next test.
     */
    @After
    fun tearDown() = standIn.stop()

    @Test
    fun anInvitationMadeByOneUserIsAcceptedByAnotherFromItsLink() {
        val owner = standIn.signIn()
        val state = standIn.server.state
        // addOrder returns a nullable order, and !! fails the test at once if no order could be
        // made for this user.
        val order = state.addOrder(owner.userId, "2001")!!
        // The owner opens the order by its id in the ORDERID extra; setup() takes the activity
        // through create, start and resume, so the decor view holds the drawn screen.
        val screen = Robolectric.buildActivity(QuaraRioOrderActivity::class.java,
            Intent(standIn.app, QuaraRioOrderActivity::class.java).putExtra("ORDERID", order.orderId)).setup().get()
        val root = screen.window.decorView
        // Labels come from the app's resources, so the test matches whatever text the running
        // locale gives.
        val send = screen.getString(R.string.orderview_delegate_tab_invitation_send_invitation_btn)
        val takeBack = screen.getString(R.string.orderview_delegate_disable_invitation_cta_btn)
        // Each action asks first in its sheet, whose button (not its title) carries the action's word.
        fun confirm(label: String) {
            // The label check keeps a dialog left over from an earlier step from passing for the
            // new sheet.
            standIn.waitFor("the sheet") { ShadowDialog.getLatestDialog()?.let { it.isShowing && label in labels(it.window!!.decorView) } == true }
            // Only nodes with an OnClick action and a text equal to the label qualify, and that
            // action is invoked on the semantics node itself.
            nodes(ShadowDialog.getLatestDialog().window!!.decorView).first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null &&
                n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } }.config[SemanticsActions.OnClick].action!!.invoke()
        }
        val tab = screen.getString(R.string.orderview_delegate_tab_invitation_title)
        // The tab only appears once the order has loaded, so the click waits for it.
        standIn.waitFor("the invitation's tab") { tab in labels(root) }
        click(root, tab)
        standIn.waitFor("the send-invitation action") { send in labels(root) }
        click(root, send)
        confirm(send)
        // The take-back action showing means the send reached the server and an invitation now
        // exists.
        standIn.waitFor("the take-back action") { takeBack in labels(root) }
        // single() fails if the send made no invitation or more than one; this object is kept to
        // watch its state through take-back and resend.
        val invitation = state.invitations.values.single()
        click(root, takeBack)
        confirm(takeBack)
        // Once the screen has the answer, the taken-back link is dropped and a new send enables the invitation again.
        standIn.waitFor("the disabled invitation") { invitation.state == "DISABLED" && takeBack !in labels(root) }
        click(root, send)
        confirm(send)
        // Each send shares the link: the second share follows the invitation's enabling again.
        val shared = mutableListOf<Intent>()
        // nextStartedActivity hands out one started intent per call and null when none are left.
        // generateSequence stops at that null, so each poll drains the queue into shared. Two
        // entries are expected, one from the send at the start and one from the resend.
        standIn.waitFor("the shared link") {
            generateSequence { shadowOf(screen).nextStartedActivity }.toCollection(shared)
            invitation.state == "PENDING" && shared.size == 2
        }
        // The started intent wraps the share intent in EXTRA_INTENT, and that intent's EXTRA_TEXT
        // is the message that holds the link.
        val text = shared.last().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // Pulls the deep link out of the message text; the id may hold letters, digits,
        // underscores and hyphens, and !! fails if no link is found.
        val link = Regex("com\\.app\\.tgtg://invitation\\?id=[\\w-]+").find(text)!!.value

        // The link is opened after a second account signs in, and that account's userId is what
        // receiverId must equal later.
        val receiver = standIn.signIn("bob@example.com")
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(standIn.app, DeepLinkActivity::class.java)
        // The inner nextScreen runs DeepLinkActivity on the link and returns the intent it starts;
        // the outer one runs SplashActivity on that intent and returns where it routes.
        val toOrder = standIn.nextScreen(SplashActivity::class.java, standIn.nextScreen(DeepLinkActivity::class.java, view))
        assertEquals(QuaraRioOrderActivity::class.java.name, toOrder.component!!.className)
        // The routed intent, with whatever extras the splash put on it, opens the order screen as
        // the invitee sees it.
        val invited = Robolectric.buildActivity(QuaraRioOrderActivity::class.java, toOrder).setup().get()
        val invitedRoot = invited.window.decorView
        val accept = invited.getString(R.string.orderview_delegate_accept_invitation_cta_accept)
        standIn.waitFor("the invitation to accept") { accept in labels(invitedRoot) }
        // The invitee sees the order's store before accepting.
        val store = state.stores[state.items[order.itemId]!!.storeId]!!.name
        // The failure message lists every label on screen, to show what was there instead.
        assertTrue(labels(invitedRoot).toString(), store in labels(invitedRoot))
        // The owner's send-invitation sheet body must not appear on the invitee's screen.
        assertTrue(invited.getString(R.string.orderview_delegate_send_invitation_bottomsheet_body) !in labels(invitedRoot))
        click(invitedRoot, accept)
        // On timeout, the error is rethrown with the invitation's server state and the screen's
        // labels. This shows whether the server never accepted or the screen did not follow.
        try {
            // The view model's order flow must hold the owner's order, and the accept action must
            // be gone.
            standIn.waitFor("the handed-over order") { invited.viewModel.orderFlow.value?.orderId == order.orderId && accept !in labels(invitedRoot) }
        } catch (e: AssertionError) { throw AssertionError("${e.message} ${invitation.state} ${labels(invitedRoot)}") }
        assertEquals("ACCEPTED", invitation.state)
        assertEquals(receiver.userId, invitation.receiverId)

        // The receiver says the order was not collected.
        val notCollected = invited.getString(R.string.order_status_state_uncollected)
        standIn.waitFor("the not-collected action") { notCollected in labels(invitedRoot) }
        click(invitedRoot, notCollected)
        // This checks the server's order state, so the click must have reached the server, not
        // just changed the screen.
        standIn.waitFor("the order not collected at the stand-in") { order.state == "NOT_COLLECTED" }
    }

    /**
     * Builds and sets up the order screen for any intent, so each test can choose how the screen
     * is addressed.
     */
    private fun open(intent: Intent): QuaraRioOrderActivity = Robolectric.buildActivity(QuaraRioOrderActivity::class.java, intent).setup().get()

    /** A friend accepted: the owner's order reads so, without the swipe or a new send, and the owner takes it back. */
    @Test
    fun theOwnerSeesTheAcceptedInvitationAndTakesItBack() {
        val owner = standIn.signIn()
        val state = standIn.server.state
        val order = state.addOrder(owner.userId, "2001")!!
        // An accepted invitation is seeded straight into state instead of being made through the
        // screens. "i1" is its key in invitations, and "e1" is the id an invitation link carries,
        // as the links in openTakenBack show.
        val invitation = backend.Invitation("i1", "e1", order.orderId, "ACCEPTED", state.addUser("bob@example.com").userId)
        state.invitations[invitation.invitationId] = invitation
        val screen = open(Intent(standIn.app, QuaraRioOrderActivity::class.java).putExtra("ORDERID", order.orderId))
        val root = screen.window.decorView
        val takeBack = screen.getString(R.string.orderview_delegate_disable_invitation_cta_btn)
        // Both the accepted text and the take-back action must be on screen before the test goes
        // on.
        standIn.waitFor("the accepted invitation") { screen.getString(R.string.orderview_delegate_accept_invitation_accepted) in labels(root) && takeBack in labels(root) }
        assertTrue(labels(root).toString(), screen.getString(R.string.orderview_delegate_tab_invitation_send_invitation_btn) !in labels(root))
        // With the order handed over, the owner's screen must not offer the swipe, whose
        // description would otherwise show.
        assertTrue(labels(root).toString(), screen.getString(R.string.order_bottom_sheet_slider_description) !in labels(root))
        click(root, takeBack)
        standIn.waitFor("the sheet") { ShadowDialog.getLatestDialog()?.let { it.isShowing && takeBack in labels(it.window!!.decorView) } == true }
        // Here the sheet's button is reached with click on the dialog's decor view.
        click(ShadowDialog.getLatestDialog().window!!.decorView, takeBack)
        // Taking the invitation back returns the order to the owner, so the swipe description
        // shows again.
        standIn.waitFor("the invitation taken back and the swipe again") {
            invitation.state == "DISABLED" && screen.getString(R.string.order_bottom_sheet_slider_description) in labels(root)
        }
    }

    @Test
    fun theReceiverGivesTheOrderBack() {
        // Signs in as the owner to make the order.
        val order = standIn.server.state.addOrder(standIn.signIn().userId, "2001")!!
        // The receiver signs in next, and the screen below opens in that account's session.
        val invitation = backend.Invitation("i1", "e1", order.orderId, "ACCEPTED", standIn.signIn("bob@example.com").userId)
        standIn.server.state.invitations[invitation.invitationId] = invitation
        // The screen is addressed by the invitationId extra, not ORDERID, as a receiver's order
        // link does.
        val screen = open(Intent(standIn.app, QuaraRioOrderActivity::class.java).putExtra("invitationId", invitation.invitationId))
        val root = screen.window.decorView
        val giveBack = screen.getString(R.string.orderview_delegate_send_invitation_bottomsheet_send_back_btn)
        standIn.waitFor("the give-back action") { giveBack in labels(root) }
        click(root, giveBack)
        // The server must record REGRETTED, and the screen must show that the order was sent back.
        standIn.waitFor("the order given back") {
            invitation.state == "REGRETTED" && screen.getString(R.string.main_delegate_collection_invitation_sent_back) in labels(root)
        }
        // It is no longer hers to collect, mark or give back.
        assertTrue(labels(root).toString(), giveBack !in labels(root) && screen.getString(R.string.order_status_state_uncollected) !in labels(root))
        // No node offers SetProgress, so no slider-like control is left to mark the order.
        assertTrue(nodes(root).none { it.config.getOrNull(SemanticsActions.SetProgress) != null })
    }

    /** An invitation the owner took back, opened by [link] (its own, or the receiver's order link): its error, and Close. */
    private fun openTakenBack(link: String): QuaraRioOrderActivity {
        val order = standIn.server.state.addOrder(standIn.signIn().userId, "2001")!!
        // Built without a receiver and already DISABLED, this invitation was never accepted before
        // being taken back.
        standIn.server.state.invitations["i1"] = backend.Invitation("i1", "e1", order.orderId, "DISABLED")
        standIn.signIn("bob@example.com")
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(standIn.app, DeepLinkActivity::class.java)
        // Runs the link through DeepLinkActivity and SplashActivity as the second account, then
        // opens the screen the splash routes to.
        val screen = open(standIn.nextScreen(SplashActivity::class.java, standIn.nextScreen(DeepLinkActivity::class.java, view)))
        val close = screen.getString(R.string.close)
        // Both the no-order error and the Close action must show before the screen is returned.
        standIn.waitFor("the error and its way out") {
            labels(screen.window.decorView).containsAll(listOf(screen.getString(R.string.error_no_order), close))
        }
        return screen
    }

    @Test
    fun aTakenBackLinkShowsTheErrorAndAWayOut() {
        // Opens the taken-back invitation by the share link form, which carries the invitation's
        // "e1" id.
        val screen = openTakenBack("com.app.tgtg://invitation?id=e1")
        click(screen.window.decorView, screen.getString(R.string.close))
        // isFinishing turns true once Close ends the activity.
        standIn.waitFor("the screen closed") { screen.isFinishing }
    }

    @Test
    fun theReceiverOfATakenBackOrderSeesItsError() {
        // Opens the same taken-back invitation by the receiver's order link form, which carries
        // the "i1" key.
        openTakenBack("com.app.tgtg://invitation/order?invitationId=i1")
    }
}
