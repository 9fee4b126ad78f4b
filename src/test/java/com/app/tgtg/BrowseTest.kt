package com.app.tgtg

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** J07: the Browse tab's list shows the items near the chosen location. */
@RunWith(AppTestRunner::class)
class BrowseTest {
    private val standIn = StandIn()

    @After
    fun tearDown() = standIn.stop()

    @Test
    fun theListShowsTheItemsNearby() {
        standIn.signIn()
        val store = standIn.server.state.stores.values.first()
        val main = standIn.startMain(searchNear = store)
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.navMap
        val nearby = standIn.server.state.items.values.filter { it.storeId == store.storeId }.map { it.name }
        standIn.waitFor("the items nearby") {
            val list = main.findViewById<RecyclerView>(R.id.rvListItems) ?: return@waitFor false
            layOutOnScreen(list)
            texts(list).any { it in nearby }
        }
        assertTrue(standIn.server.recorded("api/item/v8/").isNotEmpty())
    }
}
