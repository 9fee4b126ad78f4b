/*
 * Drives LocationPickerActivity's address search. pickSearchedPlace types the address of a store
 * from standIn's state, submits it with the keyboard's search action, waits for results and clicks
 * the first one. One test checks that the picked place is saved as coordinates and that the picker
 * returns RESULT_OK. The other starts from the sign-up opt-in, declines it, and follows the chain
 * to the picker and then MainActivity. There, Discover must list items at the chosen store, and
 * the recorded discover request must carry the store's coordinates.
 */
package com.app.tgtg

import android.app.Activity
import android.content.Intent
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.AppPreferences
import app.discover.DiscoverFragment
import app.optin.OptInContext
import app.ui2.ActivityAction
import com.app.tgtg.activities.locationpicker.LocationPickerActivity
import com.app.tgtg.activities.login.optin.OptInActivity
import com.app.tgtg.activities.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** An address searched in the picker becomes the search location; in onboarding the main screen follows. */
@RunWith(AppTestRunner::class)
class LocationPickerTest {
    /**
     * JUnit builds a new instance for each test, so each test gets a fresh StandIn.
     */
    private val standIn = StandIn()

    @After
    fun tearDown() = standIn.stop()

    /** Searches the first store's address in [picker] and picks the first place found; returns its name. */
    private fun pickSearchedPlace(picker: LocationPickerActivity): String {
        val field = picker.findViewById<EditText>(R.id.etSearch)
        field.setText(standIn.server.state.stores.values.first().addressLine)
        // compoundDrawables holds start, top, end and bottom in that order, so index 2 is the end
        // icon that clears the field.
        assertTrue("the typed field offers its clear icon", field.compoundDrawables[2] != null)
        // IME_ACTION_SEARCH runs the search as the keyboard's search key would.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val results = picker.findViewById<ListView>(R.id.lvResults)
        // Results arrive asynchronously, so the test waits until the list holds at least one
        // entry.
        standIn.waitFor("the search results") { results.adapter.count > 0 }
        // The first result's text is returned so callers can compare it with the name the picker
        // shows.
        val name = results.adapter.getItem(0) as String
        shadowOf(results).performItemClick(0)
        return name
    }

    @Test
    fun aSearchedAddressBecomesTheSearchLocation() {
        standIn.signIn()
        val picker = Robolectric.buildActivity(LocationPickerActivity::class.java).setup().get()
        val name = pickSearchedPlace(picker)
        assertEquals(name, picker.findViewById<TextView>(R.id.tvLocationName).text.toString())
        picker.findViewById<Button>(R.id.btnUseMarkedLocation).performClick()

        // The last recorded call to the search path must have been answered with 200.
        val found = standIn.server.recorded("api/location/v1/search").last()
        assertEquals(200, found.status)
        // Non-zero values on both axes show that a position was saved.
        assertTrue(AppPreferences.savedLatitude() != 0.0 && AppPreferences.savedLongitude() != 0.0)
        // The picker must set RESULT_OK and finish, handing the place back to its caller.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertTrue(picker.isFinishing)
    }

    @Test
    fun afterSignUpThePlaceChosenOpensDiscoverThere() {
        standIn.signIn()
        // The opt-in is opened as it is during sign-up, with the newsletter type.
        val optIn = Robolectric.buildActivity(OptInActivity::class.java, Intent(standIn.app, OptInActivity::class.java)
            .putExtra("OPT_IN_TYPE", "newsletter").putExtra("OPT_IN_CONTEXT", OptInContext.SIGNUP)).setup().get()
        // Declining the opt-in must still lead on to the picker.
        optIn.findViewById<Button>(R.id.btnNegative).performClick()
        var next: Intent? = null
        // Polls for the intent the opt-in starts and keeps it in next for building the picker.
        standIn.waitFor("the picker") { shadowOf(optIn).nextStartedActivity?.also { next = it } != null }
        val picker = Robolectric.buildActivity(LocationPickerActivity::class.java, next).setup().get()
        pickSearchedPlace(picker)
        picker.findViewById<Button>(R.id.btnUseMarkedLocation).performClick()

        // Using the marked place during onboarding must start MainActivity with
        // FORCE_SHOW_DISCOVER.
        val toMain = shadowOf(picker).nextStartedActivity
        assertEquals(MainActivity::class.java.name, toMain.component!!.className)
        assertEquals(ActivityAction.FORCE_SHOW_DISCOVER, toMain.getSerializableExtra("ACTION"))
        val main = Robolectric.buildActivity(MainActivity::class.java, toMain).setup().get()
        val store = standIn.server.state.stores.values.first()
        val nearby = standIn.server.state.items.values.first { it.storeId == store.storeId }
        val list = main.findViewById<RecyclerView>(R.id.bucketListRecyclerView)
        standIn.waitFor("the items at the chosen place") {
            // Lays the list out before reading its texts, so the recycler has bound its rows.
            layOutOnScreen(list)
            nearby.name in texts(list)
        }
        // The only visible fragment in the container must be Discover.
        assertTrue(main.supportFragmentManager.fragments.single { it.id == R.id.fragmentContainer && !it.isHidden } is DiscoverFragment)
        val origin = standIn.server.recorded("api/discover/v1/").last().body
        // The request body must hold the store's coordinates as JSON fields, for example
        // "latitude": followed by the store's latitude.
        assertTrue(origin, "\"latitude\":${store.latitude}" in origin && "\"longitude\":${store.longitude}" in origin)
    }
}
