/*
 * Shows browse results as a paged, pull-to-refresh list. onCreateView builds the binding from
 * three required views; onActivityCreated then wires BrowseViewModel's LiveData to BrowseObserver
 * and BrowseCallback, attaches the adapter and ScrollListener, and calls resetList for the first
 * load. ScrollListener asks the view model for each page, the observers push rows and loading
 * state back, and showState swaps the list for the error view. binding is non-null only between
 * onCreateView and onDestroyView, and many methods use it with !!, so they must run in that
 * window.
 */
package app.browse.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import tracking.AnalyticsParam
import app.impression.ItemScope
import tracking.TrackingEvent
import app.base.BaseFragment
import app.browse2.changeFavorite
import com.app.tgtg.model.remote.item.response.BasicItem
import app.checkout.overview.LoadingPopup
import app.error.DiscoverError
import app.error.EmptyResultError
import app.error.ErrorEvent
import app.browse.BrowseFragment
import app.discover.FilterPreferences
import app.syvavo.BrowseItemAdapter as BrowseListItem
import app.browse.list.BrowseListBinding as ViewBindingRootHolder
import app.list.ListRow
import app.ui2.ImpressionHelper
import app.util.observeNonNull
import com.app.tgtg.R
import com.app.tgtg.activities.filter.FiltersViewModel
import com.app.tgtg.activities.main.fragments.browse.viewmodel.BrowseViewModel
import com.app.tgtg.customview.GenericErrorView
import com.app.tgtg.listeners.ItemClickListener
import java.util.concurrent.TimeUnit

/**
 * Fragment that shows the browse list, loaded page by page through [BrowseViewModel].
 */
class FragmentBrowseList : BaseFragment(4) {

    // IMPRESSION
    lateinit var impressionHelper: ImpressionHelper
    val viewType = ItemScope.LIST

    /**
     * Created with the fragment, so it outlives the binding; BrowseObserver fills it and
     * onActivityCreated attaches it to the RecyclerView.
     */
    val adapter = xm.a_2<ListRow>()
    /**
     * Set in onActivityCreated before resetList first uses it; calling resetList earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var footerAdapter: wm.a_2<ListRow>
    /**
     * Both view models are activity-scoped, so other fragments of the same activity share these
     * instances.
     */
    val browseViewModel: BrowseViewModel by activityViewModels()
    val filtersViewModel: FiltersViewModel by activityViewModels()
    private val orderTracker: hk.c_2 by lazy { hk.c_2.a() }
    /**
     * Null until onActivityCreated; while null, resetList logs instead of restarting paging.
     */
    var scrollListener: ScrollListener? = null
    /**
     * Built on first use, which needs the fragment attached because requireContext throws
     * otherwise.
     */
    val loadingPopup: LoadingPopup by lazy { LoadingPopup(requireContext())}


    var needsReload = true

    var binding: ViewBindingRootHolder? = null

    /**
     * Page number last asked for by ScrollListener; it starts at 1, and BrowseObserver treats 1 as
     * a fresh first page.
     */
    var scrollState = 1
    private var layoutManager: LinearLayoutManager? = null

    private val refreshIntervalMillis = TimeUnit.SECONDS.toMillis(60L)
    private var lastRefreshTime = System.currentTimeMillis()

    @Suppress("UNCHECKED_CAST")
    fun recordImpressions() {

        // Each adapter row maps to its item, or to null when it isn't a BrowseListItem, so the
        // list keeps one entry per row; BrowseCallback mode 0 is passed as the callback, which
        // logs and tracks each Impression it receives.
        impressionHelper.record(
            (adapter.n.c as an.b_2<*>).b.map { (it as? BrowseListItem)?.item },
            this.binding!!.secondView.layoutManager  as LinearLayoutManager,
            viewType, callBack = BrowseCallback(
                this,
                0
            )
        )
    }

    /**
     * Restarts paging from the top: scrolls to row 0, resets the listener's counters and asks it
     * for page 1, which sets scrollState back to 1. Pull-to-refresh, the first load, onResume and
     * BrowseAction mode 0 all come through here.
     */
    fun resetList() {
        binding?.secondView?.scrollToPosition(0)
        footerAdapter.b()
        adapter.e()
        val listener = scrollListener
        if (listener != null) {
            listener.a = 0
            listener.b = true
            listener.h = 1
            listener.d(1)
        } else {
            // Logs the missing listener with its time since start
            val core = orderTracker.a
            val timestamp = System.currentTimeMillis() - core.d
            val controller = core.g
            controller.e.e(lk.l_2(controller, timestamp, "Orderlist onScrollListener was null"))
        }
    }

    /**
     * The list is hidden and the error view shown; EmptyResultError and retry events that ask the
     * parent to reload also get a no-results message, the filter one when any filter is set, else
     * the location one.
     */
    fun showState(errorState: DiscoverError) {
        binding!!.firstView.showError(errorState)
        binding!!.secondView.visibility = View.GONE
        // An empty page (BrowseObserver) tells what found nothing; the pages and their List | Map switch show it.
        if (errorState === EmptyResultError || ((errorState as? ErrorEvent)?.action as? BrowseAction)?.retriesParent == true) {
            binding!!.firstView.setMessage(if (filtersViewModel.filtersRepository.filters.hasFilter()) R.string.browse_list_error_no_results_filter_message else R.string.browse_list_error_no_results_location_message)
        }
        (parentFragment as? BrowseFragment)?.let { it.setLoadingVisible(true); it.binding.rootGroup.root.visibility = View.VISIBLE }
    }

    /**
     * Sends a SCREEN_LIST event with the current filter state; onResume calls it on every resume.
     */
    fun trackFilters() {
        val currentFilters: FilterPreferences = filtersViewModel.filtersRepository.filters
        val eventProperties = mapOf<AnalyticsParam, Any?>(
            AnalyticsParam.HAS_SEARCH to currentFilters.hasSearch(),
            AnalyticsParam.HAS_TIME_FILTER to currentFilters.timeFilter.hasTimeFilter(),
            AnalyticsParam.SELECTED_CATEGORY to currentFilters.selectedCategories,
            AnalyticsParam.HIDE_SOLD_OUT to currentFilters.hideSoldOut,
            AnalyticsParam.SELECTED_DIET_TYPE to currentFilters.selectedDietTypes
        )
        browseViewModel.trackEvent(TrackingEvent.SCREEN_LIST, eventProperties)
    }

    /**
     * Order matters: observers are registered first, footerAdapter and scrollListener exist before
     * resetList uses them, and the adapter is attached before resetList asks for page 1.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // listener
        val itemAdapterListener = BrowseObserver(this,0)
        val loadingListener = BrowseObserver(this,1)

        // setup viewModel
        (binding!!.secondView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        with(browseViewModel) {
            // items and isLoading go through BrowseObserver, while paging and error, handled only
            // when non-null, go through BrowseCallback modes 1 and 2.
            items.observe(viewLifecycleOwner, itemAdapterListener)
            isLoading.observe(viewLifecycleOwner, loadingListener)
            paging.observeNonNull(viewLifecycleOwner,BrowseCallback(this@FragmentBrowseList,1))
            error.observeNonNull(viewLifecycleOwner,BrowseCallback(this@FragmentBrowseList,2))
            // A flash sale card's heart hands its item here.
            flashSaleClickEvent.observe(viewLifecycleOwner) { (it as? BasicItem)?.let { item -> changeFavorite(item) } }
            // A list card's heart hands its row's holder here; the row's item is changed.
            itemClickEvent.observe(viewLifecycleOwner) { holder ->
                val position = (holder as? RecyclerView.ViewHolder)?.bindingAdapterPosition ?: RecyclerView.NO_POSITION
                // A holder that is no longer bound reports NO_POSITION, so such a click changes
                // nothing.
                if (position != RecyclerView.NO_POSITION) (adapter.rowAt(position) as? BrowseListItem)?.item?.let { changeFavorite(it) }
            }
            // A changed favourite redraws the rows, so the heart shows it.
            favouriteChangedEvent.observe(viewLifecycleOwner) { adapter.notifyDataSetChanged() }
        }

        // adapter
        this.layoutManager = LinearLayoutManager(this.context)

        with( binding!!.secondView) {
            layoutManager = this@FragmentBrowseList.layoutManager
        }
        footerAdapter = wm.a_2()
        adapter.c(1, footerAdapter)
        // Stable ids have to be set before the adapter gets observers, which happens when it is
        // attached below.
        adapter.setHasStableIds(true)
        scrollListener = ScrollListener(this, footerAdapter,0)

        // Pull-to-refresh restarts from page 1; BrowseObserver clears isRefreshing once the page
        // arrives.
        binding!!.thirdView.setOnRefreshListener { resetList() }

        adapter.h = ItemClickListener { item -> onItemClicked(item) }

        binding!!.secondView.addOnScrollListener(scrollListener!!)
        with( binding!!.secondView){

            this.layoutManager = this.layoutManager
        }

        with( binding!!.secondView){
            adapter = this@FragmentBrowseList.adapter
        }
        // First load runs only after the adapter and listener are attached; it is the refresh onResume would ask for.
        resetList()
        // Cleared so the onResume that follows creation doesn't reset the list a second time.
        browseViewModel.shouldRefresh = false
    }

    /**
     * Each required view is looked up in turn, with missingId updated first, so the exception
     * names the first one absent; a layout without rvListItems fails naming rvListItems.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.browse_list, container, false)
        var missingId = R.id.errorView
        val errorView = qj.b_2.P(view, R.id.errorView) as GenericErrorView?
        if (errorView != null) {
            missingId = R.id.rvListItems
            val rvListItems = qj.b_2.P(view, R.id.rvListItems) as RecyclerView?
            if (rvListItems != null) {
                missingId = R.id.swipeRefreshLayout
                val swipeRefreshLayout = qj.b_2.P(view, R.id.swipeRefreshLayout) as SwipeRefreshLayout?
                if (swipeRefreshLayout != null) {
                    binding = ViewBindingRootHolder(view as ConstraintLayout, errorView, rvListItems, swipeRefreshLayout, 0)
                    return binding!!.root
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped with it.
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        if (loadingPopup.isShowingFlag) {
            loadingPopup.hide()
        }
    }

    /**
     * Recorded impressions are cleared so rows visible on return are recorded again; with no
     * visible row (position -1) nothing is recorded. Filters are then tracked, and the list is
     * reset only when the view model asks, with the flag cleared afterwards.
     */
    override fun onResume() {

        impressionHelper.recordedItems.clear()
        if ((binding!!.secondView.layoutManager  as LinearLayoutManager).findFirstVisibleItemPosition() > -1) {
            recordImpressions()
        } else {
            needsReload = true
        }
        super.onResume()
        trackFilters()
        if (browseViewModel.shouldRefresh) {
            resetList()
            browseViewModel.shouldRefresh = false

        }
    }

}
