package com.app.tgtg

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.storeview.StorePreviewBottomSheet
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.storeview.StoreViewActivity
import org.robolectric.annotation.Config
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.time.ZoneId
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The store preview sheet lists a store's items and opens its store page, which shows them as "more from this
 * store", opens one, and opens its address in a maps app; the item page's store row opens the store page too.
 */
@RunWith(AppTestRunner::class)
class StorePageTest {
    private val standIn = StandIn()

    @After
    fun tearDown() = standIn.stop()

    /** A store that sells only flash sales lists them in its preview, as its one flash-sale row. */
    @Test
    fun aStoreOfOnlyFlashSalesPreviewsThem() {
        standIn.signIn()
        val store = standIn.server.state.items.values.first { it.itemType == "FLASH_SALES" }.storeId
        // removeIf on the map's values view removes entries from the server state itself, so the
        // preview's request sees only that store's flash sales.
        standIn.server.state.items.values.removeIf { it.storeId == store && it.itemType != "FLASH_SALES" }
        val main = standIn.startMain(searchNear = standIn.server.state.stores.getValue(store))
        val sheet = StorePreviewBottomSheet().apply {
            arguments = qj.b_2.y(Pair("storeId", store), Pair("openedFrom", "Screen_Discover_Bucket"))
        }
        // Main's fragment manager hosts the sheet under the tag the app uses.
        sheet.show(main.supportFragmentManager, "StorePreviewFragment")
        // The view must exist before the adapter is read, and the wait ends only when exactly one
        // row is present.
        standIn.waitFor("the flash-sale row") { sheet.view != null && sheet.adapter.items.size == 1 }
    }

    @Test
    fun thePreviewOpensTheStorePageWhichOpensAnItem() {
        standIn.signIn()
        val store = standIn.server.state.stores.values.first()
        val items = standIn.server.state.items.values.filter { it.storeId == store.storeId }
        val main = standIn.startMain(searchNear = store)

        // The preview as "see all" and Discover show it.
        val sheet = StorePreviewBottomSheet().apply {
            arguments = qj.b_2.y(Pair("storeId", store.storeId), Pair("openedFrom", "Screen_Discover_Bucket"))
        }
        sheet.show(main.supportFragmentManager, "StorePreviewFragment")
        standIn.waitFor("the preview's items") {
            // Laying out the sheet on each try lets its list bind rows. The `== true` makes a
            // missing view count as not ready.
            sheet.view?.let { layOutOnScreen(it); items.all { item -> item.name in texts(it) } } == true
        }
        assertTrue(store.name in texts(sheet.requireView()))
        // Each row's tags, a pill a tag (ItemTagsContent's row): here the items left.
        standIn.waitFor("the items-left tags") { labels(sheet.requireView()).any { it.endsWith(" left") } }
        sheet.requireView().findViewById<TextView>(R.id.storePreviewAbout).performClick()
        var toStore: Intent? = null
        // nextStartedActivity hands out each started intent once. The also keeps the one seen
        // inside the wait, because asking again would return the next intent or null.
        standIn.waitFor("the store page") { shadowOf(main).nextStartedActivity?.also { toStore = it } != null }
        assertEquals(StoreViewActivity::class.java.name, toStore!!.component!!.className)

        // The store page is built from the very intent the preview started, so it gets the same
        // extras.
        val page = Robolectric.buildActivity(StoreViewActivity::class.java, toStore).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.rvItemList)
        standIn.waitFor("the store's items") {
            layOutOnScreen(page.window.decorView)
            items.all { it.name in texts(list) }
        }
        assertTrue(store.name in texts(page.window.decorView))
        assertTrue(store.description in texts(page.window.decorView))
        assertTrue(standIn.server.recorded("api/store/v4/${store.storeId}").isNotEmpty())

        assertTrue(page.getString(R.string.store_view_more_from_this_store_title) in texts(list))

        // The address section's directions open the store's place in a maps app.
        val maps = ComponentName("maps.app", "maps.app.Map")
        // A made-up maps activity that accepts VIEW intents with the geo scheme, so the directions
        // intent has an activity to resolve to.
        shadowOf(standIn.app.packageManager).addActivityIfNotPresent(maps)
        shadowOf(standIn.app.packageManager).addIntentFilterForActivity(maps, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("geo") })
        assertTrue(store.addressLine in texts(list))
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        views(list).first { it.id == R.id.directionsBtn }.performClick()
        val toMap = shadowOf(page).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, toMap.action)
        // Latitude and longitude are joined by a comma and a space, e.g. 55.6 and 12.5 give
        // geo:0,0?q=55.6, 12.5.
        assertEquals("geo:0,0?q=${store.latitude}, ${store.longitude}", toMap.data.toString())

        // The first view in walk order that has a click listener and holds the first item's name
        // is taken as that item's row.
        val row = views(list).first { v -> v.hasOnClickListeners() && items.first().name in texts(v) }
        row.performClick()
        var toItem: Intent? = null
        standIn.waitFor("the item page") { shadowOf(page).nextStartedActivity?.also { toItem = it } != null }
        assertEquals(ItemViewActivity::class.java.name, toItem!!.component!!.className)
        // The item page gets the item by the "item_id" extra.
        assertEquals(items.first().itemId, toItem!!.getStringExtra("item_id"))
    }

    @Test
    fun theItemPagesStoreRowOpensTheStorePage() {
        standIn.signIn()
        val item = standIn.server.state.items.values.first()
        standIn.startMain(searchNear = standIn.server.state.stores.getValue(item.storeId))
        // The item page is built straight from an intent carrying the item's id, with no screen
        // before it.
        val page = Robolectric.buildActivity(
            ItemViewActivity::class.java,
            Intent(standIn.app, ItemViewActivity::class.java).putExtra("item_id", item.itemId),
        ).setup().get()
        standIn.waitFor("the item") { page.viewModel.item.value != null }
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        // The address view's store info layout is the store row; its click starts the store page.
        page.binding.addressView.binding.storeInfoLayout.performClick()
        val toStore = shadowOf(page).nextStartedActivity
        assertEquals(StoreViewActivity::class.java.name, toStore.component!!.className)
        val shown = Robolectric.buildActivity(StoreViewActivity::class.java, toStore).setup().get()
        // The started page has to load the store that the item belongs to.
        standIn.waitFor("the store page") { shown.viewModel.store.value?.storeId == item.storeId }
    }

    /** The store page's flash-sales card: its button explains the deals in a popup (ActionClickListener 6). */
    @Test
    fun theFlashSalesCardsButtonExplainsTheDeals() {
        standIn.signIn()
        standIn.startMain(searchNear = standIn.server.state.stores.getValue("1002"))
        val page = Robolectric.buildActivity(StoreViewActivity::class.java,
            Intent(standIn.app, StoreViewActivity::class.java).putExtra("store_id", "1002")).setup().get()
        var card: app.store.view.SeltaRiaCardView? = null
        standIn.waitFor("the flash-sales card") {
            layOutOnScreen(page.window.decorView)
            // The card is looked up again on each try, after layout, until the page's list holds
            // one.
            card = views(page.window.decorView).filterIsInstance<app.store.view.SeltaRiaCardView>().firstOrNull()
            card != null
        }
        card!!.binding.actionButton.performClick()
        // The application's shadow records the last popup shown, which is the one the button
        // opened.
        val popup = shadowOf(standIn.app).latestPopupWindow
        assertTrue(page.getString(R.string.flash_sales_popup_deals_title) in texts(popup.contentView))
    }

    /** On a phone-sized screen a flash sale's card on the store page shows its whole pickup line. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aFlashSaleCardShowsItsWholePickupLine() {
        standIn.signIn()
        standIn.startMain(searchNear = standIn.server.state.stores.getValue("1002"))
        val page = Robolectric.buildActivity(StoreViewActivity::class.java,
            Intent(standIn.app, StoreViewActivity::class.java).putExtra("store_id", "1002")).setup().get()
        // Looks again on each call for the first pickupTime text inside a flash-sale card that has
        // a text layout and a non-zero height.
        val pickup = { views(page.window.decorView).filterIsInstance<app.store.view.SeltaRiaCardView>().flatMap { views(it) }.filter { it.id == R.id.pickupTime }.map { it as TextView }.firstOrNull { it.layout != null && it.height > 0 } }
        standIn.waitFor("the flash sale's pickup line") { pickup() != null }
        // The view must be at least as tall as its text layout, so no line of the pickup text is
        // cut off.
        assertTrue(pickup()!!.height >= pickup()!!.layout.height)
    }

    /** The preview of a store shows its distance from the search point, as the cards that open it measure it. */
    @Test
    fun thePreviewShowsTheStoresDistanceFromTheSearchPoint() {
        standIn.signIn()
        val from = standIn.server.state.stores.getValue("1003")
        val store = standIn.server.state.stores.getValue("1002")
        // The search point is store 1003, so the distance shown for store 1002 is measured from
        // there.
        val main = standIn.startMain(searchNear = from)
        val sheet = StorePreviewBottomSheet().apply {
            arguments = qj.b_2.y(Pair("storeId", store.storeId), Pair("openedFrom", "Screen_Browse_Map"))
        }
        sheet.show(main.supportFragmentManager, "StorePreviewFragment")
        // The binding stays null until the sheet's view exists; the store's name shows once the
        // store has loaded.
        standIn.waitFor("the store") { sheet.binding?.storeName?.text?.toString() == store.name }
        // distanceBetween writes the metres into element 0. Dividing by 1000 gives kilometres,
        // e.g. 2500 m gives 2.5 for formatDistance.
        val metres = FloatArray(1).also { Location.distanceBetween(from.latitude, from.longitude, store.latitude, store.longitude, it) }[0]
        assertEquals(app.util.ViewExtensions.formatDistance(metres / 1000.0), sheet.binding!!.distance.text.toString())
    }

    /** Runs [block] while the stand-in's answers wait, as on a slow network (each at most 20 s). */
    private fun <T> whileAnswersWait(block: () -> T): T {
        val clock = standIn.server.state.clock
        val release = CountDownLatch(1)
        standIn.server.state.clock = object : Clock() {
            // Reads the real time first and then blocks, so a held answer carries the time it was
            // asked. await gives up after 20 s and the timeout is ignored, so no answer is held
            // longer.
            override fun instant(): Instant = clock.instant().also { release.await(20, TimeUnit.SECONDS) }
            override fun getZone(): ZoneId = clock.zone
            override fun withZone(zone: ZoneId): Clock = clock.withZone(zone)
        }
        try {
            return block()
        } finally {
            // The finally runs even if block throws: it puts the clock back before opening the
            // latch, so held answers go on and new ones no longer wait.
            standIn.server.state.clock = clock
            release.countDown()
        }
    }

    /** The back arrow closes a store page whose loading overlay showed until the store came. */
    @Test
    fun theBackArrowClosesTheLoadedStorePage() {
        standIn.signIn()
        standIn.startMain(searchNear = standIn.server.state.stores.getValue("1002"))
        val intent = Intent(standIn.app, StoreViewActivity::class.java).putExtra("store_id", "1002")
        // The page is set up while answers are held, so its loading popup is still the latest
        // popup when the wait checks it.
        val controller = whileAnswersWait {
            Robolectric.buildActivity(StoreViewActivity::class.java, intent).setup().also { c ->
                standIn.waitFor("the loading overlay") { shadowOf(standIn.app).latestPopupWindow === c.get().loadingPopup }
            }
        }
        val page = controller.get()
        // Outside the block the answers flow again, and the store arrives.
        standIn.waitFor("the store") { page.viewModel.store.value != null }
        page.binding.ibBack.performClick()
        // The back arrow has to finish the page.
        assertTrue(page.isFinishing)
        // Takes the finishing page through pause, stop and destroy, as the system would after
        // finish.
        controller.pause().stop().destroy()
    }
}
