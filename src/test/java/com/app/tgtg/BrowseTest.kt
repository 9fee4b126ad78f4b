package com.app.tgtg

import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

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
        standIn.waitFor("the List | Map switch") { tabs.isShown && tabs.tabCount == 2 && tabs.width > 0 }
        val labels = (0 until 2).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tabTitle) }
        assertEquals(listOf("List", "Map"), labels.map { it.text.toString() })
        assertEquals(listOf(1, 1), labels.map { it.lineCount })
    }

    /** The header's switch (com.adyen.checkout.bcmc.c_2 kind 3) brings the sold-out items into the list. */
    @Test
    fun theSoldOutSwitchShowsTheSoldOutItemsToo() {
        standIn.signIn()
        val state = standIn.server.state
        val store = state.stores.values.first { s -> state.items.values.any { it.storeId == s.storeId && it.stock == 0 } }
        val items = state.items.values.filter { it.storeId == store.storeId }
        val soldOut = items.first { it.stock == 0 }.name
        val main = standIn.startMain(searchNear = store)
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.navMap
        val list = { main.findViewById<RecyclerView>(R.id.rvListItems) }
        standIn.waitFor("the items in stock") {
            list()?.let { layOutOnScreen(it); texts(it).contains(items.first { item -> item.stock > 0 }.name) } == true
        }
        assertFalse(soldOut in texts(list()))
        main.findViewById<CompoundButton>(R.id.soldOutSwitch).isChecked = true
        standIn.waitFor("the sold-out item") { layOutOnScreen(list()); soldOut in texts(list()) }
    }
}
