package com.app.tgtg

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.AppPreferences
import app.discover.view.NotLiveHereView
import app.discover2.ItemWrapperCard
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.login.SplashActivity
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.edit.EditDataActivity
import com.app.tgtg.customview.SearchAndFilterView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.robolectric.annotation.Config
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/** The Discover tab shows the stand-in's items near the chosen location, and a card opens its item page. */
@RunWith(AppTestRunner::class)
class DiscoverTest {
    private val standIn = StandIn()

    @After
    fun tearDown() = standIn.stop()

    /** Signed in, with the items [saved] as favourites, and searching near the first store, the Discover tab's list. */
    private fun discoverList(vararg saved: String): Pair<MainActivity, RecyclerView> {
        standIn.server.state.users.getValue(standIn.signIn().userId).favorites.addAll(saved)
        val main = standIn.startMain(searchNear = standIn.server.state.stores.values.first())
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.item_discover
        val list = main.findViewById<RecyclerView>(R.id.bucketListRecyclerView)
        standIn.waitFor("the buckets") {
            layOutOnScreen(list)
            views(list).any { it is ItemWrapperCard }
        }
        return main to list
    }

    @Test
    fun theFeedShowsTheItemsNearby() {
        val (_, list) = discoverList()
        val nearby = standIn.server.state.items.values.first { it.storeId == standIn.server.state.stores.values.first().storeId }
        assertTrue(texts(list).toString(), nearby.name in texts(list))
        val request = standIn.server.recorded("api/discover/v1/").last().body
        assertTrue(request, "\"is_from_gps\":false" in request && "\"supported_buckets\"" in request)
    }

    /** The header's place name and the search field's hint read against the bar behind them. */
    @Test
    fun theHeaderTextsRead() {
        val (main, _) = discoverList()
        assertTrue(readable(main.findViewById(R.id.tvLocationName)))
        assertTrue(readable(main.findViewById<SearchAndFilterView>(R.id.searchPlusFilterView).searchBox))
    }

    /** The Discover tab asks a user whose e-mail is not verified yet to verify it; the banner opens the e-mail's edit page. */
    @Test
    fun anUnverifiedUserIsAskedToVerifyTheEmail() {
        val (main, _) = discoverList()
        val banner = main.findViewById<View>(R.id.verifyEmailView)
        assertTrue(banner.isShown)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        banner.performClick()
        assertEquals(EditDataActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    /** A saved item shows in the Favourites row and in Nearby; un-saving it on one card empties both hearts, also once the tab shows again. */
    @Test
    fun unSavingOnOneCardEmptiesEveryHeartOfTheItem() {
        // The first store's item, first in Nearby.
        val item = standIn.server.state.items.values.first { it.storeId == standIn.server.state.stores.values.first().storeId }
        val (main, list) = discoverList(item.itemId)
        val hearts = {
            layOutOnScreen(list)
            views(list).filterIsInstance<ItemWrapperCard>().filter { item.name in texts(it) }
                .map { views(it).filterIsInstance<com.app.tgtg.customview.FavoriteIconView>().single() }
        }
        standIn.waitFor("the item in two rows") { hearts().size == 2 && hearts().all { it.isFavorite } }
        hearts().first().performClick()
        standIn.waitFor("the item un-saved") { standIn.server.recorded("api/user/favorite/v1/${item.itemId}/update").any { "\"is_favorite\":false" in it.body } }
        standIn.waitFor("every heart emptied") { hearts().isNotEmpty() && hearts().none { it.isFavorite } }
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        tabs.selectedItemId = R.id.item_favorites
        tabs.selectedItemId = R.id.item_discover
        repeat(20) { shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(50) }
        standIn.waitFor("every heart still empty") { hearts().isNotEmpty() && hearts().none { it.isFavorite } }
    }

    /** Saving an item shows the message bar, which fades out and hides a few seconds later. */
    @Test
    fun theMessageBarHidesAfterItShows() {
        val item = standIn.server.state.items.values.first { it.storeId == standIn.server.state.stores.values.first().storeId }
        val (main, list) = discoverList()
        val bar = main.findViewById<View>(R.id.discoverMessageBar)
        val looper = shadowOf(android.os.Looper.getMainLooper())
        looper.idleFor(java.time.Duration.ofSeconds(1))
        // Frames are held, so the bar's animations run only as the clock is moved on.
        ShadowChoreographer.setPaused(true)
        views(list).filterIsInstance<ItemWrapperCard>().first { item.name in texts(it) }
            .let { views(it).filterIsInstance<com.app.tgtg.customview.FavoriteIconView>().first() }.performClick()
        standIn.waitFor("the message bar") { bar.visibility == View.VISIBLE }
        repeat(200) { looper.idleFor(java.time.Duration.ofMillis(20)) }
        assertEquals(View.INVISIBLE, bar.visibility)
        ShadowChoreographer.setPaused(false)
    }

    @Test
    fun aLoyaltyCardShowsItsBannerAndWelcomeOnTheFirstStamp() {
        val state = standIn.server.state
        val session = standIn.signIn()
        state.users.getValue(session.userId).loyaltyCard = true
        state.addOrder(session.userId, "2001", 1, "REDEEMED")!!
        val main = standIn.startMain(searchNear = state.stores.values.first())
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.item_discover
        val banner = main.findViewById<View>(R.id.cvLoyaltyBanner)
        standIn.waitFor("the loyalty banner") { banner.visibility == View.VISIBLE }
        standIn.waitFor("the welcome dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.ivDialogClose) != null }
    }

    @Test
    fun aCardOpensItsItemPage() {
        val (main, list) = discoverList()
        val card = views(list).filterIsInstance<ItemWrapperCard>().first()
        val name = texts(card).first { name -> standIn.server.state.items.values.any { it.name == name } }
        // The item page asks the device where it is: location is allowed and GPS has a fix at the store.
        val store = standIn.server.state.stores.values.first()
        standIn.placeDeviceAt(store.latitude, store.longitude)
        card.performClick()
        var toItem: android.content.Intent? = null
        standIn.waitFor("the item page") { shadowOf(main).nextStartedActivity?.also { toItem = it } != null }
        assertEquals(ItemViewActivity::class.java.name, toItem!!.component!!.className)
        val item = Robolectric.buildActivity(ItemViewActivity::class.java, toItem).setup().get()
        standIn.waitFor("the item's name") { name in texts(item.window.decorView) }
    }

    /** On a phone-sized screen the sold-out item page shows its description's whole line. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theSoldOutPageShowsItsWholeDescription() {
        standIn.signIn()
        standIn.startMain(searchNear = standIn.server.state.stores.getValue("1001"))
        val item = standIn.server.state.items.values.first { it.name == "Cake box" }
        val page = Robolectric.buildActivity(ItemViewActivity::class.java,
            android.content.Intent(standIn.app, ItemViewActivity::class.java).putExtra("item_id", item.itemId)).setup().get()
        val text = { views(page.window.decorView).filterIsInstance<android.widget.TextView>().firstOrNull { it.text.toString() == item.description && it.isShown } }
        standIn.waitFor("the description laid out") { text()?.layout != null && text()!!.height > 0 }
        assertTrue(text()!!.height >= text()!!.layout.height)
    }

    /** A search point with no store near it (out at sea): the feed shows the card for a place the app is not live in. */
    @Test
    fun aPlaceWithNoStoresShowsTheNotLiveHereCard() {
        standIn.signIn()
        val toMain = standIn.nextScreen(SplashActivity::class.java, standIn.app.packageManager.getLaunchIntentForPackage(standIn.app.packageName)!!)
        AppPreferences.setSelectedLocation(56.5, 5.0)
        AppPreferences.saveLocationName("Selected location")
        val main = Robolectric.buildActivity(MainActivity::class.java, toMain).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.item_discover
        val list = main.findViewById<RecyclerView>(R.id.bucketListRecyclerView)
        standIn.waitFor("the not-live-here card") {
            layOutOnScreen(list)
            views(list).any { it is NotLiveHereView }
        }
        val card = texts(views(list).first { it is NotLiveHereView })
        assertTrue(card.toString(), "We are not here yet" in card && "Change location" in card)
    }
}
