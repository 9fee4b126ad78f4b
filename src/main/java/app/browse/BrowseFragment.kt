package app.browse

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.browse.adapters.BrowsePagerAdapter
import app.discover.FilterPreferences
import app.ui.binding.BrowseFragmentBinding
import app.ui2.Destination
import com.adyen.checkout.bcmc.c_2
import com.app.tgtg.R
import com.app.tgtg.activities.filter.FiltersViewModel
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.main.fragments.browse.viewmodel.BrowseViewModel
import com.app.tgtg.activities.main.fragments.favorites.FragmentFavoritesViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.launch

/**
 * The browse tab: a header, the search and filter box, and a List | Map pager over the items near
 * the chosen location.
 */
class BrowseFragment : InjectedFragment() {

    @get:JvmName("getViewBinding")
    lateinit var binding: BrowseFragmentBinding

    val filtersViewModel: FiltersViewModel by activityViewModels()
    val favoritesViewModel: FragmentFavoritesViewModel by activityViewModels()
    val browseViewModel: BrowseViewModel by activityViewModels()

    lateinit var viewPagerAdapter: BrowsePagerAdapter

    /** The page shown: 0 the list, 1 the map. */
    var viewMode: Int = 0

    val mainActivity: MainActivity
        get() = requireActivity() as MainActivity

    /** The filters the pages use; the search box writes its query here. */
    val searchFilter: FilterPreferences
        get() = filtersViewModel.filtersRepository.filters

    override fun getBinding(): Destination = Destination.DEFAULT

    fun filters(): FiltersViewModel = filtersViewModel

    fun viewModel(): BrowseViewModel = browseViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_browse, container, false)
        binding = BrowseFragmentBinding.bind(view)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewPagerAdapter = BrowsePagerAdapter(this, mainActivity)
        binding.viewPager.adapter = viewPagerAdapter
        // The map pans with swipes, so pages change through the tabs only.
        binding.viewPager.isUserInputEnabled = false
        TabLayoutMediator(binding.rootGroup.tabLayout, binding.viewPager) { tab, position ->
            tab.customView = viewPagerAdapter.createTabView(position)
        }.attach()
        binding.rootGroup.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                viewMode = tab.position
                tab.customView?.let { viewPagerAdapter.styleSelectedTab(it, tab.position) }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView?.let { viewPagerAdapter.styleUnselectedTab(it, tab.position) }
            }

            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
        // A link may open the map page first.
        binding.viewPager.setCurrentItem(viewMode, false)

        binding.header.title.text = getString(filtersViewModel.filtersRepository.filterState.selectedOption.titleRes)
        // The header opens the location picker.
        binding.header.root.setOnClickListener { FragmentActionHandler(this, 2).invoke() }
        // The switch shows sold-out items too; the filters keep its inverse, hideSoldOut.
        binding.header.soldOutSwitch.isChecked = !searchFilter.hideSoldOut
        binding.header.soldOutSwitch.setOnCheckedChangeListener(c_2(3, this))

        val searchAndFilter = binding.searchAndFilterView
        searchFilter.query?.let { searchAndFilter.searchBox.setText(it) }
        searchAndFilter.updateSearchState(searchFilter.hasSearch(), false)
        searchAndFilter.setOnSearchListener { SearchFilterHandler(this, 0).invoke(it) }
        searchAndFilter.setOnCancelListener { SearchFilterHandler(this, 1).invoke(it) }
        searchAndFilter.setOnFilterClickListener(FragmentActionHandler(this, 0))
        refreshFilterIndicator()

        viewLifecycleOwner.lifecycleScope.launch(block = FavoritesCollectRoutine(this))
        viewLifecycleOwner.lifecycleScope.launch(block = MainActivityFlowCollector(this))
    }

    override fun onResume() {
        super.onResume()
        // The filters sheet may have changed the filters; its dismiss animation ends first.
        viewLifecycleOwner.lifecycleScope.launch(block = DelayedFragmentCallback(300L, this))
    }

    fun isFilterActive(): Boolean = searchFilter.hasFilter()

    fun refreshFilterIndicator() {
        binding.searchAndFilterView.setFilterActive(isFilterActive())
    }

    /** Loads the list again with the current filters and location. */
    fun reloadBrowse() {
        refreshFilterIndicator()
        FragmentActionHandler(this, 1).invoke()
    }

    /** Shows the pages once they have something to show; the spinner shows until then. */
    fun setLoadingVisible(loaded: Boolean) {
        binding.loadingView.visibility = if (loaded) View.GONE else View.VISIBLE
        binding.viewPager.visibility = if (loaded) View.VISIBLE else View.INVISIBLE
    }

    fun onRetry() {
        setLoadingVisible(false)
        reloadBrowse()
    }

    /** Brings the List | Map switch in, as the map page does once its items are shown. */
    fun launchAnimation() {
        val tabs = binding.rootGroup.root
        if (tabs.visibility == View.VISIBLE) return
        tabs.alpha = 0f
        tabs.visibility = View.VISIBLE
        tabs.animate().alpha(1f).setDuration(300L).start()
    }
}
