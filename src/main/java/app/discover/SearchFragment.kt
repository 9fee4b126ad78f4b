/*
 * Shows the search results list. onCreateView binds the layout by hand and fails by naming the
 * first missing view. onViewCreated wires activity-scoped BrowseViewModel LiveData to callbacks
 * tied to the view's lifecycle, builds the adapter chain, and starts the first page through
 * refreshResults. Paging counters live in a ScrollListener that refreshResults resets to page 1,
 * while the row adapter and its footer outlive the view and are reattached each time. The
 * companion reports visible items to ImpressionHelper and swaps the list for the error view, and
 * every method reading _binding with !! may run only between onCreateView and onDestroyView.
 */
package app.discover

import actions.ItemActionWrapper
import adapters.RowAdapter
import app.ui2.ImpressionHelper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callbacks.ViewCallbacks
import com.adyen.checkout.qrcode.b_2
import com.app.tgtg.R
import com.app.tgtg.activities.filter.FiltersViewModel
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.main.fragments.browse.viewmodel.BrowseViewModel
import com.app.tgtg.activities.main.fragments.discover.SearchLayoutManager
import com.app.tgtg.customview.GenericErrorView
import coroutine.Jobs
import databinding.FragmentSearchBinding
import app.error.DiscoverError
import footer.ItemsAdapter
import app.base.BaseFragment
import app.lazy.ItemActionHandler
import app.impression.ItemScope
import items.ItemsHolder
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.d0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.syvavo.BrowseItemAdapter as StoreListItem
import s4.ChangeObserver
import app.callbacks2.CallbackDispatcher as StateCallbacks
import filters.EmptyResultsState
import filters.ExpandRadiusState
import filters.ResetFiltersState
import search.SearchResultsViewModel
import app.list.ListRow
import app.browse.list.ScrollListener
import app.util.ViewExtensions
import viewlookup.ViewLookup

class SearchFragment : BaseFragment(5), CoroutineScope {
    /**
     * Created once per fragment instance in onViewCreated and kept across view recreations, so it
     * is added to resultsAdapter only once; refreshResults throws if it runs before that.
     */
    lateinit var footerAdapter: ItemsAdapter
    /**
     * Despite its name this is the RecyclerView's layout manager, created anew for each view.
     */
    var endlessScrollListener: SearchLayoutManager? = null
    /**
     * Added to the RecyclerView as a scroll listener and reset by refreshResults; while it is
     * null, refreshResults skips loading.
     */
    var listDecorator: ScrollListener? = null
    /**
     * Applied as the list's bottom padding, taken from MainActivity's bottom bar height.
     */
    var topPadding: Int = 0
    /**
     * Read by trackImpressions; lateinit access throws if it is read before it has been assigned.
     */
    lateinit var impressionHelper: ImpressionHelper
    /**
     * Set in onCreateView and cleared in onDestroyView; the !! reads elsewhere throw outside that
     * window.
     */
    var _binding: FragmentSearchBinding? = null
    /**
     * Both view models are activity-scoped, so other fragments of the same activity see the same
     * instances.
     */
    val browseViewModel: BrowseViewModel by activityViewModels()
    val filtersViewModel: FiltersViewModel by activityViewModels()

    fun viewModel(): BrowseViewModel = browseViewModel

    /** The filters' view model, under the name the results callback (CallbackDispatcher kind 20) reads it by. */
    val filtersViewModelLazy: Lazy<FiltersViewModel> = activityViewModels()

    /** How much the last page delivered. */
    val resultsViewModel = SearchResultsViewModel()

    /** The search screen's view model, as the suggestion banner's dismiss (CallbackDispatcher kind 19) reads it. */
    val searchViewModel: SearchResultsViewModel get() = resultsViewModel

    /** The result list's adapter, under the name the results callback reads it by. */
    val adapter: RowAdapter get() = resultsAdapter

    val binding: FragmentSearchBinding? get() = _binding
    /**
     * Kept as a field so it survives view destruction; the footer is added to it at index 1 in
     * onViewCreated.
     */
    val resultsAdapter: RowAdapter = RowAdapter()
    var firstLoad: Boolean = true
    /**
     * Passed to ImpressionHelper.trackImpressions as the scope of every impression from this list.
     */
    val searchType: ItemScope = ItemScope.SEARCH_LIST
    var page: Int = 1
    /**
     * SearchActionRunnable with id 4 takes its else branch and builds a LoadingPopup on first
     * read; lazy then returns that same popup.
     */
    val loadingPopup: Lazy<Any?> = lazy(SearchActionRunnable(this, 4))
    /**
     * Parent job of coroutineContext, so every coroutine launched in this scope is a child of it.
     */
    val job = Jobs.newJob()

    /**
     * Restarts the list: scroll to the top, relabel the sort box from the filter state's sort
     * type, rewind the paging listener and ask it for page 1, then clear the footer and reset the
     * adapter. onViewCreated and SearchActionRunnable call it, and it needs both _binding and
     * footerAdapter set.
     */
    fun refreshResults() {
        val binding = _binding!!
        (binding.rvListItems as RecyclerView).scrollToPosition(0)
        val binding2 = _binding!!
        (binding2.tvSortType as TextView).text =
            getString(filtersViewModel.filtersRepository.filterState.sortType.labelRes)
        val listener = listDecorator
        if (listener != null) {
            // The counters are reset before loadPage(1), so the listener starts from a first page
            // with nothing counted and loading already marked as in progress.
            listener.previousTotal = 0
            listener.isLoading = true
            listener.currentPage = 1
            listener.loadPage(1)
        }
        footerAdapter.clear()
        resultsAdapter.reset()
    }

    /** The search screen's one tab is its result list (index 0): selecting it shows the list from its first row. */
    fun selectTab(index: Int) {
        // Unlike refreshResults this returns quietly when no view exists, and any index other than
        // 0 does nothing.
        val binding = _binding ?: return
        if (index == 0) (binding.rvListItems as RecyclerView).scrollToPosition(0)
    }

    override val coroutineContext: CoroutineContext
        get() {
            // Coroutines started in this scope run on the main thread and can be cancelled
            // together through job.
            return job.plus(Dispatchers.Main)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container, because the fragment manager attaches the
        // returned view itself.
        val view = inflater.inflate(R.layout.fragment_search, container, false)
        // Id of the view being looked up, reported if it is missing.
        var missingId = R.id.chevron
        // missingId is updated before each lookup, so the exception names the first view not
        // found; for example, if chevron and errorView exist but mainPanel does not, the message
        // names mainPanel.
        val chevron = ViewLookup.findChild(view, R.id.chevron) as ImageView?
        if (chevron != null) {
            missingId = R.id.errorView
            val errorView = ViewLookup.findChild(view, R.id.errorView) as GenericErrorView?
            if (errorView != null) {
                missingId = R.id.mainPanel
                val mainPanel = ViewLookup.findChild(view, R.id.mainPanel) as RelativeLayout?
                if (mainPanel != null) {
                    missingId = R.id.rvListItems
                    val rvListItems = ViewLookup.findChild(view, R.id.rvListItems) as RecyclerView?
                    if (rvListItems != null) {
                        missingId = R.id.sortBox
                        val sortBox = ViewLookup.findChild(view, R.id.sortBox) as LinearLayout?
                        if (sortBox != null) {
                            missingId = R.id.topBar
                            val topBar = ViewLookup.findChild(view, R.id.topBar) as ConstraintLayout?
                            if (topBar != null) {
                                missingId = R.id.tvSortType
                                val tvSortType = ViewLookup.findChild(view, R.id.tvSortType) as TextView?
                                if (tvSortType != null) {
                                    missingId = R.id.tvTitle
                                    val tvTitle = ViewLookup.findChild(view, R.id.tvTitle) as TextView?
                                    if (tvTitle != null) {
                                        // The root view is cast to ConstraintLayout, so the
                                        // layout's root must be one or this cast throws.
                                        val binding = FragmentSearchBinding(
                                            view as ConstraintLayout, chevron, errorView, mainPanel,
                                            rvListItems, sortBox, topBar, tvSortType, tvTitle
                                        )
                                        _binding = binding
                                        val root = binding.root
                                        return root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/name form of the missing id for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val oldBinding = _binding
        // resultsAdapter outlives the view, so detaching it lets the old RecyclerView be released
        // and leaves the adapter without observers, which setHasStableIds needs on the next
        // onViewCreated.
        if (oldBinding != null) (oldBinding.rvListItems as RecyclerView).adapter = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = _binding!!
        (binding.mainPanel as RelativeLayout).setOnClickListener(null)
        (binding.sortBox as LinearLayout).setOnClickListener(b_2(10, this))
        // The host must be MainActivity or the cast throws.
        topPadding = (activity as MainActivity).getBottomBarHeight(true)
        val viewModel: BrowseViewModel = browseViewModel
        // Shared state between the label and title observers.
        val sharedState = d0_2()
        // Every observer is bound to viewLifecycleOwner, so it stops with the view, and observers
        // added again on a new view do not pile up.
        val labelState = viewModel.labelFilterState
        val labelOwner = viewLifecycleOwner
        val labelCallback = ViewCallbacks(29, sharedState)
        labelState.observe(labelOwner, ChangeObserver(14, labelCallback))
        val titleState = viewModel.titleFilterState
        val titleOwner = viewLifecycleOwner
        val titleCallback = StateCallbacks(sharedState, 20, this)
        titleState.observe(titleOwner, ChangeObserver(14, titleCallback))
        val subtitleState = viewModel.subtitleFilterState
        val subtitleOwner = viewLifecycleOwner
        // SearchCallbacks kinds 1 to 4 handle subtitle, loading, paging and items; kind 0 is used
        // by trackImpressions.
        val subtitleCallback = SearchCallbacks(this, 1)
        subtitleState.observe(subtitleOwner, ChangeObserver(14, subtitleCallback))
        val loadingState = viewModel.isLoadingLiveData
        val loadingOwner = viewLifecycleOwner
        val loadingCallback = SearchCallbacks(this, 2)
        loadingState.observe(loadingOwner, ChangeObserver(14, loadingCallback))
        val pagingState = viewModel.pagingLiveData
        val pagingOwner = viewLifecycleOwner
        ViewExtensions.observe(pagingState, pagingOwner, SearchCallbacks(this, 3))
        val itemsState = viewModel.itemsLiveData
        val itemsOwner = viewLifecycleOwner
        ViewExtensions.observe(itemsState, itemsOwner, SearchCallbacks(this, 4))
        val adapter: RowAdapter = resultsAdapter
        // The guard keeps the footer from being added a second time when the view is recreated for
        // the same fragment.
        if (!this::footerAdapter.isInitialized) {
            val footer = ItemsAdapter.items()
            this.footerAdapter = footer
            adapter.addAdapter(1, footer)
        }
        // RecyclerView throws if stable ids change while the adapter has observers, so this must
        // stay before the adapter is attached below.
        adapter.setHasStableIds(true)
        // A new listener is made for each view but is bound to the one long-lived footerAdapter.
        listDecorator = ScrollListener(this, footerAdapter, 1)
        adapter.clickListener = ItemActionWrapper(ItemActionHandler(5, this))
        getContext()
        endlessScrollListener = SearchLayoutManager(this)
        val binding2 = _binding!!
        val recyclerView = binding2.rvListItems as RecyclerView
        recyclerView.layoutManager = endlessScrollListener
        recyclerView.adapter = adapter
        val itemAnimator = recyclerView.itemAnimator
        (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        recyclerView.setPadding(0, 0, 0, topPadding)
        val listener = listDecorator
        if (listener != null) {
            recyclerView.addOnScrollListener(listener)
        }
        // Must come after footerAdapter and listDecorator are set: otherwise footerAdapter.clear
        // throws, or page 1 is never requested.
        refreshResults()
    }

    companion object {
        @JvmStatic
        fun trackImpressions(fragment: SearchFragment) {
            val helper = fragment.impressionHelper
            val adapterItems = (fragment.resultsAdapter.adapters.mainAdapter as ItemsHolder).adapterItems
            val items = (adapterItems as Iterable<ListRow>).map { row ->
                (row as? StoreListItem)?.item
            }
            val binding = fragment._binding!!
            val layoutManager = (binding.rvListItems as RecyclerView).layoutManager as LinearLayoutManager
            ImpressionHelper.trackImpressions(
                helper, items, layoutManager, fragment.searchType, null, 0,
                SearchCallbacks(fragment, 0), 56
            )
        }

        /** Reports the results now visible; the layout manager calls it after the first layout. */
        @JvmStatic
        fun sendImpressions(fragment: SearchFragment) = trackImpressions(fragment)

        /** Nothing was found: the list gives way to the message, with the button [state] offers. */
        @JvmStatic
        fun showEmptyState(fragment: SearchFragment, state: EmptyResultsState) {
            // Only ResetFiltersState and ExpandRadiusState get a message with an action; any other
            // state shows the empty view with no text or action. The top bar stays visible.
            val binding = fragment._binding!!
            when (state) {
                is ResetFiltersState -> (binding.errorView as GenericErrorView).showEmpty(R.string.search_empty_reset_filters, state.onAction)
                is ExpandRadiusState -> (binding.errorView as GenericErrorView).showEmpty(R.string.search_empty_expand_radius, state.onAction)
                else -> (binding.errorView as GenericErrorView).showEmpty(null, null)
            }
            (binding.errorView as GenericErrorView).visibility = View.VISIBLE
            (binding.rvListItems as RecyclerView).visibility = View.GONE
        }

        @JvmStatic
        fun showError(fragment: SearchFragment, error: DiscoverError) {
            // Besides the list, this also hides the top bar, which showEmptyState leaves visible.
            val binding = fragment._binding!!
            (binding.errorView as GenericErrorView).showError(error)
            (binding.rvListItems as RecyclerView).visibility = View.GONE
            (binding.topBar as ConstraintLayout).visibility = View.GONE
        }
    }
}
