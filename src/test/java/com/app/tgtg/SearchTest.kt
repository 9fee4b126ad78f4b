/*
 * Drives the Discover tab's search from end to end against the BackendServer that StandIn runs,
 * and checks what the results list shows rather than view-model state alone. Every test starts
 * through searchFor. It signs in, sets an experiment value on the user and opens the main screen
 * with the search location at store 1001. It then waits for the feed, submits a word from the
 * search bar and waits until the SearchFragment inside DiscoverFragment shows item names.
 * shownNames lays the list out and keeps only texts that equal a seeded item's name, so headers
 * and prices drop out.
 */
package com.app.tgtg

import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import app.discover.DiscoverFragment
import app.discover.SearchActionRunnable
import app.discover.SearchFragment
import app.discover2.ItemWrapperCard
import app.wrapper.FiltersBottomSheetFragment
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.customview.SearchAndFilterView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** From the Discover tab, a search, the filters sheet's count and the sort by price. */
@RunWith(AppTestRunner::class)
class SearchTest {
    /**
     * JUnit builds a new instance of the class for each test method, so each test gets its own
     * server, state and StandIn.
     */
    private val standIn = StandIn()

    /**
     * Runs after every test, passed or failed, so open screens and the server never leak into the
     * next test.
     */
    @After
    fun tearDown() = standIn.stop()

    /**
     * A getter, not a stored value: it reads the server's item map each time it is used.
     */
    private val items get() = standIn.server.state.items.values

    /** The names of the items the search results show, top to bottom. */
    private fun shownNames(search: SearchFragment): List<String> {
        val list = search.requireView().findViewById<RecyclerView>(R.id.rvListItems)
        // A RecyclerView binds rows only once it is measured and laid out; without this the list
        // has no children and texts finds nothing.
        layOutOnScreen(list)
        // Only texts equal to some seeded item's name survive, in the depth-first order of the
        // view tree, which is the order the tests compare.
        return texts(list).filter { name -> items.any { it.name == name } }
    }

    /** Signed in (in the item count experiment) near the Copenhagen bakery, [word] searched from the Discover tab. */
    private fun searchFor(word: String): Pair<MainActivity, SearchFragment> {
        val session = standIn.signIn()
        // The value is written into the server's copy of the user before the main screen starts,
        // so the app reads it when it loads the user.
        standIn.server.state.users.getValue(session.userId).experiments["APP_CM_ITEMSCOUNT"] = "Enabled_Count"
        // startMain saves the store's coordinates as the selected location before MainActivity is
        // built.
        val main = standIn.startMain(searchNear = standIn.server.state.stores.getValue("1001"))
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.item_discover
        // Search is started only after the feed shows at least one item card, so it does not race
        // the feed's first load.
        standIn.waitFor("the buckets") {
            val list = main.findViewById<RecyclerView>(R.id.bucketListRecyclerView)
            layOutOnScreen(list)
            views(list).any { it is ItemWrapperCard }
        }
        val searchBar = main.findViewById<SearchAndFilterView>(R.id.searchPlusFilterView)
        // Fails here with a clear message if the box is hidden, instead of timing out later.
        assertTrue("Discover's search box shows", searchBar.searchBox.isShown)
        searchBar.searchBox.setText(word)
        // Submits the text as the keyboard's search key would.
        searchBar.searchBox.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        var search: SearchFragment? = null
        standIn.waitFor("the search results") {
            // The page is looked up again on every poll, since the fragment may not exist yet on
            // the first ones.
            val discover = main.supportFragmentManager.fragments.filterIsInstance<DiscoverFragment>().firstOrNull()
            search = discover?.childFragmentManager?.findFragmentByTag("FRAGMENT_SEARCH") as? SearchFragment
            search?.view != null && shownNames(search!!).isNotEmpty()
        }
        // The !! holds because the wait ends only once search?.view is not null.
        return main to search!!
    }

    @Test
    fun aSearchFindsOnlyTheItemsWhoseNameHasTheWord() {
        val (_, search) = searchFor("bag")
        val shown = shownNames(search)
        // Passing the list as the message prints what was shown if the check fails; true makes
        // contains ignore case.
        assertTrue(shown.toString(), shown.all { it.contains("bag", true) })
        assertTrue(shown.toString(), "Bakery bag" in shown && "Cake box" !in shown && "Sushi box" !in shown)
        val list = search.requireView().findViewById<RecyclerView>(R.id.rvListItems)
        // Clicks the row itself, whose parent is the list, not a nested view inside it.
        views(list).first { it.parent === list && "Bakery bag" in texts(it) }.performClick()
        // Each nextStartedActivity call consumes one recorded intent and returns null when none
        // are left, which ends the sequence; any stops at the first intent naming
        // ItemViewActivity.
        val started = generateSequence { org.robolectric.Shadows.shadowOf(search.requireActivity()).nextStartedActivity }
        assertTrue(started.any { it.component?.className == com.app.tgtg.activities.itemview.ItemViewActivity::class.java.name })
    }

    @Test
    fun bagsBeyondTheRadiusComeUnderTheSuggestionsHeader() {
        val (main, search) = searchFor("bag")
        val list = search.requireView().findViewById<RecyclerView>(R.id.rvListItems)
        // The expected header is the string resource with 20 for imperial units or 30 otherwise,
        // formatted as the screen formats it.
        val header = if (app.util.ViewExtensions.usesImperialUnits())
            main.getString(R.string.discover_search_max_distance_suggestions_mi).format(20)
        else main.getString(R.string.discover_search_max_distance_suggestions_km).format(30)
        // The list is laid out again on each poll, so rows that arrive later are bound before
        // their texts are read.
        standIn.waitFor("the suggestions") { layOutOnScreen(list); header in texts(list) }
        val shown = texts(list)
        // The Aarhus café lies beyond the radius around Copenhagen; the two bags near it come first.
        assertTrue(shown.toString(), shown.indexOf("Bakery bag") < shown.indexOf(header) && shown.indexOf(header) < shown.indexOf("Café bag"))
    }

    @Test
    fun aFilterNarrowsTheCountTheSheetShows() {
        val (main, search) = searchFor("bag")
        // The number of named results before any filter, kept for the final comparison.
        val before = shownNames(search).size
        // The count the button should show once bread is chosen: for example, with three bags
        // shown of which two are BAKED_GOODS, the expected text is the resource formatted with
        // "2".
        val bakedBags = shownNames(search).count { name -> items.any { it.name == name && it.category == "BAKED_GOODS" } }
        // Invoking this runnable on the results page is what leads to the filters sheet waited for
        // next.
        SearchActionRunnable(search, 1).invoke()
        var sheet: FiltersBottomSheetFragment? = null
        standIn.waitFor("the filters sheet") {
            sheet = main.supportFragmentManager.findFragmentByTag("FiltersBottomSheetFragment") as? FiltersBottomSheetFragment
            // A non-null binding means the sheet's view has been created.
            sheet?.binding != null
        }
        sheet!!.binding!!.foodTypeOptionBread.performClick()
        val button = sheet!!.binding!!.showFilterResults as Button
        // A count that never matches the button text keeps the wait going until waitFor's
        // 60-second limit throws.
        standIn.waitFor("the count") { button.text == main.getString(R.string.Filters_show_results_count_button).format("$bakedBags") }
        // Guards against a filter that changed nothing: if every bag were baked, the button text
        // would match without any narrowing.
        assertTrue("$bakedBags < $before", bakedBags < before)
    }

    @Test
    fun sortingByPriceOrdersThem() {
        val (main, search) = searchFor("bag")
        search.requireView().findViewById<android.view.View>(R.id.sortBox).performClick()
        // The sheet lives in the manager the results page was added to, so it is looked up through
        // parentFragmentManager.
        standIn.waitFor("the sort sheet") { search.parentFragmentManager.findFragmentByTag("SortByBottomSheetFragment")?.view != null }
        search.parentFragmentManager.findFragmentByTag("SortByBottomSheetFragment")!!.requireView()
            .findViewById<android.view.View>(R.id.sortPrice).performClick()
        standIn.waitFor("the results by price") {
            // Waits until a request to the item endpoint carried the price sort, so the order
            // checked next comes from that request.
            standIn.server.recorded("api/item/v8/").any { it.body.contains("\"sort_option\":\"PRICE\"") }
        }
        // The expected order: every seeded item whose name contains "bag", by ascending price;
        // sortedBy is stable, so items with equal prices keep the map's order.
        val byPrice = items.filter { it.name.contains("bag", true) }.sortedBy { it.price }.map { it.name }
        standIn.waitFor("the results by price") {
            val shown = shownNames(search)
            // Checks relative order only: with byPrice [A, B, C], a shown [A, C] passes and [C, A]
            // fails; more than one name is required so there is an order to check.
            shown.size > 1 && shown == byPrice.filter { it in shown }
        }
        assertEquals(main.getString(R.string.sort_option_price), search.requireView().findViewById<android.widget.TextView>(R.id.tvSortType).text.toString())
    }

    @Test
    fun aFilteredSearchThatFindsNothingOffersToResetTheFilters() {
        val (main, search) = searchFor("bag")
        val repository = search.filtersViewModel.filtersRepository
        // The filter is saved straight into the repository, bypassing the sheet; refreshResults
        // then reloads the results with it.
        repository.saveFilter(repository.current.copy(query = "nothing like it", foodTypes = arrayListOf(app.filters.FoodTypePreference.GROCERIES)))
        search.refreshResults()
        val errorView = search.requireView().findViewById<android.view.View>(R.id.errorView)
        // A lambda, so each call searches the error view again for a shown button with the reset
        // text.
        val reset = { views(errorView).filterIsInstance<Button>().firstOrNull { it.isShown && it.text == main.getString(R.string.search_empty_reset_filters) } }
        standIn.waitFor("the reset button") { reset() != null }
        // The view model reports no results at the same time as the button is offered.
        assertEquals(searchstate.ResultsState.NO_RESULTS, search.resultsViewModel.resultsState.value)
        reset()!!.performClick()
        // The filters are gone, the search text stays; it still finds nothing, so no button is offered.
        standIn.waitFor("the plain empty state") { errorView.isShown && reset() == null }
        // Reset clears every filter but keeps the query text.
        assertTrue(!repository.current.hasFilter() && repository.current.query == "nothing like it")
    }

    /** A second search shows its results in the one results page, whose sort row shows below the search bar. */
    @Test
    fun aNewSearchReplacesTheResultsInTheOnePage() {
        // Starts from sushi results, so the second search has results to replace.
        val (main, _) = searchFor("sushi")
        val searchBar = main.findViewById<SearchAndFilterView>(R.id.searchPlusFilterView)
        searchBar.searchBox.setText("bag")
        searchBar.searchBox.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val discover = main.supportFragmentManager.fragments.filterIsInstance<DiscoverFragment>().first()
        // Re-reads the child fragments on each call, since pages are added and removed during the
        // test.
        val pages = { discover.childFragmentManager.fragments.filterIsInstance<SearchFragment>() }
        standIn.waitFor("the bags") { pages().any { it.view != null && "Bakery bag" in shownNames(it) } }
        // Exactly one results page: the second search reuses it instead of stacking another.
        assertEquals(1, pages().size)
        assertTrue(shownNames(pages()[0]).none { it == "Sushi box" })
        // The page has slid in: its sort row lies below the search bar.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // getLocationOnScreen fills [x, y], so index 1 is the top edge.
        val bar = IntArray(2).also { searchBar.getLocationOnScreen(it) }
        val sort = IntArray(2).also { pages()[0].requireView().findViewById<android.view.View>(R.id.sortBox).getLocationOnScreen(it) }
        // The sort row's top must be at or below the bar's bottom: with the bar at y 100 and 150
        // high, the sort row needs y of at least 250.
        assertTrue("${sort[1]} >= ${bar[1]} + ${searchBar.height}", sort[1] >= bar[1] + searchBar.height)
        // Back leaves search: the page goes and the feed is back in the list.
        main.onBackPressedDispatcher.onBackPressed()
        // Advances the main looper's clock by a second, so the exit transition finishes before the
        // checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(0, pages().size)
        // The feed adapter is back on the list once search has closed.
        assertEquals(discover.discoverAdapter, discover.binding!!.bucketListRecyclerView.adapter)
    }
}
