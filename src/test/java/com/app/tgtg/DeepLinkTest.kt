package com.app.tgtg

import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.browse.BrowseFragment
import app.ui2.Destination
import com.app.tgtg.activities.deeplink.DeepLinkActivity
import com.app.tgtg.activities.login.SplashActivity
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.tabmepage.impact.orderList.OrderListActivity
import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.AccountDetailsActivity
import com.app.tgtg.activities.storeview.StoreViewActivity
import androidx.viewpager2.widget.ViewPager2
import com.app.tgtg.activities.tabmepage.settings.hiddenstores.HiddenStoresActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import favorites.FavoritesFragment
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.AppPreferences
import com.app.tgtg.map.google.GoogleMapAdapter
import com.google.android.material.tabs.TabLayout
import jalrilin.JalriLinFragment

/** A link the app knows opens its target after the start; an unknown one lands on the main screen's start tab. */
@RunWith(AppTestRunner::class)
class DeepLinkTest {
    private val standIn = StandIn()

    @Before
    fun signIn() {
        standIn.signIn()
    }

    @After
    fun tearDown() = standIn.stop()

    private fun open(link: String): Intent {
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        val entry = standIn.app.packageManager.resolveActivity(view, 0)!!.activityInfo.name
        assertEquals(DeepLinkActivity::class.java.name, entry)
        val toSplash = standIn.nextScreen(DeepLinkActivity::class.java, view.setClassName(standIn.app, entry))
        assertEquals(SplashActivity::class.java.name, toSplash.component!!.className)
        return standIn.nextScreen(SplashActivity::class.java, toSplash)
    }

    @Test
    fun aKnownLinkOpensItsTab() {
        val target = open("com.app.tgtg://me")
        assertEquals(MainActivity::class.java.name, target.component!!.className)
        assertEquals(Destination.MORE, target.getSerializableExtra("DESTINATION"))
    }

    /** The delivery link opens the delivered products tab, which is told that a link opened it. */
    @Test
    fun theDeliveryLinkOpensItsTabNamingTheLink() {
        val target = open("com.app.tgtg://delivery")
        assertEquals(Destination.MANUFACTURER, target.getSerializableExtra("DESTINATION"))
        assertEquals("Deep_Link", target.getStringExtra("TO_DELIVERY_FROM"))
    }

    @Test
    fun anUnknownLinkFallsBackToTheMainScreen() {
        val target = open("com.app.tgtg://nowhere/at-all")
        assertEquals(MainActivity::class.java.name, target.component!!.className)
        assertEquals(Destination.DEFAULT, target.getSerializableExtra("DESTINATION"))
    }

    /** The settings link opens account details for any view but notifications and email. */
    @Test
    fun theSettingsLinkOpensAccountDetails() {
        val target = open("com.app.tgtg://me/settings/notifications?view=account")
        assertEquals(AccountDetailsActivity::class.java.name, target.component!!.className)
    }

    /** A route a link class names opens what its router opens: a store's page, the order history. */
    @Test
    fun theStoreAndOrderHistoryLinksOpenTheirScreens() {
        val store = open("com.app.tgtg://store?storeId=1002")
        assertEquals(StoreViewActivity::class.java.name, store.component!!.className)
        assertEquals("1002", store.getStringExtra("store_id"))
        assertEquals(OrderListActivity::class.java.name, open("com.app.tgtg://orders").component!!.className)
    }

    /** The map link opens the main screen on Browse's map page. */
    @Test
    fun theMapLinkOpensTheMap() {
        val main = Robolectric.buildActivity(MainActivity::class.java, open("com.app.tgtg://discover?display=map")).setup().get()
        standIn.waitFor("the map page") { main.findViewById<ViewPager2>(R.id.viewPager)?.currentItem == 1 }
        assertEquals(R.id.navMap, main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId)
    }

    /** While the app runs on Favourites, the map link shows Browse's map under the Browse tab, and only that, loading the items around. */
    @Test
    fun theMapLinkWhileTheAppRunsShowsTheMapUnderBrowse() {
        val running = standIn.startMain(searchNear = standIn.server.state.stores.values.first())
        running.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.item_favorites
        standIn.waitFor("the Favourites tab") { running.supportFragmentManager.fragments.any { it is FavoritesFragment && it.isVisible } }
        standIn.server.clearRecorded()
        val main = Robolectric.buildActivity(MainActivity::class.java, open("com.app.tgtg://discover?display=map")).setup().get()
        standIn.waitFor("the map page") { main.findViewById<ViewPager2>(R.id.viewPager)?.currentItem == 1 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(R.id.navMap, main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId)
        assertEquals(listOf(BrowseFragment::class.java), main.supportFragmentManager.fragments.filter { it.isVisible }.map { it.javaClass })
        assertTrue(standIn.server.recorded("api/item/v8/").isNotEmpty())
        assertTrue(main.findViewById<View>(R.id.rootGroup).isShown)
    }

    /**
     * From a fresh start whose frames are held back, so the map is ready after the location is read: the map link's
     * page marks the stores around and shows their cards, then the List | Map switch, whose "List" lists them;
     * "Map" shows the cards again.
     */
    @Test
    fun theMapLinkShowsTheStoresThenTheSwitchToTheirList() {
        val store = standIn.server.state.stores.values.first()
        val names = standIn.server.state.items.values.filter { it.storeId == store.storeId }.map { it.name }
        val link = open("com.app.tgtg://discover?display=map")
        AppPreferences.setSelectedLocation(store.latitude, store.longitude)
        AppPreferences.saveLocationName("Selected location")
        ShadowChoreographer.setPaused(true)
        val main = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        ShadowChoreographer.setPaused(false)
        val page = { main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<JalriLinFragment>().first() }
        standIn.waitFor("the markers and cards") {
            (page().mapAdapter as GoogleMapAdapter).googleMap.markers.isNotEmpty() && page().adapter.groups.flatten().any { it.information.name in names }
        }
        standIn.waitFor("the List | Map switch") { main.findViewById<View>(R.id.rootGroup).isShown }
        main.findViewById<TabLayout>(R.id.tabLayout).getTabAt(0)!!.select()
        standIn.waitFor("the store's items in the list") {
            val list = main.findViewById<RecyclerView>(R.id.rvListItems) ?: return@waitFor false
            layOutOnScreen(list)
            list.isShown && texts(list).any { it in names }
        }
        main.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        standIn.waitFor("the cards again on the map") { page().binding.itemList.isShown && page().adapter.itemCount > 0 }
    }

    /** The hidden-stores link's code stands in the store code field. */
    @Test
    fun theHiddenStoresLinkFillsInItsCode() {
        val screen = Robolectric.buildActivity(HiddenStoresActivity::class.java, open("com.app.tgtg://me/hiddenstores?code=FJORD10")).setup().get()
        assertEquals("FJORD10", screen.binding.codeField.text.toString())
    }
}
