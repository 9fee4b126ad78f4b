package com.app.tgtg

import androidx.recyclerview.widget.RecyclerView
import app.discover2.ItemWrapperCard
import com.app.tgtg.customview.FavoriteIconView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith

/** J18: a heart on Discover puts the item in the Favourites tab, and a second tap takes it out. */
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
        tabs.selectedItemId = R.id.item_discover
        val feed = main.findViewById<RecyclerView>(R.id.bucketListRecyclerView)
        standIn.waitFor("the buckets") {
            layOutOnScreen(feed)
            views(feed).any { it is ItemWrapperCard }
        }
        val card = views(feed).filterIsInstance<ItemWrapperCard>().first()
        val name = texts(card).first { name -> standIn.server.state.items.values.any { it.name == name } }
        val user = standIn.server.state.users.values.first { it.userId == session.userId }

        views(card).filterIsInstance<FavoriteIconView>().first().performClick()
        standIn.waitFor("the favourite saved") { user.favorites.isNotEmpty() }

        tabs.selectedItemId = R.id.item_favorites
        val list = main.findViewById<RecyclerView>(R.id.favoritesRv)
        standIn.waitFor("the favourites list") {
            layOutOnScreen(list)
            texts(list).any { name in it }
        }

        tabs.selectedItemId = R.id.item_discover
        standIn.waitFor("the feed again") {
            layOutOnScreen(feed)
            views(feed).any { it is ItemWrapperCard }
        }
        val sameCard = views(feed).filterIsInstance<ItemWrapperCard>().first { name in texts(it) }
        views(sameCard).filterIsInstance<FavoriteIconView>().first().performClick()
        standIn.waitFor("the favourite removed") { user.favorites.isEmpty() }

        // Opened again, the Favourites tab shows its empty state.
        val reopened = standIn.startMain()
        val reopenedTabs = reopened.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        reopenedTabs.selectedItemId = R.id.item_favorites
        val fragment = reopened.supportFragmentManager.fragments.filterIsInstance<favorites.FavoritesFragment>().single()
        standIn.waitFor("the empty favourites") {
            fragment.binding!!.emptyState.emptyFavoriteContent.visibility == android.view.View.VISIBLE
        }
        assertFalse(texts(fragment.binding!!.favoritesRv).any { name in it })
        // The empty state leads to the Browse tab.
        fragment.binding!!.emptyState.gotoDiscoverBtn.performClick()
        assertEquals(R.id.navMap, reopenedTabs.selectedItemId)
    }
}
