/*
 * Robolectric tests of the Browse tab. Each test signs in through standIn, starts the main screen
 * searching near a store taken from standIn.server.state, and selects navMap to reach the list
 * rvListItems. Expected names and ids come from the server state, not from literals. Requests are
 * checked through standIn.server.recorded, filtered by the items path. Rows are read inside
 * waitFor blocks that call layOutOnScreen first, because a RecyclerView only has child views after
 * a layout pass.
 */
package com.app.tgtg

import android.widget.CompoundButton
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.syvavo.BrowseItemAdapter
import app.syvavo.SeltaRiaItem2
import app.wrapper.FiltersBottomSheetFragment
import com.app.tgtg.customview.FavoriteIconView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import org.robolectric.annotation.Config

/** The Browse tab's list shows the items near the chosen location. */
@RunWith(AppTestRunner::class)
class BrowseTest {
    /**
     * JUnit creates a new instance for each test method, so each test gets its own standIn and
     * server state.
     */
    private val standIn = StandIn()

    @After
    fun tearDown() = standIn.stop()

    @Test
    fun theListShowsTheItemsNearby() {
        standIn.signIn()
        val store = standIn.server.state.stores.values.first()
        val main = standIn.startMain(searchNear = store)
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.navMap
        // The wait passes once any one of the chosen store's item names is shown.
        val nearby = standIn.server.state.items.values.filter { it.storeId == store.storeId }.map { it.name }
        standIn.waitFor("the items nearby") {
            // The list may not exist yet, so null returns false and the block is polled again.
            val list = main.findViewById<RecyclerView>(R.id.rvListItems) ?: return@waitFor false
            layOutOnScreen(list)
            texts(list).any { it in nearby }
        }
        // The shown items must have come through at least one request to the items endpoint.
        assertTrue(standIn.server.recorded("api/item/v8/").isNotEmpty())
        // The first SearchAndFilterView that is shown is used. The sheet may be added to the
        // activity's fragment manager or to a fragment's child manager, so the next line checks
        // both.
        views(main.window.decorView).filterIsInstance<com.app.tgtg.customview.SearchAndFilterView>().first { it.isShown }.binding.filtersBox.performClick()
        standIn.waitFor("the filters sheet") { main.supportFragmentManager.fragments.any { it.childFragmentManager.findFragmentByTag("FiltersBottomSheetFragment") != null } || main.supportFragmentManager.findFragmentByTag("FiltersBottomSheetFragment") != null }
    }

    /** On a phone-sized screen the List | Map switch shows each label on one line. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theListAndMapLabelsDoNotWrap() {
        standIn.signIn()
        val main = standIn.startMain(searchNear = standIn.server.state.stores.values.first())
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.navMap
        val tabs = main.findViewById<TabLayout>(R.id.tabLayout)
        // A width above zero means the tabs have been laid out, so lineCount below reflects real
        // wrapping.
        standIn.waitFor("the List | Map switch") { tabs.isShown && tabs.tabCount == 2 && tabs.width > 0 }
        // The labels sit in each tab's custom view; a missing view or tab fails the test through
        // !!.
        val labels = (0 until 2).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tabTitle) }
        assertEquals(listOf("List", "Map"), labels.map { it.text.toString() })
        assertEquals(listOf(1, 1), labels.map { it.lineCount })
    }

    /** The header's switch (com.adyen.checkout.bcmc.c_2 kind 3) brings the sold-out items into the list. */
    @Test
    fun theSoldOutSwitchShowsTheSoldOutItemsToo() {
        standIn.signIn()
        val state = standIn.server.state
        // The store needs at least one item with stock 0. Without one, first throws and the test
        // errors instead of failing.
        val store = state.stores.values.first { s -> state.items.values.any { it.storeId == s.storeId && it.stock == 0 } }
        val items = state.items.values.filter { it.storeId == store.storeId }
        val soldOut = items.first { it.stock == 0 }.name
        // The same store also needs an item in stock, or first throws.
        val inStock = items.first { it.stock > 0 }.name
        val main = standIn.startMain(searchNear = store)
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.navMap
        // A lambda, so each call looks the list up again rather than holding a stale reference.
        val list = { main.findViewById<RecyclerView>(R.id.rvListItems) }
        standIn.waitFor("the items in stock") {
            // == true turns a missing list into false.
            list()?.let { layOutOnScreen(it); texts(it).contains(inStock) } == true
        }
        assertFalse(soldOut in texts(list()))
        // Setting isChecked calls the switch's change listener, just as a tap would.
        main.findViewById<CompoundButton>(R.id.soldOutSwitch).isChecked = true
        standIn.waitFor("the sold-out item") { layOutOnScreen(list()); soldOut in texts(list()) }
        main.findViewById<CompoundButton>(R.id.soldOutSwitch).isChecked = false
        // Unlike texts, this reads the adapter's items, so rows scrolled out of view count too.
        val shown = { layOutOnScreen(list()); rows(list()).map { it.information.name } }
        standIn.waitFor("the sold-out item gone") { shown().let { soldOut !in it && inStock in it } }
        // A page still on its way from before the switch changed lands nowhere.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); Thread.sleep(50) }
        assertFalse(soldOut in shown())
        assertTrue(inStock in shown())
        // After the switch is toggled twice, no item may appear twice.
        assertEquals(shown().distinct(), shown())
    }

    /** The list near a store asks the stand-in for each page once and shows each item once. */
    @Test
    fun eachPageIsAskedForOnceAndShownOnce() {
        standIn.signIn()
        val state = standIn.server.state
        // The store needs more than two items, so that the list can run past a single row group.
        val store = state.stores.values.first { s -> state.items.values.count { it.storeId == s.storeId } > 2 }
        val main = standIn.startMain(searchNear = store)
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.navMap
        val list = { main.findViewById<RecyclerView>(R.id.rvListItems) }
        val names = state.items.values.map { it.name }
        standIn.waitFor("the items nearby") { list()?.let { layOutOnScreen(it); texts(it).count { t -> t in names } > 2 } == true }
        repeat(20) { layOutOnScreen(list()); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); Thread.sleep(50) }
        // Favourites-only requests are dropped. The page number is read from each JSON body, and
        // !! fails the test on a body without "page".
        val pages = standIn.server.recorded("api/item/v8/").filter { "favorites_only\":true" !in it.body }
            .map { Regex("\"page\":(\\d+)").find(it.body)!!.groupValues[1] }
        // Each page number may be requested once. For example, pages 0,1 pass, but 0,0,1 fails.
        assertEquals(pages.distinct(), pages)
        val rows = rows(list())
        assertTrue(rows.size > 2)
        assertEquals(rows.map { it.information.itemId }.distinct(), rows.map { it.information.itemId })
    }

    /** The heart on a list card saves the item in the stand-in and fills. */
    @Test
    fun theHeartOnAListCardSavesTheItem() {
        val session = standIn.signIn()
        val state = standIn.server.state
        // This is the signed-in user's record, whose favorites are checked after the click.
        val user = state.users.values.first { it.userId == session.userId }
        val store = state.stores.values.first()
        val item = state.items.values.first { it.storeId == store.storeId && it.stock > 0 }
        val main = standIn.startMain(searchNear = store)
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.navMap
        val list = { main.findViewById<RecyclerView>(R.id.rvListItems) }
        // A card is a view that contains the item's name and exactly one FavoriteIconView. The
        // count excludes the list and other containers that hold many hearts.
        val heart = { views(list()).filter { item.name in texts(it) && views(it).count { v -> v is FavoriteIconView } == 1 }
            .firstNotNullOfOrNull { row -> views(row).filterIsInstance<FavoriteIconView>().firstOrNull() } }
        standIn.waitFor("the item's card") { list()?.let { layOutOnScreen(it); heart() } != null }
        heart()!!.performClick()
        // Both the server's favorites and the icon's own state must change.
        standIn.waitFor("the favourite saved and its heart filled") { layOutOnScreen(list()); item.itemId in user.favorites && heart()!!.isFavorite }
    }

    /** The filters sheet's pills show their options, and the chosen ones narrow the list through the request. */
    @Test
    fun theChosenFiltersNarrowTheList() {
        standIn.signIn()
        val state = standIn.server.state
        // The search is centred on the store of the first item that is both GROCERIES and VEGAN.
        val store = state.stores.getValue(state.items.values.first { it.category == "GROCERIES" && "VEGAN" in it.dietCategories }.storeId)
        val main = standIn.startMain(searchNear = store)
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.navMap
        val list = { main.findViewById<RecyclerView>(R.id.rvListItems) }
        // Names are split across all stores into those both filters keep and all the rest.
        val (matching, others) = state.items.values.partition { it.category == "GROCERIES" && "VEGAN" in it.dietCategories }.let { (a, b) -> a.map { it.name } to b.map { it.name } }
        // The wait is for an item the filters will remove, so the narrowing can be seen.
        standIn.waitFor("the items nearby") { list()?.let { layOutOnScreen(it); texts(it).any { t -> t in others } } == true }
        views(main.window.decorView).filterIsInstance<com.app.tgtg.customview.SearchAndFilterView>().first { it.isShown }.binding.filtersBox.performClick()
        var sheet: FiltersBottomSheetFragment? = null
        standIn.waitFor("the filters sheet") {
            sheet = main.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }.filterIsInstance<FiltersBottomSheetFragment>().firstOrNull()
            sheet?.binding != null
        }
        val binding = sheet!!.binding!!
        // The labels are compared as English text.
        assertTrue(texts(binding.root).containsAll(listOf("Today", "Tomorrow", "Meals", "Groceries", "Vegetarian", "Vegan")))
        binding.foodTypeOptionGroceries.performClick()
        binding.dietaryPrefsOptionVegan.performClick()
        // neutral_10 is the title colour the groceries pill is expected to show after the tap.
        assertEquals(main.getColor(R.color.neutral_10), binding.foodTypeOptionGroceries.binding.title.currentTextColor)
        binding.showFilterResults.performClick()
        // Every matching item must be shown and no other one.
        standIn.waitFor("the list narrowed") { layOutOnScreen(list()); texts(list()).let { t -> matching.all { it in t } && others.none { it in t } } }
        val body = standIn.server.recorded("api/item/v8/").last().body
        // The last items request must carry both chosen filters; its body is the failure message.
        assertTrue(body, "\"item_categories\":[\"GROCERIES\"]" in body && "\"diet_categories\":[\"VEGAN\"]" in body)
    }

    /** Filters that match nothing near the store say so in place of the list. */
    @Test
    fun filtersThatMatchNothingSaySo() {
        standIn.signIn()
        // getValue throws if the server state has no store under this key.
        val main = standIn.startMain(searchNear = standIn.server.state.stores.getValue("1002"))
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.navMap
        // A non-empty adapter marks the list as ready before the filters are opened.
        standIn.waitFor("the items nearby") { main.findViewById<RecyclerView>(R.id.rvListItems)?.let { layOutOnScreen(it); it.adapter!!.itemCount > 0 } == true }
        views(main.window.decorView).filterIsInstance<com.app.tgtg.customview.SearchAndFilterView>().first { it.isShown }.binding.filtersBox.performClick()
        var sheet: FiltersBottomSheetFragment? = null
        standIn.waitFor("the filters sheet") {
            sheet = main.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }.filterIsInstance<FiltersBottomSheetFragment>().firstOrNull()
            sheet?.binding != null
        }
        // With Meals and Vegan chosen, the test expects no item to match near this store.
        sheet!!.binding!!.foodTypeOptionMeals.performClick()
        sheet!!.binding!!.dietaryPrefsOptionVegan.performClick()
        sheet!!.binding!!.showFilterResults.performClick()
        assertShown(main, R.string.browse_list_error_no_results_filter_message)
    }

    /** Discover's "Change location" on the not-live-here card opens Browse, which says no store is here and keeps its List | Map switch. */
    @Test
    fun anAreaWithNoStoresSaysSoInBrowse() {
        standIn.signIn()
        // The splash screen is started from the launcher intent; the intent it hands on is used to
        // build the main screen.
        val toMain = standIn.nextScreen(com.app.tgtg.activities.login.SplashActivity::class.java, standIn.app.packageManager.getLaunchIntentForPackage(standIn.app.packageName)!!)
        // The location is stored before the main screen is built, so Discover reads it when it
        // starts.
        app.AppPreferences.setSelectedLocation(56.5, 5.0)
        app.AppPreferences.saveLocationName("Selected location")
        val main = org.robolectric.Robolectric.buildActivity(com.app.tgtg.activities.main.MainActivity::class.java, toMain).setup().get()
        val feed = main.findViewById<RecyclerView>(R.id.bucketListRecyclerView)
        standIn.waitFor("the not-live-here card") { layOutOnScreen(feed); views(feed).any { it.id == R.id.btnChangeLocation } }
        org.robolectric.shadows.ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        views(feed).first { it.id == R.id.btnChangeLocation }.performClick()
        assertShown(main, R.string.browse_list_error_no_results_location_message)
        // The List | Map switch must stay visible alongside the message.
        assertTrue(main.findViewById<TabLayout>(R.id.tabLayout).isShown)
    }

    /**
     * Passes once a shown GenericErrorView contains the message's text.
     */
    private fun assertShown(main: android.app.Activity, message: Int) = standIn.waitFor("the message") {
        views(main.window.decorView).any { it is com.app.tgtg.customview.GenericErrorView && it.isShown && main.getString(message) in texts(it) }
    }

    /** The items of the list's rows, shown or scrolled away. */
    private fun rows(list: RecyclerView) = (list.adapter as xm.a_2<*>).let { adapter ->
        (0 until adapter.itemCount).mapNotNull { (adapter.rowAt(it) as? BrowseItemAdapter)?.item ?: (adapter.rowAt(it) as? SeltaRiaItem2)?.item }
    }
}
