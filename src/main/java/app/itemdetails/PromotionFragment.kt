package app.itemdetails

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.checkout.overview.LoadingPopup
import app.concurrent.DispatchRunnable
import app.data2.AppRepository
import app.error.DiscoverError
import app.error.EmptyResultError
import app.error.ErrorEvent
import app.error.GenericErrorEvent
import app.error.NetworkErrorType
import app.error.NoInternetError
import app.navigation.Navigator
import app.nps.NpsItem
import app.promotion.PromotionState
import app.ui.binding.PromotionFragmentBinding
import app.ui2.Destination
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity
import com.app.tgtg.activities.main.fragments.manufacturers.FragmentManufacturerViewModel
import com.app.tgtg.activities.main.fragments.manufacturers.PagingLayoutManager
import com.app.tgtg.model.remote.item.response.ManufacturerItem
import com.app.tgtg.model.remote.manufacturer.response.ManufacturerRateableOrder
import itemlist.ItemClickListener
import itemlist.ListItem
import kotlinx.coroutines.launch
import util.ViewUtils

/**
 * The delivered-products tab of the main screen: a paged list of the manufacturer items the
 * backend offers, in-stock rows first and sold-out rows after a title row, with the NPS rating
 * row of delivered orders on top.
 */
class PromotionFragment : HiltComponentFragment(), ItemClickListener, ManufacturerItemClickHandler {

    /** Set by HiltComponentFragment.inject on attach. */
    lateinit var repository: AppRepository

    @get:JvmName("getViewBinding")
    var binding: PromotionFragmentBinding? = null

    val viewModel by activityViewModels<FragmentManufacturerViewModel>()

    /** The rows of the list; kept across view recreation, refreshContent clears them. */
    val rows = ArrayList<ListItem?>()
    val pagingManufacturerAdapter = ManufacturerPagingAdapter(this, rows)

    /** Delivered orders still to rate, as shown by the rating row (the adapter keeps the same list). */
    val npsItems = ArrayList<NpsItem>()
    val items: ArrayList<NpsItem> get() = npsItems
    val ordersToRate = ArrayList<ManufacturerRateableOrder>()

    var inStockCount = 0
    var soldOutCount = 0
    /** The last page whose items were added to the stock counts. */
    var lastCountedPage = 0

    /** Rows added ahead of the items (rating row, grouped gallery rows). */
    var itemOffset = 0
    /** Adapter position of the rating row. */
    var ratingPosition = 0
    val offset: Int get() = ratingPosition
    /** Rating rows still waiting for the user. */
    var pendingCount = 0
    var npsDismissed = false

    var hasError = false
    var firstLoadDone = false
    var loadDone = false

    val paging = PagingState()
    /** In-stock rows of the last page; the scroll listener may ask for the next page that many rows early. */
    var prefetchOffset = 0
    /** Set when the next page should load as soon as a layout pass shows rows. */
    var pendingLoad = false

    val loadingPopup: Lazy<LoadingPopup> = lazy { FragmentLambda(this, 0).invoke() as LoadingPopup }

    /** Shown item views by item id, as the gallery rows report them. */
    val itemViews = LinkedHashMap<Any?, Any?>()

    /** Paging flags read by the scroll listener and the layout manager. */
    class PagingState {
        var isLoading = false
        var isLastPage = false
        var totalItems = 0
    }

    override fun getBinding(): Destination = Destination.MANUFACTURER

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PromotionFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        val layoutManager = PagingLayoutManager(this, requireContext())
        binding.resultsList.layoutManager = layoutManager
        binding.resultsList.adapter = pagingManufacturerAdapter
        binding.resultsList.addOnScrollListener(
            EndlessScrollListener(this, viewModel.pageSize, layoutManager, IndexedListener(this, 0))
        )
        binding.swipeRefresh.setOnRefreshListener { FragmentLambda(this, 1).invoke() }

        val activity = activity
        if (activity is MainActivity) {
            viewLifecycleOwner.lifecycleScope.launch { ObserveWindowInsets(activity, this@PromotionFragment).observe() }
        }

        viewModel.items.observe(viewLifecycleOwner) { holder ->
            if (holder.hasBeenHandled) return@observe
            holder.hasBeenHandled = true
            hasError = false
            renderState(this, PromotionState.CONTENT)
            @Suppress("UNCHECKED_CAST")
            ManufacturerFragmentCallback(this, 6).invoke(holder.content as List<Any?>)
            ManufacturerFragmentCallback(this, 2).invoke(true)
        }
        viewModel.loadingState.observe(viewLifecycleOwner) { loading ->
            paging.isLoading = loading
            if (!loading) {
                pagingManufacturerAdapter.hideLoading()
                paging.isLastPage = viewModel.pagingEnded || viewModel.isLastPage
                paging.totalItems = pagingManufacturerAdapter.itemCount
                ManufacturerFragmentCallback(this, 1).invoke(true)
            }
        }
        viewModel.errorState.observe(viewLifecycleOwner) { holder ->
            if (holder.hasBeenHandled) return@observe
            holder.hasBeenHandled = true
            binding.swipeRefresh.isRefreshing = false
            val error = when (val content = holder.content) {
                NetworkErrorType.UNKNOWN_HOST -> NoInternetError
                is DiscoverError -> content
                else -> GenericErrorEvent
            }
            ManufacturerFragmentCallback(this, 9).invoke(error)
        }

        if (rows.isEmpty()) {
            refreshContent()
        } else {
            renderState(this, PromotionState.CONTENT)
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackDeliveryScreen(inStockCount, soldOutCount, inStockCount > 0)
    }

    override fun onPause() {
        super.onPause()
        loadingPopup.value.hide()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** Starts over from the first page: clears the rows, counts and rating state. */
    fun refreshContent() {
        val count = rows.size
        rows.clear()
        pagingManufacturerAdapter.notifyItemRangeRemoved(0, count)
        npsItems.clear()
        inStockCount = 0
        soldOutCount = 0
        lastCountedPage = 0
        itemOffset = 0
        prefetchOffset = 0
        pendingLoad = false
        hasError = false
        paging.isLastPage = false
        paging.totalItems = 0
        with(viewModel) {
            pagingEnded = false
            isLastPage = false
            currentPage = firstPage
        }
        if (binding?.swipeRefresh?.isRefreshing != true) {
            Handler(Looper.getMainLooper()).post(DispatchRunnable(this, 20, PromotionState.LOADING))
        }
        fetchPage()
    }

    /** Asks again for the page last counted (used by the retry of an error). */
    fun fetchPage() {
        viewModel.fetchPage(viewModel.currentPage - viewModel.firstPage, pagingManufacturerAdapter)
    }

    /** Asks for the next page, once no load runs and pages remain. */
    fun loadNextPage() {
        if (!paging.isLoading && !paging.isLastPage) {
            paging.isLastPage = true
            Handler(Looper.getMainLooper()).post(ManufacturerTask(this, 0))
        }
    }

    /** Records how many in-stock rows the last page added and how long the list is now. */
    fun updateOffset(rows: Int) {
        prefetchOffset = rows
        paging.totalItems = pagingManufacturerAdapter.itemCount
        // A short first page may not fill the screen, so the next page is asked for on the next layout.
        if (rows < viewModel.pageSize && !viewModel.pagingEnded) {
            pendingLoad = true
        }
    }

    /** A product card was tapped: its details open. */
    override fun onItemClicked(item: ManufacturerItem?) {
        val item = item ?: return
        Navigator.openItemView(
            ManufacturerItemDetailsActivity::class.java,
            requireActivity(),
            item.information.itemId,
            enterFrom = "delivery",
        )
    }

    /** A product card of the list was tapped (the card's click dispatcher calls this). */
    fun onManufacturerItemClick(item: ManufacturerItem?) = onItemClicked(item)

    /** Whether the list shows its header rows opened; the header's button closes them. */
    var isListExpanded = true

    fun setExpanded(expanded: Boolean) {
        isListExpanded = expanded
        pagingManufacturerAdapter.notifyDataSetChanged()
    }

    fun putItemViews(views: Map<Any?, Any?>) {
        itemViews.putAll(views)
    }

    /** The rating at [position] was answered or dismissed: its order no longer waits for a rating. */
    fun removeItem(position: Int) {
        if (position < 0 || position >= items.size) return
        val orderId = items[position].orderId
        ordersToRate.removeAll { it.orderId == orderId }
        // The rating row disappears with the last rating.
        if (items.size == 1 && itemOffset > 0) {
            itemOffset -= 1
        }
    }

    fun isInStock(item: ManufacturerItem): Boolean = item.itemsAvailable > 0

    fun hasInStock(list: List<ListItem>): Boolean =
        list.any { (it.payload as? ManufacturerItem)?.let(::isInStock) == true }

    fun showGenericError() = showError(GenericErrorEvent)

    fun showEmptyResult() = showError(EmptyResultError)

    fun showNoInternet() = showError(NoInternetError)

    fun displayLocalizedError(error: DiscoverError) = showError(error)

    private fun showError(error: DiscoverError) {
        val binding = binding ?: return
        binding.swipeRefresh.isRefreshing = false
        // The error view retries from the first page.
        binding.errorView.setError(error)
        binding.errorView.setOnClickListener { refreshContent() }
        renderState(this, PromotionState.ERROR)
    }

    companion object {
        const val DEFAULT_REQUEST = 0

        /** Shows the views of [state] and hides the others. */
        @JvmStatic
        fun renderState(fragment: PromotionFragment, state: PromotionState) {
            val binding = fragment.binding ?: return
            binding.loadingView.visibility = if (state == PromotionState.LOADING) View.VISIBLE else View.GONE
            binding.resultsList.visibility = if (state == PromotionState.CONTENT) View.VISIBLE else View.GONE
            binding.headerText.visibility = if (state == PromotionState.ERROR) View.GONE else View.VISIBLE
            binding.errorView.visibility = if (state == PromotionState.ERROR) View.VISIBLE else View.GONE
        }

        /** Lifts the header above the list once the list is scrolled away from its top. */
        @JvmStatic
        fun updateHeaderOffset(fragment: PromotionFragment) {
            val binding = fragment.binding ?: return
            val scrolled = binding.recyclerView.canScrollVertically(-1)
            binding.topView.elevation = if (scrolled) ViewUtils.dpToPx(4).toFloat() else 0f
        }

        /** Hands [error] to the fragment's error handling. */
        @JvmStatic
        fun sendEvent(fragment: PromotionFragment, error: DiscoverError) {
            ManufacturerFragmentCallback(fragment, 9).invoke(error)
        }
    }
}
