/*
 * Checks that saving and un-saving favourites from each place that shows a heart (Discover cards,
 * the Favourites tab, the item page and its sold-out view, the saved flash sales list) changes the
 * user's favourites in the server state and the heart shown. Each test signs in, starts the main
 * activity near a store, switches bottom tabs and waits on laid-out lists.
 * `heartTheFirstDiscoverCard` and `favouritesTabWith` set up the shared starting points. The main
 * looper and the system clock are moved on by hand wherever timing matters, such as load counting,
 * sale windows and tap intervals.
 */
package com.app.tgtg

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.seltaria.favorites.SeltaRiaFavoritesListActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import org.robolectric.Robolectric
import app.discover2.ItemWrapperCard
import com.app.tgtg.customview.FavoriteIconView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith

/** A heart on Discover puts the item in the Favourites tab, and a second tap takes it out; so do the item page's heart and the tab's own, whose card opens the item.
 * The user's favourite flash sales open from the tab's flash sales card (whose info icon explains flash deals), where a heart unmarks one. */
@RunWith(AppTestRunner::class)
class FavoritesTest {
    private val standIn = StandIn()

    @After
    fun tearDown() = standIn.stop()

    @Test
    fun aHeartOnDiscoverPutsTheItemInTheFavouritesTabAndASecondTapTakesItOut() {
        val session = standIn.signIn()
        val main = standIn.startMain(searchNear = standIn.server.state.stores.values.first())
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        // The user is looked up in the server state, so later waits check the favourites the
        // server actually holds rather than what the screen shows.
        val user = standIn.server.state.users.values.first { it.userId == session.userId }
        val name = heartTheFirstDiscoverCard(main)
        standIn.waitFor("the favourite saved") { user.favorites.isNotEmpty() }

        tabs.selectedItemId = R.id.item_favorites
        val list = main.findViewById<RecyclerView>(R.id.favoritesRv)
        // The list is laid out on each poll because a RecyclerView creates its rows only during
        // layout; without it `texts` would find nothing.
        standIn.waitFor("the favourites list") {
            layOutOnScreen(list)
            texts(list).any { name in it }
        }

        tabs.selectedItemId = R.id.item_discover
        val feed = main.findViewById<RecyclerView>(R.id.bucketListRecyclerView)
        standIn.waitFor("the feed again") {
            layOutOnScreen(feed)
            views(feed).any { it is ItemWrapperCard }
        }
        // The same item's card is found again by name, not by position, since the feed was rebuilt
        // after the tab switch.
        val sameCard = views(feed).filterIsInstance<ItemWrapperCard>().first { name in texts(it) }
        views(sameCard).filterIsInstance<FavoriteIconView>().first().performClick()
        standIn.waitFor("the favourite removed") { user.favorites.isEmpty() }

        // Opened again, the Favourites tab shows its empty state.
        val reopened = standIn.startMain()
        val reopenedTabs = reopened.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        reopenedTabs.selectedItemId = R.id.item_favorites
        // `single()` fails the test unless exactly one Favourites fragment is attached.
        val fragment = reopened.supportFragmentManager.fragments.filterIsInstance<favorites.FavoritesFragment>().single()
        standIn.waitFor("the empty favourites") {
            fragment.binding!!.emptyState.emptyFavoriteContent.visibility == android.view.View.VISIBLE
        }
        assertFalse(texts(fragment.binding!!.favoritesRv).any { name in it })
        // The empty state leads to the Browse tab.
        fragment.binding!!.emptyState.gotoDiscoverBtn.performClick()
        // The empty state's button must switch the bottom navigation to `navMap`.
        assertEquals(R.id.navMap, reopenedTabs.selectedItemId)
    }

    @Test
    fun theEmptyStateHidesOnceAFavouriteShows() {
        standIn.signIn()
        val main = standIn.startMain(searchNear = standIn.server.state.stores.values.first())
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        tabs.selectedItemId = R.id.item_favorites
        val fragment = main.supportFragmentManager.fragments.filterIsInstance<favorites.FavoritesFragment>().single()
        val empty = fragment.binding!!.emptyState.emptyFavoriteContent
        standIn.waitFor("the empty favourites") { empty.visibility == android.view.View.VISIBLE }

        // The Discover tab is selected inside the helper, so the Favourites tab has to be chosen
        // again afterwards.
        val name = heartTheFirstDiscoverCard(main)

        tabs.selectedItemId = R.id.item_favorites
        val list = fragment.binding!!.favoritesRv
        standIn.waitFor("the favourite in the tab") {
            layOutOnScreen(list)
            list.isShown && texts(list).any { name in it }
        }
        // Checked after the favourite is shown, since the empty view must stop showing once the
        // list has content.
        assertFalse(empty.isShown)
    }

    /** The empty tab asks for its favourites once each time it shows, not again while it stays or once left. */
    @Test
    fun theEmptyTabLoadsOncePerShowing() {
        standIn.signIn()
        val main = standIn.startMain(searchNear = standIn.server.state.stores.values.first())
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        // Counts every recorded bucket request; each showing of the empty tab makes two, as the
        // wait below expects.
        val loads = { standIn.server.recorded("api/discover/v1/bucket").size }
        tabs.selectedItemId = R.id.item_favorites
        val fragment = main.supportFragmentManager.fragments.filterIsInstance<favorites.FavoritesFragment>().single()
        standIn.waitFor("the empty favourites") { "No favourites yet" in texts(fragment.binding!!.emptyState.emptyFavoriteContent) && loads() == 2 }
        // Favourites and the favourite flash sales, once, while the clock runs on and after Discover is chosen.
        repeat(2) {
            repeat(50) { shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
            assertEquals(2, loads())
            tabs.selectedItemId = R.id.item_discover
        }
        tabs.selectedItemId = R.id.item_favorites
        standIn.waitFor("the tab loaded again") { loads() == 4 }
    }

    /** On the Discover tab, taps the heart of the first item card; returns the card's item name. */
    private fun heartTheFirstDiscoverCard(main: MainActivity): String {
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.item_discover
        val feed = main.findViewById<RecyclerView>(R.id.bucketListRecyclerView)
        standIn.waitFor("the buckets") {
            layOutOnScreen(feed)
            views(feed).any { it is ItemWrapperCard }
        }
        val card = views(feed).filterIsInstance<ItemWrapperCard>().first()
        val name = texts(card).first { name -> standIn.server.state.items.values.any { it.name == name } }
        views(card).filterIsInstance<FavoriteIconView>().first().performClick()
        return name
    }

    /** The Discover card's heart fills once saved, and a second tap takes the item out and empties it. */
    @Test
    fun theDiscoverHeartShowsTheSavedStateAndToggles() {
        val session = standIn.signIn()
        val main = standIn.startMain(searchNear = standIn.server.state.stores.values.first())
        val user = standIn.server.state.users.values.first { it.userId == session.userId }
        val name = heartTheFirstDiscoverCard(main)
        val feed = main.findViewById<RecyclerView>(R.id.bucketListRecyclerView)
        // The heart is taken from the card that shows the saved name, so the toggle below hits the
        // same item.
        val heart = views(views(feed).filterIsInstance<ItemWrapperCard>().first { name in texts(it) }).filterIsInstance<FavoriteIconView>().first()
        // Both the server's favourites and the heart's own state must agree before the second tap.
        standIn.waitFor("the heart filled") { user.favorites.isNotEmpty() && heart.isFavorite }
        heart.performClick()
        standIn.waitFor("the heart emptied") { user.favorites.isEmpty() && !heart.isFavorite }
    }

    /** The sold-out item page's heart saves the item, as the page's top heart does. */
    @Test
    fun theSoldOutPagesHeartSavesTheItem() {
        val session = standIn.signIn()
        standIn.startMain(searchNear = standIn.server.state.stores.getValue("1001"))
        val item = standIn.server.state.items.values.first { it.name == "Cake box" }
        val page = Robolectric.buildActivity(ItemViewActivity::class.java,
            Intent(standIn.app, ItemViewActivity::class.java).putExtra("item_id", item.itemId)).setup().get()
        // The tap waits for the view model's item; before it loads there is nothing to save.
        standIn.waitFor("the item") { page.viewModel.item.value != null }
        page.binding.soldOutView.binding.ibSoldOutFavorite.performClick()
        val user = standIn.server.state.users.values.first { it.userId == session.userId }
        // The tap is on the sold-out view's heart, but the page's top heart must show the saved
        // state as well.
        standIn.waitFor("the favourite saved") { item.itemId in user.favorites && page.binding.itemViewFavIcon.isFavorite }
    }

    /** The signed-in user's Favourites tab, holding the first stand-in item of [itemType] as their one favourite. */
    private fun favouritesTabWith(itemType: String): Triple<MainActivity, backend.User, backend.Item> {
        val session = standIn.signIn()
        val item = standIn.server.state.items.values.first { it.itemType == itemType }
        val user = standIn.server.state.users.values.first { it.userId == session.userId }
        user.favorites.add(item.itemId)
        val main = standIn.startMain(searchNear = standIn.server.state.stores.getValue(item.storeId))
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.item_favorites
        return Triple(main, user, item)
    }

    @Test
    fun aFavouriteInTheTabOpensItsItemAndItsHeartTakesItOut() {
        val (main, user, item) = favouritesTabWith("REGULAR")
        val fragment = main.supportFragmentManager.fragments.filterIsInstance<favorites.FavoritesFragment>().single()
        val list = fragment.binding!!.favoritesRv
        standIn.waitFor("the favourite") {
            layOutOnScreen(list)
            texts(list).any { item.name in it }
        }
        // A tap on the card opens the item.
        views(list).first { it.hasOnClickListeners() && it !is FavoriteIconView && item.name in texts(it) }.performClick()
        var toItem: Intent? = null
        standIn.waitFor("the item screen") { shadowOf(main).nextStartedActivity?.also { toItem = it } != null }
        assertEquals(ItemViewActivity::class.java.name, toItem!!.component!!.className)
        assertEquals(item.itemId, toItem!!.getStringExtra("item_id"))
        // The clock is moved on a second so the heart tap does not land in the same interval as
        // the card tap, just as the flash-sale test does before its heart tap.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        views(list).filterIsInstance<FavoriteIconView>().first().performClick()
        standIn.waitFor("the favourite removed") { user.favorites.isEmpty() }
        // Asserted without waiting: once the server has dropped the favourite, the empty state
        // must already be visible.
        assertEquals(android.view.View.VISIBLE, fragment.binding!!.emptyState.emptyFavoriteContent.visibility)
    }

    @Test
    fun theTabShowsItsErrorWhenTheServerCannotBeReached() {
        standIn.signIn()
        val main = standIn.startMain()
        // The server stops after the main activity has started, so only the Favourites tab's own
        // requests fail.
        standIn.server.stop()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.item_favorites
        val fragment = main.supportFragmentManager.fragments.filterIsInstance<favorites.FavoritesFragment>().single()
        // Both the favourites and the flash sales fail: the error view takes the list's place.
        standIn.waitFor("the error view") { fragment.binding!!.errorView.visibility == android.view.View.VISIBLE }
        assertEquals(android.view.View.GONE, fragment.binding!!.favoritesRv.visibility)
    }

    @Test
    fun theItemPagesHeartSavesTheFavouriteAndASecondTapTakesItOut() {
        val session = standIn.signIn()
        val item = standIn.server.state.items.values.first { it.itemType == "REGULAR" }
        standIn.startMain(searchNear = standIn.server.state.stores.getValue(item.storeId))
        val page = Robolectric.buildActivity(
            ItemViewActivity::class.java,
            Intent(standIn.app, ItemViewActivity::class.java).putExtra("item_id", item.itemId),
        ).setup().get()
        standIn.waitFor("the item") { page.viewModel.item.value != null }
        val user = standIn.server.state.users.values.first { it.userId == session.userId }

        page.binding.itemViewFavIcon.performClick()
        // Both the server state and the view model's item must show the saved flag, and then both
        // must show it cleared.
        standIn.waitFor("the favourite saved") { item.itemId in user.favorites && page.viewModel.item.value!!.favorite }
        page.binding.itemViewFavIcon.performClick()
        standIn.waitFor("the favourite removed") { user.favorites.isEmpty() && !page.viewModel.item.value!!.favorite }
    }

    @Test
    fun aFavouriteFlashSaleOpensFromTheFavouritesTabAndItsHeartUnmarksIt() {
        val (main, user, sale) = favouritesTabWith("FLASH_SALES")
        val tab = main.findViewById<RecyclerView>(R.id.favoritesRv)
        standIn.waitFor("the flash sales card") {
            layOutOnScreen(tab)
            // A view with `btnBrowseBucket` is what marks the flash sales card in the tab.
            views(tab).any { it.id == R.id.btnBrowseBucket }
        }
        // The card's info icon explains flash deals in a popup.
        views(tab).first { it.id == R.id.info }.performClick()
        standIn.waitFor("the flash deals popup") {
            // `let` yields null when no popup has been shown, so `== true` makes that case count
            // as not yet showing.
            shadowOf(standIn.app).latestPopupWindow?.let { it.isShowing && standIn.app.getString(R.string.flash_sales_popup_deals_title) in texts(it.contentView) } == true
        }
        views(tab).first { it.id == R.id.btnBrowseBucket }.performClick()
        var toList: Intent? = null
        standIn.waitFor("the flash sales list") { shadowOf(main).nextStartedActivity?.also { toList = it } != null }
        assertEquals(SeltaRiaFavoritesListActivity::class.java.name, toList!!.component!!.className)

        // Called before the list screen is built, so the sale's window closes while the screen is
        // open, which the out-of-time wait below depends on.
        standIn.closeWindowSoon(sale)
        val screen = Robolectric.buildActivity(SeltaRiaFavoritesListActivity::class.java, toList).setup().get()
        val list = screen.binding.recyclerView
        standIn.waitFor("the saved flash sale") {
            layOutOnScreen(list)
            texts(list).any { sale.name in it }
        }
        assertEquals("Saved flash sales", screen.binding.toolbarTitle.text.toString())
        // Once its collection window has closed, the sale reads out of time.
        standIn.waitFor("the sale out of time") {
            // Each poll moves the clock on a second, so the wait goes on until the sale's window
            // has passed on the app's clock.
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
            layOutOnScreen(list)
            views(list).any { it.id == R.id.out_of_time && it.visibility == android.view.View.VISIBLE }
        }
        // The heart takes one tap within its safe-click interval; the clock moves past it first.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        views(list).filterIsInstance<FavoriteIconView>().first().performClick()
        standIn.waitFor("the flash sale unmarked") { sale.itemId !in user.favorites }
        layOutOnScreen(list)
        // The list is laid out again so that the removed sale's row is gone before the texts are
        // read.
        assertFalse(texts(list).any { sale.name in it })
    }
}
