/*
 * Drives the contact-us flow under Robolectric from the main screen's Me tab, through the help
 * centre, to the contact form, then checks what reached standIn.server.state. Each test signs in
 * and seeds orders or earlier requests before opening the form, because the order picker can only
 * offer orders that already exist. The helpers build each next activity by hand from the intent
 * the previous one started. pick reads the latest dialog, so it has to come right after the click
 * that opened a picker. Popups shown after sending are read from the application's shadow.
 */
package com.app.tgtg

import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.contactus.ReceiptItemView
import app.contactus.TextItemView
import app.helpdesk.events.HelpCenterAction
import kotlinx.serialization.json.jsonPrimitive
import com.app.tgtg.activities.helpdesk.HelpCenterActivity
import com.app.tgtg.activities.tabmepage.contactus.ContactUsActivity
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

/** From the help centre, a message about an order reaches support; an empty message can't be sent. */
@RunWith(AppTestRunner::class)
class ContactUsTest {
    /**
     * JUnit creates a new instance for each test, so every test gets its own standIn.
     */
    private val standIn = StandIn()

    /**
     * Runs after every test, whether it passed or failed, so standIn is stopped even when an
     * assertion throws.
     */
    @After
    fun tearDown() = standIn.stop()

    /** The entry of the open picker dialog whose view is of [type] and shows [label] (any, when null). */
    private fun pick(type: Class<out View>, label: String?) {
        // The picker is whichever dialog opened last, so this must follow the click that opened
        // it.
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvOptions)
        // A RecyclerView only creates its item views once it is laid out, so without this
        // views(list) would find no entries.
        layOutOnScreen(list)
        // first throws when no entry matches, which fails the test. A null label takes the first
        // entry of the right type.
        views(list).first { type.isInstance(it) && (label == null || label in texts(it)) }.performClick()
    }

    /** The help centre, opened from the Me tab. */
    private fun helpCentre(): HelpCenterActivity {
        val main = standIn.startMain()
        // Setting the selected item switches the tab the same way a tap would.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.item_more
        // The Me tab's content appears only after the switch, so helpDesk can still be null at
        // first.
        standIn.waitFor("the Me tab") { main.findViewById<View>(R.id.helpDesk) != null }
        main.findViewById<View>(R.id.helpDesk).performClick()
        // Robolectric does not launch started activities itself: the recorded intent is taken and
        // its activity is created and resumed here.
        val help = Robolectric.buildActivity(HelpCenterActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // The help centre counts as ready only once its "Contact us" entry is showing.
        standIn.waitFor("the help centre") { "Contact us" in labels(help.window.decorView) }
        return help
    }

    /** From the Me tab through the help centre to the contact form, about the user's one order. */
    private fun contactFormAboutTheOrder(): ContactUsActivity {
        val help = helpCentre()
        click(help.window.decorView, "Contact us")
        val toContact = shadowOf(help).nextStartedActivity
        // buildActivity would start any intent under the class it is given, so the target is
        // checked first.
        assertEquals(ContactUsActivity::class.java.name, toContact.component!!.className)
        val contact = Robolectric.buildActivity(ContactUsActivity::class.java, toContact).setup().get()

        // Opens the topic picker that pick then reads.
        contact.findViewById<View>(R.id.tvSelectedTopic).performClick()
        pick(TextItemView::class.java, "Problem with my order")
        // The order step appears only once a topic about an order has been chosen.
        standIn.waitFor("the order step") { contact.findViewById<View>(R.id.orderStep).visibility == View.VISIBLE }
        contact.findViewById<View>(R.id.tvSelectOrder).performClick()
        // No label is given, so the first receipt is picked, which is the test's only seeded
        // order.
        pick(ReceiptItemView::class.java, null)
        return contact
    }

    @Test
    fun aMessageAboutAnOrderReachesSupport() {
        val session = standIn.signIn()
        // addOrder's result is nullable, hence the !!.
        val order = standIn.server.state.addOrder(session.userId, "2001")!!
        val contact = contactFormAboutTheOrder()

        val send = contact.findViewById<Button>(R.id.btnSubmit)
        val message = contact.findViewById<EditText>(R.id.etMessage)
        // Text made only of spaces counts as empty.
        message.setText("   ")
        assertFalse("an empty message can't be sent", send.isEnabled)
        message.setText("The bag was empty.")
        assertTrue(send.isEnabled)
        send.performClick()
        // The request reaches the server state only some time after the click.
        standIn.waitFor("the request") { standIn.server.state.supportRequests.isNotEmpty() }
        // single also checks that exactly one request was sent.
        val request = standIn.server.state.supportRequests.single()
        assertEquals(order.orderId, request.orderId)
        assertEquals("The bag was empty.", request.message)
    }

    @Test
    fun thePickedOrderIsAskedForOnce() {
        standIn.server.state.addOrder(standIn.signIn().userId, "2001")
        val contact = contactFormAboutTheOrder()
        val step = contact.findViewById<View>(R.id.orderStep)
        // Counting the title's exact text catches it being shown twice in the order step.
        assertEquals(1, texts(step).count { it == contact.getString(R.string.contact_us_order_spinner_title) })
    }

    @Test
    fun theBusinessFormReachesBusinessSupport() {
        val session = standIn.signIn()
        val help = helpCentre()
        // Calls the view model directly to reach the secondary support route.
        help.viewModel.navigate(HelpCenterAction.SUPPORT_SECONDARY)
        var toContact: android.content.Intent? = null
        // nextStartedActivity removes the intent it returns, so it is kept here rather than read a
        // second time.
        standIn.waitFor("the business form") { toContact = shadowOf(help).nextStartedActivity; toContact != null }
        val contact = Robolectric.buildActivity(ContactUsActivity::class.java, toContact).setup().get()
        contact.findViewById<View>(R.id.tvSelectedTopic).performClick()
        pick(TextItemView::class.java, "General question")
        contact.findViewById<EditText>(R.id.etMessage).setText("Our shop wants to join.")
        contact.findViewById<Button>(R.id.btnSubmit).performClick()
        standIn.waitFor("the business request") { standIn.server.state.businessRequests.isNotEmpty() }
        val request = standIn.server.state.businessRequests.single()
        // Business requests are stored as JSON objects, so the content and user_id fields are read
        // as primitives.
        assertEquals("Our shop wants to join.", request["content"]!!.jsonPrimitive.content)
        assertEquals(session.userId, request["user_id"]!!.jsonPrimitive.content)
        // A business message must not also land in the order support list.
        assertTrue(standIn.server.state.supportRequests.isEmpty())
    }

    @Test
    fun aSecondMessageAboutAnOrderIsSentOnceConfirmed() {
        val session = standIn.signIn()
        val order = standIn.server.state.addOrder(session.userId, "2001")!!
        // An earlier request about the same order is what makes the app ask before sending
        // another.
        standIn.server.state.supportRequests.add(backend.SupportRequest(
            "earlier", session.userId, order.orderId, null, null, "No bag.", emptyList(), standIn.server.state.now(),
        ))
        val contact = contactFormAboutTheOrder()
        contact.findViewById<EditText>(R.id.etMessage).setText("Still no answer.")
        contact.findViewById<Button>(R.id.btnSubmit).performClick()
        // The question is a popup window on the application, not a dialog.
        standIn.waitFor("the question whether to send it anyway") { shadowOf(standIn.app).latestPopupWindow?.isShowing == true }
        // The new request already sits on the server, held until the user confirms it.
        val second = standIn.server.state.supportRequests.last()
        assertTrue(second.held)
        shadowOf(standIn.app).latestPopupWindow.contentView.findViewById<Button>(R.id.btnPositive).performClick()
        // Confirming clears held on that same request object.
        standIn.waitFor("the confirmation") { !second.held }
        assertEquals("Still no answer.", second.message)
    }

    @Test
    fun aSecondMessageDeclinedStaysHeldAndCanBeSentAgain() {
        val session = standIn.signIn()
        val order = standIn.server.state.addOrder(session.userId, "2001")!!
        standIn.server.state.supportRequests.add(backend.SupportRequest(
            "earlier", session.userId, order.orderId, null, null, "No bag.", emptyList(), standIn.server.state.now(),
        ))
        val contact = contactFormAboutTheOrder()
        contact.findViewById<EditText>(R.id.etMessage).setText("Still no answer.")
        val send = contact.findViewById<Button>(R.id.btnSubmit)
        send.performClick()
        standIn.waitFor("the question whether to send it anyway") { shadowOf(standIn.app).latestPopupWindow?.isShowing == true }
        // The send button stays disabled while the question is open.
        assertFalse(send.isEnabled)
        shadowOf(standIn.app).latestPopupWindow.contentView.findViewById<Button>(R.id.btnNegative).performClick()
        assertTrue("declining lets the user send again", send.isEnabled)
        // Declining leaves the request on the server, still held.
        assertTrue(standIn.server.state.supportRequests.last().held)
    }

    @Test
    fun aMissedCollectionBeforeTheWindowEndsIsTheWrongTopic() {
        val session = standIn.signIn()
        standIn.server.state.addOrder(session.userId, "2001")!!
        val contact = contactFormAboutTheOrder()
        contact.findViewById<View>(R.id.tvSelectedReason).performClick()
        pick(TextItemView::class.java, "I missed the collection window")
        contact.findViewById<EditText>(R.id.etMessage).setText("I was late.")
        val send = contact.findViewById<Button>(R.id.btnSubmit)
        send.performClick()
        // Only a popup containing "Wrong topic" counts here; any other popup keeps the wait going.
        standIn.waitFor("the wrong topic") { shadowOf(standIn.app).latestPopupWindow.let { it?.isShowing == true && "Wrong topic" in texts(it.contentView) } }
        // With the wrong topic, nothing is sent to support.
        assertTrue(standIn.server.state.supportRequests.isEmpty())
        assertFalse(send.isEnabled)
        shadowOf(standIn.app).latestPopupWindow.contentView.findViewById<Button>(R.id.btnPositive).performClick()
        assertTrue("the user can send again", send.isEnabled)
    }

    @Test
    fun aCancellationSupportAnswersAsOneCancelsTheOrder() {
        val session = standIn.signIn()
        val order = standIn.server.state.addOrder(session.userId, "2001")!!
        val contact = contactFormAboutTheOrder()
        contact.findViewById<View>(R.id.tvSelectedReason).performClick()
        pick(TextItemView::class.java, "Cancel my order")
        contact.findViewById<EditText>(R.id.etMessage).setText("I can't make it.")
        contact.findViewById<Button>(R.id.btnSubmit).performClick()
        standIn.waitFor("support's answer") { shadowOf(standIn.app).latestPopupWindow?.isShowing == true }
        val answer = shadowOf(standIn.app).latestPopupWindow
        // Support's answer alone does not cancel anything: the order stays ACTIVE until the user
        // accepts.
        assertEquals("ACTIVE", standIn.server.state.orderState(order))
        answer.contentView.findViewById<Button>(R.id.btnPositive).performClick()
        standIn.waitFor("the order cancelled") { standIn.server.state.orderState(order) == "CANCELLED" }
        // After the cancellation, a new popup reports it.
        standIn.waitFor("the alert") { shadowOf(standIn.app).latestPopupWindow.let { it.isShowing && "Order cancelled" in texts(it.contentView) } }
    }

    @Test
    fun theRefundOfferedForACancelledOrderIsTaken() {
        val session = standIn.signIn()
        // Starting from a cancelled order is what leads support to offer a refund.
        standIn.server.state.addOrder(session.userId, "2001", initialState = "CANCELLED")!!
        val contact = contactFormAboutTheOrder()
        contact.findViewById<EditText>(R.id.etMessage).setText("The store was closed.")
        contact.findViewById<Button>(R.id.btnSubmit).performClick()
        standIn.waitFor("the refund offered") { shadowOf(standIn.app).latestPopupWindow?.isShowing == true }
        val offer = shadowOf(standIn.app).latestPopupWindow
        // The offer's text mentions the money being returned.
        assertTrue(texts(offer.contentView).any { "returned" in it })
        offer.contentView.findViewById<Button>(R.id.btnPositive).performClick()
        val request = standIn.server.state.supportRequests.single()
        // The same popup stays open and changes its content to confirm.
        standIn.waitFor("the refund taken") { offer.isShowing && "Email confirmed" in texts(offer.contentView) }
        // The choice the user accepted is recorded on the request itself.
        assertEquals("MONEY_RETURNED", request.refundChoice)
    }
}
