/*
 * Signs in, starts MainActivity through standIn.startMain, and checks its bottom navigation and
 * fragment container. visibleTab picks the single unhidden fragment in the container, so each tab
 * switch is judged by the type of fragment shown. Before the screen starts, the user's server
 * state is edited to add an order or set an experiment, and the screen reads these when it loads.
 */
package com.app.tgtg

import android.view.View
import androidx.fragment.app.Fragment
import app.browse.BrowseFragment
import app.discover.DiscoverFragment
import app.mepage.MePageFragment
import app.profile.ProfileFragment
import app.ui2.ExperimentFlag
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.tabmepage.impact.orderList.OrderListActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** Signed in, the launcher's main screen shows the tabs that are in the build and the active-order banner. */
@RunWith(AppTestRunner::class)
class MainScreenTest {
    /**
     * JUnit builds a new instance for each test, so each test gets a fresh StandIn.
     */
    private val standIn = StandIn()

    @After
    fun tearDown() = standIn.stop()

    /**
     * singleOrNull gives null when no fragment or more than one is visible, so a wait keeps
     * polling while two tabs overlap.
     */
    private fun visibleTab(main: MainActivity): Fragment? =
        main.supportFragmentManager.fragments.singleOrNull { it.id == R.id.fragmentContainer && !it.isHidden }

    @Test
    fun switchingTabsShowsEachTabInTheBuild() {
        standIn.signIn()
        val main = standIn.startMain()
        val navigation = main.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        // Setting selectedItemId selects the item as a tap would, and the polls below wait for the
        // fragment swap.
        navigation.selectedItemId = R.id.item_discover
        standIn.waitFor("the Discover tab") { visibleTab(main) is DiscoverFragment }
        // The navMap item is the one expected to show BrowseFragment.
        navigation.selectedItemId = R.id.navMap
        standIn.waitFor("the Browse tab") { visibleTab(main) is BrowseFragment }
        navigation.selectedItemId = R.id.item_favorites
        standIn.waitFor("the Favourites tab") { visibleTab(main) is favorites.FavoritesFragment }
        navigation.selectedItemId = R.id.item_more
        standIn.waitFor("the Me tab") { visibleTab(main) is MePageFragment }
        assertTrue(navigation.menu.findItem(R.id.item_discover).isVisible)
        assertTrue(navigation.menu.findItem(R.id.item_favorites).isVisible)
        // The selected tab takes the app's colour.
        val checked = intArrayOf(android.R.attr.state_checked)
        // getColorForState returns 0 when no colour is set for the checked state, so a missing
        // tint fails the comparison.
        assertEquals(main.getColor(R.color.primary_30), navigation.itemIconTintList!!.getColorForState(checked, 0))
        assertEquals(main.getColor(R.color.primary_30), navigation.itemTextColor!!.getColorForState(checked, 0))
    }

    @Test
    fun theProfileExperimentShowsTheProfileTab() {
        val session = standIn.signIn()
        // The experiment is set for this user on the server before the screen starts, so the Me
        // item is expected to open ProfileFragment instead of MePageFragment.
        standIn.server.state.users.getValue(session.userId).experiments[ExperimentFlag.APP_CE_APP_PROFILE_PAGE.key] = "none"
        // The order gives the profile's orders card an item to show.
        standIn.server.state.addOrder(session.userId, "2001")!!
        val main = standIn.startMain()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.item_more
        standIn.waitFor("the Profile tab") { visibleTab(main) is ProfileFragment }
        // The page loads its details: its orders card shows the order still to collect and leads to the order list.
        val profile = visibleTab(main)!!.requireView()
        val itemName = standIn.server.state.items.getValue("2001").name
        standIn.waitFor("the orders card") {
            // Lays out the profile view before reading its labels, so the loaded content is
            // measured and drawn.
            layOutOnScreen(profile)
            labels(profile).containsAll(listOf("Orders", itemName, "Your orders"))
        }
        click(profile, "Your orders")
        // The card's action must start OrderListActivity.
        assertEquals(OrderListActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun anActiveOrderShowsTheBanner() {
        val session = standIn.signIn()
        // An order for the signed-in user is what the banner should reflect.
        standIn.server.state.addOrder(session.userId, "2001")!!
        val main = standIn.startMain()
        // The banner is looked up on each poll and must become visible once the order has loaded.
        standIn.waitFor("the active-order banner") { main.findViewById<View>(R.id.alertBanner).visibility == View.VISIBLE }
    }
}
