package com.app.tgtg

import android.location.Location
import android.os.Looper
import android.view.View
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import app.storeview.StorePreviewBottomSheet
import com.app.tgtg.map.cluster.ClusterItemImpl
import com.app.tgtg.map.cluster.ItemCluster
import com.app.tgtg.map.google.GoogleMapAdapter
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import jalrilin.JalriLinFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import util.ViewUtils
import java.time.Duration

/** The Browse tab's Map page shows a marker for each store within the radius; a store's marker brings its card, which opens its preview. */
@RunWith(AppTestRunner::class)
class MapTest {
    private val standIn = StandIn()

    @After
    fun tearDown() = standIn.stop()

    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    private fun storesOf(marker: Marker): Set<String?> = when (val target = marker.tag) {
        is ItemCluster -> target.items.map { it.item.store.storeId }.toSet()
        is ClusterItemImpl -> setOf(target.item.store.storeId)
        else -> emptySet()
    }

    /** The stand-in's stores within the default radius of [center]. */
    private fun storesAround(center: backend.Store): Set<String> {
        val distance = FloatArray(1)
        return standIn.server.state.stores.values.filter {
            Location.distanceBetween(center.latitude, center.longitude, it.latitude, it.longitude, distance)
            distance[0] <= ViewUtils.getDefaultRadius() * 1000
        }.map { it.storeId }.toSet()
    }

    private fun markedStores(page: JalriLinFragment) =
        (page.mapAdapter as GoogleMapAdapter).googleMap.markers.values.flatMap { storesOf(it) }.toSet()

    /** Signed in, the main screen (searching near [store] if one is given) on Browse's Map page once [ready]. */
    private fun mapPage(store: backend.Store?, ready: (JalriLinFragment) -> Boolean): JalriLinFragment {
        standIn.signIn()
        val main = standIn.startMain(searchNear = store)
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.navMap
        standIn.waitFor("the Browse pager") { main.findViewById<ViewPager2>(R.id.viewPager) != null }
        main.findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(1, false)
        lateinit var page: JalriLinFragment
        standIn.waitFor("the Map page") {
            page = fragments(main.supportFragmentManager).filterIsInstance<JalriLinFragment>().firstOrNull() ?: return@waitFor false
            ready(page)
        }
        return page
    }

    /** Signed in near [store], Browse's Map page once it marks the stores around. */
    private fun openMap(store: backend.Store) = mapPage(store) { markedStores(it) == storesAround(store) }

    @Test
    fun theMarkersAreTheStoresAroundAndOneBringsItsCardWhichOpensItsPreview() {
        val state = standIn.server.state
        val store = state.stores.values.first { s -> state.items.values.count { it.storeId == s.storeId } > 1 }
        val page = openMap(store)
        val map = { (page.mapAdapter as GoogleMapAdapter).googleMap }

        // A marker that holds other stores too zooms in; the store's own marker names it and brings its card.
        repeat(4) {
            if (map().markers.values.any { it.tag == "tooltip" }) return@repeat
            map().clickMarker(map().markers.values.first { store.storeId in storesOf(it) })
            shadowOf(Looper.getMainLooper()).idle()
        }
        val list = page.binding.itemList
        layOutOnScreen(list)
        val position = (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        assertEquals(store.storeId, page.adapter.groups[position][0].store.storeId)

        // The card of a store with several items opens the store's preview.
        views(list.layoutManager!!.findViewByPosition(position)!!).first { it.id == R.id.singleItemView }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val preview = page.parentFragmentManager.findFragmentByTag("StorePreviewFragment") as StorePreviewBottomSheet
        assertEquals(store.storeId, preview.requireArguments().getString("storeId"))
    }

    /** A card that settles in view after a swipe brings the map to its store. */
    @Test
    fun aCardSwipedIntoViewBringsTheMapToItsStore() {
        val page = openMap(standIn.server.state.stores.values.maxBy { storesAround(it).size })
        val list = page.binding.itemList
        val layoutManager = list.layoutManager as LinearLayoutManager
        assertTrue("two cards at least", page.adapter.groups.size > 1)
        // A list one card wide, as a phone's screen is.
        layOutOnScreen(list)
        val width = layoutManager.getDecoratedMeasuredWidth(list.getChildAt(0)) + list.paddingLeft + list.paddingRight
        list.scrollToPosition(1)
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, width, 1920)
        // The swipe ends: the list settles and stops.
        list.smoothScrollBy(1, 0)
        list.stopScroll()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, layoutManager.findFirstCompletelyVisibleItemPosition())
        val shown = page.adapter.groups[1][0]
        val camera = (page.mapAdapter as GoogleMapAdapter).googleMap.cameraPosition.target
        assertEquals(shown.itemPosition.latitude, camera.latitude, 1e-6)
        assertEquals(shown.itemPosition.longitude, camera.longitude, 1e-6)
    }

    /** A map the user drags to another town loads the items there: the markers are the stores around it. */
    @Test
    fun movingTheMapLoadsTheItemsOfTheNewArea() {
        val stores = standIn.server.state.stores.values
        val page = openMap(stores.first())
        val far = stores.first { it.storeId !in storesAround(stores.first()) }
        standIn.server.clearRecorded()
        (page.mapAdapter as GoogleMapAdapter).googleMap.dragCamera(CameraUpdateFactory.newLatLng(LatLng(far.latitude, far.longitude)))
        standIn.waitFor("the markers around the new place") { markedStores(page) == storesAround(far) }
        val asked = standIn.server.recorded("api/item/v8/").last().json!!.toString()
        assertTrue(asked, asked.contains("${far.latitude}"))
    }

    /** A load that fails while the device is online shows the generic error over the map. */
    @Test
    fun aLoadThatFailsShowsTheError() {
        val stores = standIn.server.state.stores.values
        val page = openMap(stores.first())
        val far = stores.first { it.storeId !in storesAround(stores.first()) }
        standIn.server.stop()
        (page.mapAdapter as GoogleMapAdapter).googleMap.dragCamera(CameraUpdateFactory.newLatLng(LatLng(far.latitude, far.longitude)))
        val generic = page.getString(R.string.generic_err_undefined_error)
        standIn.waitFor("the error") { page.binding.errorTitle.text.toString() == generic }
    }

    /** The location button brings a map the user dragged to another town back to where the page opened. */
    @Test
    fun theLocationButtonBringsTheMapBackToTheUsersLocation() {
        val stores = standIn.server.state.stores.values
        val home = stores.first()
        val page = openMap(home)
        val far = stores.first { it.storeId !in storesAround(home) }
        val map = (page.mapAdapter as GoogleMapAdapter).googleMap
        map.dragCamera(CameraUpdateFactory.newLatLng(LatLng(far.latitude, far.longitude)))
        standIn.waitFor("the markers around the new place") { markedStores(page) == storesAround(far) }
        page.binding.myLocationBtn.performClick()
        assertEquals(home.latitude, map.cameraPosition.target.latitude, 1e-6)
        assertEquals(home.longitude, map.cameraPosition.target.longitude, 1e-6)
    }

    /** Where the device knows its position (near the city hall), the location button brings the map there. */
    @Test
    fun theLocationButtonBringsTheMapToTheDevicesPosition() {
        val device = LatLng(55.6761, 12.5683)
        standIn.placeDeviceAt(device.latitude, device.longitude)
        val page = openMap(standIn.server.state.stores.getValue("1003"))
        val map = (page.mapAdapter as GoogleMapAdapter).googleMap
        standIn.waitFor("the camera at the device's position") {
            page.binding.myLocationBtn.performClick()
            Math.abs(map.cameraPosition.target.latitude - device.latitude) < 1e-6 && Math.abs(map.cameraPosition.target.longitude - device.longitude) < 1e-6
        }
    }

    /** "List", then "Map" again: the markers and the cards show without a tap. */
    @Test
    fun backFromTheListTheMapShowsItsCardsAgain() {
        val page = openMap(standIn.server.state.stores.values.first())
        val tabs = page.requireActivity().findViewById<TabLayout>(R.id.tabLayout)
        tabs.getTabAt(0)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        tabs.getTabAt(1)!!.select()
        standIn.waitFor("the cards") { page.binding.itemList.isShown && page.binding.backToMarkerBtn.isShown && page.adapter.itemCount > 0 }
        assertTrue(markedStores(page).isNotEmpty())
    }

    /**
     * With no place chosen, "Choose location" brings in "Show stores around this location", a button in the app's
     * colour, whose tap marks the stores around the device's position.
     */
    @Test
    fun withNoPlaceChosenThePromptShowsTheStoresAroundTheDevice() {
        val store = standIn.server.state.stores.getValue("1003")
        standIn.placeDeviceAt(store.latitude, store.longitude)
        val page = mapPage(null) { it.binding.errorActionBtn.isShown }
        assertEquals(page.getString(R.string.browse_list_error_no_location_selected_title), page.binding.errorTitle.text.toString())
        page.binding.errorActionBtn.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val prompt = page.binding.useLocationBtn
        assertTrue(prompt.isShown && page.binding.locationLayout.alpha == 1f)
        val teal = page.requireContext().getColor(R.color.primary_30)
        assertEquals(teal, prompt.backgroundTintList!!.getColorForState(prompt.drawableState, 0))
        assertTrue(ColorUtils.calculateContrast(prompt.currentTextColor, teal) >= 3)
        prompt.performClick()
        standIn.waitFor("the stores around the device") { markedStores(page) == storesAround(store) }
    }
}
