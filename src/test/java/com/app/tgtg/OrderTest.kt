package com.app.tgtg

import android.app.Activity
import android.app.DownloadManager
import android.webkit.WebView
import androidx.core.graphics.ColorUtils
import com.app.tgtg.activities.charity.CharityDocumentsActivity
import java.io.File
import java.net.URL
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.text.format.DateUtils
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.app.tgtg.activities.deeplink.DeepLinkActivity
import com.app.tgtg.activities.login.SplashActivity
import com.app.tgtg.activities.orderview.quarario.QuaraRioOrderActivity
import com.app.tgtg.activities.rating.RatingActivity
import com.app.tgtg.model.remote.LoyaltyCardResponse
import java.time.Clock
import java.time.Duration
import java.time.Instant
import androidx.recyclerview.widget.RecyclerView
import app.activity.OrderItemView
import com.app.tgtg.activities.tabmepage.impact.orderList.OrderListActivity
import java.time.ZoneOffset
import com.app.tgtg.customview.GenericErrorView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast

/** The order screen from the active-order banner, collecting an order, cancelling one, rating one, and the order history. */
@RunWith(AppTestRunner::class)
class OrderTest {
    private val standIn = StandIn()

    @After
    fun tearDown() = standIn.stop()

    /**
     * Opens the order screen as the banner would, with the order id under the same "ORDERID" extra
     * the banner's Intent is checked for; setup() takes it through create, start and resume.
     */
    private fun open(orderId: String): Activity = Robolectric.buildActivity(QuaraRioOrderActivity::class.java,
        Intent(standIn.app, QuaraRioOrderActivity::class.java).putExtra("ORDERID", orderId)).setup().get()

    /**
     * Looks for the text among the labels collected from the window's root view.
     */
    private fun showing(activity: Activity, text: String): Boolean = text in labels(activity.window.decorView)

    /**
     * A signed-in user's order whose pickup runs from [opensIn] to [endsIn] seconds from now. The device's clock is
     * the host's, and so is the stand-in's here.
     */
    private fun orderPickedUpIn(opensIn: Long, endsIn: Long): backend.Order {
        // Signs in first, so the order belongs to the signed-in user.
        val session = standIn.signIn()
        val bought = standIn.server.state.addOrder(session.userId, "2001")!!
        standIn.server.state.clock = Clock.systemUTC()
        val now = Instant.now()
        // Copies the bought order's id, user, item, quantity 1 and purchase time, but moves its
        // pickup window onto now; for example (90, 1890) opens in 90 seconds and lasts 30 minutes.
        val order = backend.Order(bought.orderId, session.userId, "2001", 1, bought.purchasedAt, now.plusSeconds(opensIn), now.plusSeconds(endsIn))
        standIn.server.state.orders[order.orderId] = order
        return order
    }

    /** Slides the collect card's swipe to its end, once the card shows it. */
    private fun swipeToCollect(root: android.view.View) {
        // The swipe is a Compose control, found by its SetProgress semantics action once it is
        // composed.
        standIn.waitFor("the swipe") { nodes(root).any { it.config.getOrNull(SemanticsActions.SetProgress) != null } }
        // Progress 1f is the far end of the swipe, the same as dragging it all the way.
        nodes(root).first { it.config.getOrNull(SemanticsActions.SetProgress) != null }.config[SemanticsActions.SetProgress].action!!.invoke(1f)
    }

    /** Starts the main screen and taps its active-order banner once it shows; returns the screen the tap starts. */
    private fun tapTheOrderBanner(): Intent {
        val main = standIn.startMain()
        val banner = main.findViewById<View>(R.id.alertBanner)
        standIn.waitFor("the active-order banner") { banner.visibility == View.VISIBLE }
        // Moves the device clock on by a second before the tap, once the banner has shown.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        banner.performClick()
        // Returns the Intent the tap started without building its activity, so callers can check
        // its target and extras first.
        return shadowOf(main).nextStartedActivity
    }

    @Test
    fun theBannerOpensTheActiveOrder() {
        val session = standIn.signIn()
        val order = standIn.server.state.addOrder(session.userId, "2001")!!
        val next = tapTheOrderBanner()
        assertEquals(QuaraRioOrderActivity::class.java.name, next.component!!.className)
        assertEquals(order.orderId, next.getStringExtra("ORDERID"))
        val screen = Robolectric.buildActivity(QuaraRioOrderActivity::class.java, next).setup().get()
        // The collect card is recognised by its slider description text.
        standIn.waitFor("the collect card") { showing(screen, screen.getString(R.string.order_bottom_sheet_slider_description)) }
    }

    /** A bought donation opens from the banner as a donation; collected, its My order button is readable and its pickup document opens. */
    @Test
    fun theBannerOpensADonationAsACharityOrder() {
        // donation = true is what routes the order to the charity screen rather than the regular
        // order screen.
        standIn.server.state.items["2901"] = backend.Item("2901", "1002", "Meal for the shelter", "Pays a warm meal at the shelter.",
            "MEAL", emptyList(), "BAG_ALLOWED", "DKK", 2000, 2000, 100, 3, java.time.LocalTime.MIDNIGHT, java.time.LocalTime.MIDNIGHT,
            java.time.LocalTime.of(23, 59), null, 0, donation = true)
        val session = standIn.signIn()
        // Quantity 2, which the "2 x Meal for the shelter" line checks later.
        val order = standIn.server.state.addOrder(session.userId, "2901", 2)!!
        val next = tapTheOrderBanner()
        assertEquals(com.app.tgtg.activities.orderview.charity.CharityOrderActivity::class.java.name, next.component!!.className)
        assertEquals(order.orderId, next.getStringExtra("ORDERID"))
        val screen = Robolectric.buildActivity(com.app.tgtg.activities.orderview.charity.CharityOrderActivity::class.java, next).setup().get()
        val slider = screen.binding.bottomSheet.orderRedeemer.binding
        // Waits for the redeem listener as well as the text, since a slide finished before the
        // listener is attached would go unheard.
        standIn.waitFor("the donation's slider") { screen.binding.bottomSheet.orderRedeemer.redeemListener != null && slider.tvSliderDescription.text == screen.getString(R.string.order_bottom_sheet_slider_description_charity) }
        // Setting progress alone does not finish the slide: the stop-tracking callback is what a
        // finger lifting at the end sends.
        slider.slideCollect.progress = 100
        shadowOf(slider.slideCollect).onSeekBarChangeListener.onStopTrackingTouch(slider.slideCollect)
        standIn.waitFor("the donation's pickup document link") { screen.infoCard.binding.tvPickupDocument.isShown }
        assertTrue("2 x Meal for the shelter" in texts(screen.window.decorView))
        val help = screen.infoCard.binding.btnHelp
        // The My order button must show and its text colour must contrast at least 3:1 against the
        // beige_10 background.
        assertTrue(help.isShown && ColorUtils.calculateContrast(help.currentTextColor, screen.getColor(R.color.beige_10)) >= 3)
        // A tap downloads the document; once the device's download manager has fetched it, the documents screen shows it.
        screen.infoCard.binding.tvPickupDocument.performClick()
        // The view model's selectedTimestamp serves as the download id that the request is looked
        // up by.
        val id = screen.viewModel.selectedTimestamp!!
        // The shadow download manager records the enqueued request but fetches nothing.
        val request = shadowOf(shadowOf(standIn.app.getSystemService(DownloadManager::class.java)).getRequest(id))
        File(request.destination.path!!).apply { writeBytes(URL(request.uri.toString()).readBytes()) }.also { assertTrue(it.readText().startsWith("%PDF")) }
        // Announces the finished download with its id, as the system's download manager would.
        standIn.app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        // Runs the pending broadcast, whose receiver starts the documents screen.
        shadowOf(Looper.getMainLooper()).idle()
        val document = Robolectric.buildActivity(CharityDocumentsActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        // The documents screen's web view must load the same URI that was downloaded.
        assertEquals(request.uri.toString(), shadowOf(document.findViewById<WebView>(R.id.documentWebView)).lastLoadedUrl)
    }

    @Test
    fun theBannerOfSeveralOrdersOpensTheList() {
        val session = standIn.signIn()
        standIn.server.state.addOrder(session.userId, "2001")!!
        standIn.server.state.addOrder(session.userId, "2003")!!
        // With two active orders, the banner leads to the order list instead of a single order.
        assertEquals(OrderListActivity::class.java.name, tapTheOrderBanner().component!!.className)
    }

    @Test
    fun collectingRedeemsTheOrderAndOffersTheRating() {
        val session = standIn.signIn()
        val state = standIn.server.state
        val order = state.addOrder(session.userId, "2001")!!
        state.clock = Clock.fixed(order.pickupStart.plusSeconds(60), ZoneOffset.UTC)
        val screen = open(order.orderId)
        val root = screen.window.decorView
        swipeToCollect(root)
        standIn.waitFor("the collected order") { showing(screen, screen.getString(R.string.order_status_state_redeemed)) }
        assertEquals("REDEEMED", order.state)
        // On a timeout, rethrows with the labels on screen appended, to show what was there
        // instead.
        try { standIn.waitFor("the rating offer") { showing(screen, "5 ★") } } catch (e: AssertionError) { throw AssertionError("${e.message} ${labels(root)}") }
        click(root, "5 ★")
        // Lets the delayed start of the rating screen run after the star tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(RatingActivity::class.java.name, next.component!!.className)
        // The tapped star count travels as the "rating" extra; 0 would mean the extra is missing.
        assertEquals(5, next.getIntExtra("rating", 0))
    }

    @Test
    fun aCollectStampsTheLoyaltyCardInItsDialog() {
        val session = standIn.signIn()
        val state = standIn.server.state
        val order = state.addOrder(session.userId, "2001")!!
        state.clock = Clock.fixed(order.pickupStart.plusSeconds(60), ZoneOffset.UTC)
        // The cast reaches the order screen's view model and its user repository.
        val screen = open(order.orderId) as QuaraRioOrderActivity
        val user = screen.viewModel.userRepository
        // The user starts with 2 stamps, so one collect must make 3.
        user.currentUser().mobileUserLoyaltyCard = LoyaltyCardResponse(loyaltyStamps = 2)
        val root = screen.window.decorView
        swipeToCollect(root)
        val title = screen.getString(R.string.order_bottom_sheet_loyalty_card_status_dialog_multi_punch_title)
        // getLatestDialog is null until a dialog opens; comparing with true turns that into a
        // failed poll rather than an error.
        standIn.waitFor("the loyalty card dialog") { ShadowDialog.getLatestDialog()?.let { title in texts(it.window!!.decorView) } == true }
        assertEquals(3, user.getLoyaltyStamps())
        // The card's button leaves the order for the main screen.
        views(ShadowDialog.getLatestDialog().window!!.decorView).first { it.id == R.id.button }.performClick()
        // The dialog's button finishes the order screen and starts the main screen.
        standIn.waitFor("the order screen closed") { screen.isFinishing }
        assertEquals(com.app.tgtg.activities.main.MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun cancellingRestoresTheStockAndASecondCancelIsRefused() {
        val session = standIn.signIn()
        val state = standIn.server.state
        val item = state.items.getValue("2001")
        val stock = item.stock
        val order = state.addOrder(session.userId, "2001")!!
        val later = state.addOrder(session.userId, "2001")!!
        // Ten minutes before the pickup opens, with the order still ACTIVE.
        state.clock = Clock.fixed(order.pickupStart.minusSeconds(600), ZoneOffset.UTC)
        val screen = open(order.orderId)
        val cancel = screen.getString(R.string.cancel_order_popup_positive_btn)
        standIn.waitFor("the cancel action") { showing(screen, cancel) }
        click(screen.window.decorView, cancel)
        standIn.waitFor("the confirmation") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The confirmation's positive button carries the same label as the cancel action.
        click(ShadowDialog.getLatestDialog().window!!.decorView, cancel)
        standIn.waitFor("the cancelled order") { showing(screen, screen.getString(R.string.order_status_state_cancelled)) }
        assertEquals("CANCELLED", order.state)
        // Two purchases took two units and the cancel gave one back: stock - 2 + 1.
        assertEquals(stock - 1, item.stock)
        // Its refund status, and the reversal's info from it
        standIn.waitFor("the refund status") { showing(screen, screen.getString(R.string.orderview_cancellation_status_label)) }
        assertTrue(showing(screen, screen.getString(R.string.order_status_cancel_refund_waiting)))
        // The reversal title is tappable and opens a popup with its explanation.
        click(screen.window.decorView, screen.getString(R.string.order_status_reversal_info_popup_before_completed_title))
        val info = screen.getString(R.string.order_status_reversal_info_popup_before_completed_msg)
        standIn.waitFor("the reversal's info") { ShadowDialog.getLatestDialog()?.let { info in labels(it.window!!.decorView) } == true }
        click(ShadowDialog.getLatestDialog().window!!.decorView, screen.getString(R.string.order_status_reversal_info_popup_close_btn))
        standIn.waitFor("the info closed") { !ShadowDialog.getLatestDialog().isShowing }

        // Cancelled elsewhere while this screen still shows it active
        val second = open(later.orderId)
        standIn.waitFor("the cancel action") { showing(second, cancel) }
        later.state = "CANCELLED"
        click(second.window.decorView, cancel)
        standIn.waitFor("the confirmation") { ShadowDialog.getLatestDialog()?.isShowing == true }
        click(ShadowDialog.getLatestDialog().window!!.decorView, cancel)
        standIn.waitFor("the already-cancelled message") {
            ShadowToast.getTextOfLatestToast() == second.getString(R.string.cancel_order_error_already_cancelled)
        }
    }

    @Test
    fun theOrderCountsDownToItsPickupAndIsReadAgainWhenItRunsOut() {
        // The pickup opens in a minute and a half
        val order = orderPickedUpIn(90, 90 + 1800)
        val screen = open(order.orderId)
        // Formatting with an empty argument yields just the text before the time.
        val startsIn = screen.getString(R.string.banner_collection_starts_in, "")
        fun countdown() = labels(screen.window.decorView).firstOrNull { it.startsWith(startsIn) }
        standIn.waitFor("the countdown") { countdown() != null }
        // Reads the remaining "m:s" as seconds: for example "01:29" gives 1 * 60 + 29 = 89.
        val left = countdown()!!.removePrefix(startsIn).split(":").let { (m, s) -> m.toLong() * 60 + s.toLong() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // One second later the label must read one less, formatted the same way: 88 seconds reads
        // "01:28".
        standIn.waitFor("a second less") { countdown() == screen.getString(R.string.banner_collection_starts_in, DateUtils.formatElapsedTime(left - 1)) }
        // Counts the reads of this order so far, so a later read can be told apart.
        val reads = standIn.server.recorded("api/order/v7/${order.orderId}").size
        // A few seconds more than the count: each tick waits its second after the last one ran
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(left + 5))
        standIn.waitFor("the order read again") { standIn.server.recorded("api/order/v7/${order.orderId}").size > reads }
    }

    @Test
    fun aRatingReachesTheStandIn() {
        val session = standIn.signIn()
        val order = standIn.server.state.addOrder(session.userId, "2001")!!
        // Already collected, so the screen offers its star rating right away.
        order.state = "REDEEMED"
        val screen = open(order.orderId)
        standIn.waitFor("the rating offer") { showing(screen, "4 ★") }
        click(screen.window.decorView, "4 ★")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        // Builds the rating screen from the Intent the star tap started.
        val rating = Robolectric.buildActivity(RatingActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        val root = rating.window.decorView
        val delicious = rating.getString(R.string.item_view_item_badge_delicious_title)
        // The pager's pages move by animation: let its frames and the thanks' delays run while waiting.
        fun shows(text: String) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)).let { text in labels(root) }
        standIn.waitFor("the first question") { shows(delicious) }
        click(root, delicious)
        standIn.waitFor("the next button") { shows(rating.getString(R.string.order_rating_next)) }
        click(root, rating.getString(R.string.order_rating_next))
        // Answers yes to each of the three questions, in the order the screen asks them.
        for (question in listOf(R.string.order_rating_shopped_before, R.string.order_rating_bought_anything_else, R.string.order_rating_would_buy_again)) {
            standIn.waitFor("the question ${rating.getString(question)}") { shows(rating.getString(question)) }
            // Lets the page change settle before answering.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            click(root, rating.getString(R.string.rating_yes))
            // Only a yes to having bought anything else leads to the spend question.
            if (question == R.string.order_rating_bought_anything_else) {
                standIn.waitFor("the spend question") { shows(rating.getString(R.string.rating_how_much_spent)) }
                // Waits for a focused node that accepts text, which is the spend field.
                standIn.waitFor("the spend input's focus") { nodes(root).any { it.config.getOrNull(SemanticsProperties.Focused) == true && it.config.getOrNull(SemanticsActions.SetText) != null } }
                fun input() = nodes(root).first { it.config.getOrNull(SemanticsProperties.Focused) == true }
                // Letters are no amount: the field keeps none of them.
                input().config[SemanticsActions.SetText].action!!(AnnotatedString("abc"))
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                // The field must stay empty after the letters.
                assertEquals("", input().config[SemanticsProperties.EditableText].text)
                // A comma as the decimal mark; the request body is expected to carry it as "12.5".
                input().config[SemanticsActions.SetText].action!!(AnnotatedString("12,5"))
                standIn.waitFor("the next button") { shows(rating.getString(R.string.order_rating_next)) }
                click(root, rating.getString(R.string.order_rating_next))
            }
        }
        // The last answer shows the thanks, then the rating is entered with the amount typed.
        standIn.waitFor("the thanks") { shows(rating.getString(R.string.order_rating_thank_you)) }
        standIn.waitFor("the rating at the stand-in") { order.rating == 4 }
        // single() also requires exactly one rate request.
        assertTrue(standIn.server.recorded("api/order/v7/${order.orderId}/rate").single().body.contains("\"how_much_spent\":\"12.5\""))
    }

    @Test
    fun theHistoryListsOrdersByMonthAndOpensOne() {
        val session = standIn.signIn()
        val state = standIn.server.state
        // Each clock is fixed before its purchase, so the two orders fall in different months.
        state.clock = Clock.fixed(Instant.parse("2026-10-15T08:00:00Z"), ZoneOffset.UTC)
        val october = state.addOrder(session.userId, "2001")!!
        state.clock = Clock.fixed(Instant.parse("2026-11-20T08:00:00Z"), ZoneOffset.UTC)
        val november = state.addOrder(session.userId, "2003")!!
        // Both are marked collected before the history loads.
        october.state = "REDEEMED"
        november.state = "REDEEMED"
        val history = Robolectric.buildActivity(OrderListActivity::class.java).setup().get()
        val list = views(history.window.decorView).filterIsInstance<RecyclerView>().first()
        standIn.waitFor("both months") {
            // Lays the list out on each poll so its rows bind and show their texts.
            layOutOnScreen(list)
            texts(list).containsAll(listOf("Oct 2026", "Nov 2026"))
        }
        // The first row must be the later order, so the history lists newest first.
        views(list).filterIsInstance<OrderItemView>().first().performClick()
        val next = shadowOf(history).nextStartedActivity
        assertEquals(QuaraRioOrderActivity::class.java.name, next.component!!.className)
        assertEquals(november.orderId, next.getStringExtra("ORDERID"))
    }

    /** A user with no orders reads that they have none yet. */
    @Test
    fun anEmptyHistorySaysThereAreNoOrdersYet() {
        standIn.signIn()
        val history = Robolectric.buildActivity(OrderListActivity::class.java).setup().get()
        // The empty-history text is shown through a GenericErrorView, which must be visible.
        standIn.waitFor("the empty history") { history.getString(R.string.profile_page_orders_empty_card_body) in texts(history.window.decorView) }
        assertTrue(views(history.window.decorView).filterIsInstance<GenericErrorView>().single().isShown)
    }

    @Test
    fun anActiveOrdersRowCountsDownAndTheListIsReadAgainWhenItsPickupEnds() {
        // The pickup window ends in a few seconds
        orderPickedUpIn(20 - 1800, 20)
        val history = Robolectric.buildActivity(OrderListActivity::class.java).setup().get()
        val list = views(history.window.decorView).filterIsInstance<RecyclerView>().first()
        standIn.waitFor("the row's countdown") {
            layOutOnScreen(list)
            // Matches 00:00 to 00:19, a countdown under the 20 seconds left.
            texts(list).any { it.matches(Regex("00:[01]\\d")) }
        }
        // The path prefix counts every order read, whichever order it was.
        val reads = standIn.server.recorded("api/order/v7/").size
        standIn.waitFor("the orders read again") {
            // Each poll moves the clock on a second, so the countdown reaches its end.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            standIn.server.recorded("api/order/v7/").size > reads
        }
    }

    @Test
    fun aCollectBeforeThePickupOpensIsRefusedWithItsMessage() {
        val session = standIn.signIn()
        val state = standIn.server.state
        val order = state.addOrder(session.userId, "2001")!!
        state.clock = Clock.fixed(order.pickupStart.minusSeconds(600), ZoneOffset.UTC)
        val screen = open(order.orderId)
        swipeToCollect(screen.window.decorView)
        standIn.waitFor("the refusal's message") { ShadowToast.getTextOfLatestToast() == screen.getString(R.string.generic_err_undefined_error) }
        // A refused collect leaves the order ACTIVE.
        assertEquals("ACTIVE", order.state)
    }

    @Test
    fun theLinkOfAnUnknownOrderShowsTheErrorAndAWayOut() {
        standIn.signIn()
        val view = Intent(Intent.ACTION_VIEW, Uri.parse("com.app.tgtg://receipts/details?orderId=missing")).setClass(standIn.app, DeepLinkActivity::class.java)
        // Follows the link through the deep-link screen and the splash screen to the Intent for
        // the order screen.
        val toOrder = standIn.nextScreen(SplashActivity::class.java, standIn.nextScreen(DeepLinkActivity::class.java, view))
        val screen = Robolectric.buildActivity(QuaraRioOrderActivity::class.java, toOrder).setup().get()
        val close = screen.getString(R.string.close)
        standIn.waitFor("the error and its way out") { close in labels(screen.window.decorView) }
        // On failure, the message lists the labels shown.
        assertTrue(labels(screen.window.decorView).toString(), screen.getString(R.string.error_no_order) in labels(screen.window.decorView))
        click(screen.window.decorView, close)
        standIn.waitFor("the screen closed") { screen.isFinishing }
    }

    /** The history's header stands above its rows, and a cancelled order's row gives the day it was bought. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theHistoryHeaderStandsAboveItsRowsAndACancelledRowGivesItsPurchaseDay() {
        val session = standIn.signIn()
        val state = standIn.server.state
        state.clock = Clock.fixed(Instant.parse("2026-10-15T08:00:00Z"), ZoneOffset.UTC)
        // Marks the only order as cancelled.
        state.addOrder(session.userId, "2001")!!.state = "CANCELLED"
        val history = Robolectric.buildActivity(OrderListActivity::class.java).setup().get()
        val root = history.window.decorView
        val list = views(root).filterIsInstance<RecyclerView>().first()
        // The purchase label's prefix; the row must end with the year.
        val bought = history.getString(R.string.order_list_item_label_purchased_on, "")
        standIn.waitFor("the cancelled order's row") { texts(list).any { it.startsWith(bought) && it.endsWith("2026") } }
        // Index 1 of the window location is the view's top.
        fun top(v: View) = IntArray(2).also { v.getLocationInWindow(it) }[1]
        val header = history.findViewById<View>(R.id.orderListHeader)
        // The first direct child of the list is its first row.
        val firstRow = views(list).first { it.parent == list }
        // The header's bottom must not reach below the first row's top.
        assertTrue("header ends at ${top(header) + header.height}, rows start at ${top(firstRow)}", top(header) + header.height <= top(firstRow))
    }
}
