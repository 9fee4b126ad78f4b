/*
 * Opens the Discover feed near the first seeded store, finds the bucket view whose texts include
 * "Nearby" and clicks its see-all control. It captures the intent that click starts and builds
 * BrowseBucketActivity from it by hand. The test then checks that the page lists that store's
 * first in-stock item, shows the bucket's name and that the bucket endpoint was called.
 */
package com.app.tgtg

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.discover.view.DefaultBucketView
import com.app.tgtg.activities.tabdiscover.browsebuckets.BrowseBucketActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** "See all" of the Discover tab's Nearby bucket opens the whole bucket, which lists its items. */
@RunWith(AppTestRunner::class)
class SeeAllTest {
    private val standIn = StandIn()

    @After
    fun tearDown() = standIn.stop()

    @Test
    fun seeAllOfNearbyListsItsItems() {
        standIn.signIn()
        // The first store in the map's iteration order; the same store is used below to pick the
        // item the page must list.
        val store = standIn.server.state.stores.values.first()
        val main = standIn.startMain(searchNear = store)
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.item_discover
        val feed = main.findViewById<RecyclerView>(R.id.bucketListRecyclerView)
        var nearby: DefaultBucketView? = null
        standIn.waitFor("the Nearby bucket") {
            layOutOnScreen(feed)
            nearby = views(feed).filterIsInstance<DefaultBucketView>().firstOrNull { "Nearby" in texts(it) }
            nearby != null
        }
        nearby!!.findViewById<android.view.View>(R.id.bucketSeeAll).performClick()
        var toBucket: Intent? = null
        // nextStartedActivity consumes the intent it returns, so it is kept in toBucket the moment
        // it appears.
        standIn.waitFor("the bucket page") { shadowOf(main).nextStartedActivity?.also { toBucket = it } != null }
        assertEquals(BrowseBucketActivity::class.java.name, toBucket!!.component!!.className)

        // A started intent is only recorded, not run, so the bucket page is built from it here.
        val page = Robolectric.buildActivity(BrowseBucketActivity::class.java, toBucket).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.recyclerView)
        // first throws if the store has no item with stock above zero.
        val first = standIn.server.state.items.values.filter { it.storeId == store.storeId && it.stock > 0 }.first()
        standIn.waitFor("the bucket's items") {
            layOutOnScreen(list)
            first.name in texts(list)
        }
        assertTrue("Nearby" in texts(page.window.decorView))
        assertTrue(standIn.server.recorded("api/discover/v1/bucket").isNotEmpty())
    }
}
