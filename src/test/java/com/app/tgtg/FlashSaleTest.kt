/*
 * Tests every place the app opens the flash-sale screens: the store page's nested flash-sale list,
 * Discover's flash-sales row and its "See all deals" entry, the Browse list, and a flashsales deep
 * link. Each test signs in, starts the main screen searching near a flash sale's store taken from
 * the server state, lays out the relevant RecyclerView and polls with waitFor until the expected
 * views or started intent appear. Other tests cover a failed load, a renamed sale, the row header
 * narrowing on scroll and the reserve button opening checkout. closeWindowSoon moves a sale's
 * collection window to end seconds from now, so a sold-out card can be seen.
 */
package com.app.tgtg

import android.content.Intent
import android.net.Uri
import android.view.MotionEvent
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.discover.view.BucketViewHolder2
import com.app.tgtg.activities.deeplink.DeepLinkActivity
import com.app.tgtg.activities.flashsales.list.FlashSalesListActivity
import com.app.tgtg.activities.login.SplashActivity
import com.app.tgtg.activities.seltaria.item.SeltaRiaItemActivity
import com.app.tgtg.activities.storeview.StoreViewActivity
import com.app.tgtg.customview.FavoriteIconView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** A flash-sale card on Discover (whose heart marks it) or in the Browse list, or a flash-sale item on its store's page opens the flash-sale item screen, which shows it with its time left; a flash sales link lists the flash sales. */
@RunWith(AppTestRunner::class)
class FlashSaleTest {
    private val standIn = StandIn()

    @After
    fun tearDown() = standIn.stop()

    @Test
    fun aFlashSaleItemOpensWithItsNameAndTimeLeft() {
        standIn.signIn()
        // The first FLASH_SALES item's storeId picks both the search location and the store page,
        // so the page is sure to hold a flash sale.
        val store = standIn.server.state.items.values.first { it.itemType == "FLASH_SALES" }.storeId
        standIn.startMain(searchNear = standIn.server.state.stores.getValue(store))
        val page = Robolectric.buildActivity(
            StoreViewActivity::class.java,
            Intent(standIn.app, StoreViewActivity::class.java).putExtra("store_id", store),
        ).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.rvItemList)
        // The store's flash sales are a section of their own, a list inside the page's list.
        var sales: RecyclerView? = null
        standIn.waitFor("the store page's flash sales") {
            // Repeated on each poll, so rows bound after an earlier pass are laid out too.
            layOutOnScreen(page.window.decorView)
            // it !== list drops the outer list itself, and childCount > 0 waits until the nested
            // section has bound at least one card.
            sales = views(list).filterIsInstance<RecyclerView>().firstOrNull { it !== list && it.childCount > 0 }
            sales != null
        }
        // The first view in the first card that has a click listener is taken as the card's tap
        // target.
        views(sales!!.getChildAt(0)).first { it.hasOnClickListeners() }.performClick()
        var toItem: Intent? = null
        standIn.waitFor("the flash-sale screen") { shadowOf(page).nextStartedActivity?.also { toItem = it } != null }
        assertEquals(SeltaRiaItemActivity::class.java.name, toItem!!.component!!.className)
        // getValue throws if item_id names no item in the server state, so this also checks the id
        // is real.
        val item = standIn.server.state.items.getValue(toItem!!.getStringExtra("item_id")!!)

        val screen = Robolectric.buildActivity(SeltaRiaItemActivity::class.java, toItem).setup().get()
        standIn.waitFor("the item's name and time left") {
            val shown = labels(screen.window.decorView)
            // A whole label of digits, a colon and two digits, with an optional second colon and
            // two digits, counts as time left: 1:05 and 12:05:09 match, 1:5 does not.
            item.name in shown && shown.any { Regex("""\d+:\d\d(:\d\d)?""").matches(it) }
        }
    }

    @Test
    fun aFlashSaleOpensFromDiscoversFlashSaleCard() {
        val session = standIn.signIn()
        val user = standIn.server.state.users.values.first { it.userId == session.userId }
        val sale = standIn.server.state.items.values.first { it.itemType == "FLASH_SALES" }
        val main = standIn.startMain(searchNear = standIn.server.state.stores.getValue(sale.storeId))
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.item_discover
        val feed = main.findViewById<RecyclerView>(R.id.bucketListRecyclerView)
        // The card is looked up again on each call instead of being kept, so the later tap hits
        // whichever card currently shows the sale.
        fun card(): CardView {
            var card: CardView? = null
            standIn.waitFor("the flash sales card") {
                layOutOnScreen(feed)
                // Only cards inside BucketViewHolder2 rows are searched, and the one whose texts
                // contain the sale's name is picked.
                card = views(feed).filterIsInstance<BucketViewHolder2>().flatMap { views(it) }
                    .filterIsInstance<CardView>().firstOrNull { sale.name in texts(it) }
                card != null
            }
            return card!!
        }
        // The card's heart marks the flash sale in the stand-in; a tap on the card opens it.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        views(card()).filterIsInstance<FavoriteIconView>().first().performClick()
        // user is read once from the server state and then polled, so the check sees the
        // favourites set as the server updates it.
        standIn.waitFor("the flash sale marked") { sale.itemId in user.favorites }
        card().performClick()
        var toItem: Intent? = null
        standIn.waitFor("the flash-sale screen") { shadowOf(main).nextStartedActivity?.also { toItem = it } != null }
        assertEquals(SeltaRiaItemActivity::class.java.name, toItem!!.component!!.className)
        // The extra must be this sale's own id, not just any flash sale's.
        assertEquals(sale.itemId, toItem!!.getStringExtra("item_id"))
    }

    /** Discover's flash-sales row, on a phone-sized screen narrower than its cards, narrows its header as they scroll under it. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theFlashSalesHeaderNarrowsAsTheRowScrolls() {
        standIn.signIn()
        val sale = standIn.server.state.items.values.first { it.itemType == "FLASH_SALES" }
        val main = standIn.startMain(searchNear = standIn.server.state.stores.getValue(sale.storeId))
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.item_discover
        val feed = main.findViewById<RecyclerView>(R.id.bucketListRecyclerView)
        lateinit var row: BucketViewHolder2
        standIn.waitFor("the flash sales row") {
            // The first BucketViewHolder2 is taken as the row; returning false retries until the
            // feed has bound one, and it is accepted only once it shows the sale's name.
            row = views(feed).filterIsInstance<BucketViewHolder2>().firstOrNull() ?: return@waitFor false
            sale.name in texts(row)
        }
        val header = row.binding.bucketButton
        assertEquals(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, header.layoutParams.width)
        // WRAP_CONTENT is -2, so the width >= 0 check below holds only once the scroll by 20 px
        // has given the header a fixed pixel width.
        row.findViewById<RecyclerView>(R.id.bucketRecycler).scrollBy(20, 0)
        assertTrue(header.layoutParams.width >= 0)
    }

    /** A flash sale the server can't give says so and closes its screen. */
    @Test
    fun aFlashSaleThatFailsToLoadSaysSoAndCloses() {
        standIn.signIn()
        // no-such-item is absent from the server state, so the item load fails.
        val screen = Robolectric.buildActivity(SeltaRiaItemActivity::class.java,
            Intent(standIn.app, SeltaRiaItemActivity::class.java).putExtra("item_id", "no-such-item")).setup().get()
        standIn.waitFor("the screen closed") { screen.isFinishing }
        assertEquals(screen.getString(R.string.item_view_error_on_load_store), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    /** A flash sale renamed meanwhile shows its new name in Discover's flash-sales row once the tab shows again. */
    @Test
    fun theFlashSalesRowShowsASaleChangedSince() {
        standIn.signIn()
        val sale = standIn.server.state.items.values.first { it.itemType == "FLASH_SALES" }
        val main = standIn.startMain(searchNear = standIn.server.state.stores.getValue(sale.storeId))
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        tabs.selectedItemId = R.id.item_discover
        val feed = main.findViewById<RecyclerView>(R.id.bucketListRecyclerView)
        fun rowShows(name: String): Boolean {
            layOutOnScreen(feed)
            return views(feed).filterIsInstance<BucketViewHolder2>().any { name in texts(it) }
        }
        standIn.waitFor("the flash sales row") { rowShows(sale.name) }
        // The name is changed on the server's item object itself, so the next feed load returns
        // it.
        sale.name = "Renamed sale"
        // The feed is loaded again once its last load is old (over ten minutes on the device).
        (standIn.graph.discoverRepositoryProvider.get() as app.data2.DiscoverRepository).lastUpdated = 0
        // Leaving Discover and coming back is what makes the feed check its age and, with
        // lastUpdated at 0, load again.
        tabs.selectedItemId = R.id.item_favorites
        tabs.selectedItemId = R.id.item_discover
        standIn.waitFor("the new name") { rowShows("Renamed sale") }
    }

    /** A finger's tap on [root] at the middle of [target], routed as the screen routes it to the view on top there. */
    private fun tap(root: android.view.View, target: android.view.View) {
        val at = IntArray(2).also { target.getLocationInWindow(it) }
        val origin = IntArray(2).also { root.getLocationInWindow(it) }
        // Coordinates are relative to root: target's window position minus root's, plus half its
        // size. A target at (300,500) sized 100×40 in a root at (0,80) gives x=350, y=440.
        val x = (at[0] - origin[0] + target.width / 2).toFloat()
        val y = (at[1] - origin[1] + target.height / 2).toFloat()
        val now = android.os.SystemClock.uptimeMillis()
        // The touch is dispatched through root rather than by clicking target, so whichever view
        // lies on top at that point takes it.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        // UP follows DOWN by 50 ms at the same point, so no movement is reported between them.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    /** "See all deals" on Discover's flash-sales row (its list's first row, over the header) lists the bucket's flash sales. */
    @Test
    fun seeAllDealsListsTheFlashSales() {
        standIn.signIn()
        val sales = standIn.server.state.items.values.filter { it.itemType == "FLASH_SALES" }
        val main = standIn.startMain(searchNear = standIn.server.state.stores.getValue(sales.first().storeId))
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.item_discover
        val feed = main.findViewById<RecyclerView>(R.id.bucketListRecyclerView)
        lateinit var row: BucketViewHolder2
        standIn.waitFor("the flash sales row") {
            layOutOnScreen(feed)
            row = views(feed).filterIsInstance<BucketViewHolder2>().firstOrNull() ?: return@waitFor false
            sales.first().name in texts(row)
        }
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        // Position 0 of the row's inner list is the entry drawn over the header; tap sends the
        // touch to whatever is on top there.
        tap(row, row.findViewById<RecyclerView>(R.id.bucketRecycler).findViewHolderForAdapterPosition(0)!!.itemView)
        var toList: Intent? = null
        standIn.waitFor("the flash sales list") { shadowOf(main).nextStartedActivity?.also { toList = it } != null }
        assertEquals(FlashSalesListActivity::class.java.name, toList!!.component!!.className)
        val screen = Robolectric.buildActivity(FlashSalesListActivity::class.java, toList).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rvSeltaRiaList)
        standIn.waitFor("the flash sales") {
            layOutOnScreen(screen.window.decorView)
            // Every flash sale in the server state must appear by name in the list, not just the
            // first.
            sales.all { sale -> texts(list).any { sale.name in it } }
        }
    }

    @Test
    fun aFlashSaleInTheBrowseListOpensItsScreen() {
        val session = standIn.signIn()
        val user = standIn.server.state.users.values.first { it.userId == session.userId }
        val sale = standIn.server.state.items.values.first { it.itemType == "FLASH_SALES" }
        val main = standIn.startMain(searchNear = standIn.server.state.stores.getValue(sale.storeId))
        // navMap is the tab that holds the Browse list, rvListItems.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.navMap
        // The list draws a flash sale as its own card, with the time left to collect it.
        fun card(): CardView {
            var card: CardView? = null
            standIn.waitFor("the flash sale's card in the list") {
                // rvListItems may not exist until the tab has inflated it, so a null lookup just
                // retries the poll.
                val list = main.findViewById<RecyclerView>(R.id.rvListItems) ?: return@waitFor false
                layOutOnScreen(list)
                // A card must match both the cl_container id and contain the sale's name.
                card = views(list).filterIsInstance<CardView>().firstOrNull { it.id == R.id.cl_container && sale.name in texts(it) }
                card != null
            }
            return card!!
        }
        // isShown also needs every ancestor to be visible, so this checks the name can actually be
        // seen, not just that it is in the tree.
        assertTrue(views(card()).filterIsInstance<android.widget.TextView>().first { it.text == sale.name }.isShown)
        // Its heart marks the flash sale in the stand-in; a tap on the card opens it.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        views(card()).filterIsInstance<FavoriteIconView>().first().performClick()
        standIn.waitFor("the flash sale marked") { sale.itemId in user.favorites }
        card().performClick()
        var toItem: Intent? = null
        standIn.waitFor("the flash-sale screen") { shadowOf(main).nextStartedActivity?.also { toItem = it } != null }
        assertEquals(SeltaRiaItemActivity::class.java.name, toItem!!.component!!.className)
        assertEquals(sale.itemId, toItem!!.getStringExtra("item_id"))
    }

    @Test
    fun aFlashSalesLinkListsTheFlashSalesNearby() {
        val session = standIn.signIn()
        val sales = standIn.server.state.items.values.filter { it.itemType == "FLASH_SALES" }
        standIn.startMain(searchNear = standIn.server.state.stores.getValue(sales.first().storeId))
        // The filter travels as a query parameter, and setClass sends the link straight to
        // DeepLinkActivity.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("com.app.tgtg://flashsales?filter=FLASH_SALES"))
            .setClass(standIn.app, DeepLinkActivity::class.java)
        // The inner nextScreen yields the intent DeepLinkActivity starts; the outer hands it to
        // SplashActivity, whose next intent is the list screen.
        val toList = standIn.nextScreen(SplashActivity::class.java, standIn.nextScreen(DeepLinkActivity::class.java, link))
        assertEquals(FlashSalesListActivity::class.java.name, toList.component!!.className)
        // The window is shortened before the list screen is built, so the list loads the sale with
        // only seconds left.
        standIn.closeWindowSoon(sales.first())

        val screen = Robolectric.buildActivity(FlashSalesListActivity::class.java, toList).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rvSeltaRiaList)
        standIn.waitFor("the flash sales") {
            layOutOnScreen(screen.window.decorView)
            sales.all { sale -> texts(list).any { sale.name in it } }
        }
        // A sale's heart saves it as a favourite.
        val user = standIn.server.state.users.values.first { it.userId == session.userId }
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        // The first heart in the list is tapped; since which sale it belongs to isn't fixed, any
        // new favourite counts.
        views(list).filterIsInstance<FavoriteIconView>().first().performClick()
        standIn.waitFor("the flash sale marked") { user.favorites.isNotEmpty() }
        // Once its collection window has closed, the sale's card reads sold out.
        standIn.waitFor("the sold-out card") {
            // Each poll moves the device clock a second on, until it passes the end
            // closeWindowSoon set eight seconds ahead.
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
            layOutOnScreen(list)
            standIn.app.getString(R.string.item_view_button_sold_out) in texts(list)
        }
    }

    @Test
    fun reservingAFlashSaleOpensItsCheckout() {
        standIn.signIn()
        val sale = standIn.server.state.items.values.first { it.itemType == "FLASH_SALES" }
        standIn.startMain(searchNear = standIn.server.state.stores.getValue(sale.storeId))
        val screen = Robolectric.buildActivity(
            SeltaRiaItemActivity::class.java,
            Intent(standIn.app, SeltaRiaItemActivity::class.java).putExtra("item_id", sale.itemId),
        ).setup().get()
        val reserve = standIn.app.getString(R.string.onboarding_reserve_title)
        standIn.waitFor("the reserve button") { reserve in labels(screen.window.decorView) }
        click(screen.window.decorView, reserve)
        // The sheet is found by its CHECKOUT tag in the activity's fragment manager, and the poll
        // waits while it is being added.
        standIn.waitFor("the checkout sheet") { screen.supportFragmentManager.findFragmentByTag("CHECKOUT") != null }
        val sheet = screen.supportFragmentManager.findFragmentByTag("CHECKOUT")!!
        assertTrue(sheet is app.checkout.ui.EmbeddedCheckoutFragment)
        // The BasicItem passed to the sheet under "item" must be the sale reserved.
        assertEquals(sale.itemId, (sheet.requireArguments().getParcelable<com.app.tgtg.model.remote.item.response.BasicItem>("item"))!!.information.itemId)
    }
}

/** [sale]'s collection window closes a few seconds from now, on the device's clock and the stand-in's. */
fun StandIn.closeWindowSoon(sale: backend.Item) {
    // The server's clock becomes the system UTC clock, the same time source that the LocalDate.now
    // and LocalTime.now calls below read.
    server.state.clock = java.time.Clock.systemUTC()
    val store = server.state.stores.getValue(sale.storeId)
    // Today's hours, in the store's own time zone, become the whole day from midnight to
    // LocalTime.MAX, so the store is open whatever the time.
    store.openingHours[java.time.LocalDate.now(store.timeZone).dayOfWeek] = java.time.LocalTime.MIDNIGHT to java.time.LocalTime.MAX
    sale.salesStart = java.time.LocalTime.MIDNIGHT
    sale.pickupStart = java.time.LocalTime.MIDNIGHT
    // Sales and collection open at midnight and collection closes eight seconds from now in the
    // store's zone, so the sale is live now and ends within seconds.
    sale.pickupEnd = java.time.LocalTime.now(store.timeZone).plusSeconds(8)
}
