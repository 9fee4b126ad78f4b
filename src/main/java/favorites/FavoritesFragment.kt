/*
 * Shows the user's saved items as a paged list, an empty state or an error, driven by a
 * FragmentFavoritesViewModel shared with the hosting activity. reloadFirstPage resets the view
 * model's paging counters and calls loadPage. loadPage launches fetchFavorites on the IO
 * dispatcher, and the fetched rows come back through itemsState, whose observer appends them to
 * the adapter and chooses between content and empty state. Scrolling near the end makes
 * EndlessScrollListener advance currentPage the same way until pagingEnded stops further fetches.
 * Layouts and row batches report visible items to ImpressionHelper, and SCREEN_FAVORITES is sent
 * at most once per visit.
 */
package favorites

import tracking.AnalyticsParam
import app.impression.ItemScope
import tracking.TrackingEvent
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.app.tgtg.R
import com.app.tgtg.activities.seltaria.item.SeltaRiaItemActivity
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.main.fragments.favorites.FragmentFavoritesViewModel
import com.app.tgtg.activities.main.fragments.favorites.UserReferralCardView
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity
import com.app.tgtg.model.remote.item.response.BasicItem
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.item.response.ItemType
import com.google.android.material.snackbar.Snackbar
import app.ui2.Destination
import app.ui2.DiscountLabelMapper
import app.ui2.ImpressionHelper
import app.ui2.PickupIntervalFormatter
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.FavoritesFragmentBinding
import app.error.DiscoverError
import extensions.observeNonNull
import extensions.setOnSafeClickListener
import itemlist.ListItem
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.navigation.Navigator
import app.itemdetails.EndlessScrollListener
import app.checkout.overview.LoadingPopup
import app.AppPreferences2

@AndroidEntryPoint
class FavoritesFragment : ComponentFragmentBase(), ComponentProvider {

    /**
     * Non-null only between onCreateView and onDestroyView; the methods that use binding!! rely on
     * being called inside that span.
     */
    @get:JvmName("getViewBinding") var binding: FavoritesFragmentBinding? = null
    /**
     * Taken from the empty-state layout in onViewCreated and played once the empty state has faded
     * in.
     */
    var heartAnimation: LottieAnimationView? = null
    /**
     * Limits SCREEN_FAVORITES to one event per visit; onPause and leaving the tab reset it.
     */
    private var eventSent = false
    /**
     * Copied from MainActivity in onViewCreated, reported as SOURCE "Widget" by the first screen
     * event, then cleared so later visits don't report it.
     */
    private var openedFromWidget = false

    val viewModel by activityViewModels<FragmentFavoritesViewModel>()
    val loadingPopup by lazy { LoadingPopup(requireContext()) }

    private val listType = ItemScope.FAVORITE_LIST
    /**
     * Built with the fragment and an empty list, so it outlives each view and keeps its rows until
     * reloadFirstPage clears them.
     */
    internal val adapter = ItemListAdapter(this, ArrayList(), FavoritesAction(this, 0))

    var isFirstLoad = true

    @Inject lateinit var impressionHelper: ImpressionHelper
    @Inject lateinit var discountLabelMapper: DiscountLabelMapper
    private lateinit var paginationListener: EndlessScrollListener

    /**
     * Rows whose payload is no Item (the loading row) are skipped. This needs a live binding, so it
     * may only run between onCreateView and onDestroyView.
     */
    private fun trackImpressions() {
        // The layout manager calls this after every layout, so it runs often and reads whatever
        // rows the adapter holds at that moment.
        adapter.items?.let { itemList ->
            impressionHelper.trackVisibleItems(
                itemList.filterIsInstance<ListItem>().mapNotNull { it.payload as? Item },
                binding!!.favoritesRv.layoutManager as LinearLayoutManager,
                listType,
                onItemImpression = { _, _ -> })
        }
    }

    fun showError(error: DiscoverError) {
        with(viewModel) {
            // Clearing the flag lets a later scroll or refresh request pages again after a failed
            // load.
            isLoadingPage = false

            binding?.apply {
                swipeRefresh.isRefreshing = false
                tvTitle.visibility = View.GONE
                favoritesRv.visibility = View.GONE
                emptyState.emptyFavoriteContent.visibility = View.GONE
                errorView.visibility = View.VISIBLE
                errorView.setError(error)

                // Passing false hides the referral card while the error is shown.
                updateReferralCard(false)
            }
        }
    }

    override fun getBinding(): Destination = Destination.FAVORITES

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FavoritesFragmentBinding.inflate(
            inflater,
            container,
            false
        )
        return binding!!.root
    }

    override fun onDestroyView() {
        // The adapter is a field of the fragment and lives longer than the view, so detaching it
        // here lets the old RecyclerView be released.
        binding?.favoritesRv?.adapter = null
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Reset the event sent flag when navigating away
        eventSent = false

        // loadingPopup is lazy, so the first access here creates it even if it was never shown.
        loadingPopup.hide()
    }

    /** Left, the tab's visit ends, as on pause; shown again, it loads its first page once. */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) eventSent = false else reloadFirstPage()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        val listState = binding?.favoritesRv?.layoutManager?.onSaveInstanceState()
        // Saved under the same key that onViewStateRestored reads back.
        outState.putParcelable("bundle_fav_recycler_layout", listState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.apply {
            (favoritesRv.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false

            adapter.discountFormatter = discountLabelMapper
            // A subclass is used only to get the onLayoutCompleted hook, so impressions are
            // counted after each layout pass.
            favoritesRv.layoutManager = object : LinearLayoutManager(context) {
                override fun onLayoutCompleted(state: RecyclerView.State?) {
                    super.onLayoutCompleted(state)
                    trackImpressions()
                }
            }
            paginationListener = EndlessScrollListener(
                this@FavoritesFragment,
                viewModel.pageSize,
                favoritesRv.layoutManager!!
            ) {
                // Same paging step as reloadFirstPage: the requested page is the current counter,
                // which then moves one ahead. Example with prefetchDistance 2: pages 1 and 2 are
                // fetched; at page 3, 3 > 2 sets pagingEnded, so loadPage, seeing currentPage 4 >
                // 0, fetches nothing, and every later scroll does the same until a reload.
                with(viewModel) {
                    val page = currentPage
                    if (page > prefetchDistance) {
                        pagingEnded = true
                    }
                    currentPage = page + 1
                    loadPage(page)
                }
            }
            favoritesRv.addOnScrollListener(paginationListener)
            favoritesRv.setHasFixedSize(true)
            favoritesRv.adapter = adapter

            val activity = requireActivity()
            if (activity is MainActivity) {
                // The flag is read once and cleared on the activity, so re-creating this view
                // doesn't count the same widget launch twice.
                openedFromWidget = activity.openedFromWidget
                activity.openedFromWidget = false
            }

            viewModel.apply {
                // takeEvent yields the rows at most once, so a re-attached observer doesn't append
                // the same page a second time.
                itemsState.observeNonNull(viewLifecycleOwner) {
                    // Rows of each fetched page replace the loading row and are appended; nothing saved at
                    // all shows the empty state.
                    @Suppress("UNCHECKED_CAST")
                    val rows = it.takeEvent() as List<ListItem>? ?: return@observeNonNull
                    adapter.hideLoading()
                    adapter.addItems(rows)
                    if (adapter.items.isNullOrEmpty()) {
                        showEmptyState()
                        return@observeNonNull
                    }
                    showContent()
                    // trackScreenView sends only when eventSent is false, so later pages in the
                    // same visit add no further events.
                    trackScreenView(false)

                    trackImpressions()
                }
                // A true value is ignored. A false value (a load ended) stops the refresh spinner.
                loadingState.observe(viewLifecycleOwner) {
                    when {
                        it -> Unit
                        else -> swipeRefresh.isRefreshing = it
                    }
                }

                errorState.observeNonNull(viewLifecycleOwner) { showError(it) }
                messageState.observe(viewLifecycleOwner) {
                    // Each message value is a string resource id shown in a long snackbar.
                    Snackbar.make(root, getString(it), Snackbar.LENGTH_LONG).show()
                }

                refreshState.observe(viewLifecycleOwner) {
                    // Any emitted value, whatever it holds, restarts the list from page 0.
                    reloadFirstPage()
                }

                // Launched in the view's lifecycle scope, so this initial impression pass is
                // cancelled with the view.
                viewLifecycleOwner.lifecycleScope.launch {
                    trackImpressions()
                }
            }

            swipeRefresh.setOnRefreshListener { reloadFirstPage() }
            // Every new view starts from page 0, whatever rows the adapter held before.
            reloadFirstPage()

            heartAnimation = emptyState.animationView
            heartAnimation?.let { animView ->
                LottieCompositionFactory.fromAsset(
                    context,
                    "favourite_heart_card.json"
                ).addListener { composition ->
                    animView.setComposition(composition)
                }
            }

            // This cast throws if the host is not MainActivity, unlike the checked cast above.
            val mainActivity = activity as MainActivity
            lifecycleScope.launch {
                mainActivity.setSystemBarColors(viewLifecycleOwner, R.color.app_background)
            }
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // A bundle restored here without the layout state leaves the list position as it is.
        savedInstanceState?.let { bundle ->
            val listState = BundleCompat.getParcelable(
                bundle,
                "bundle_fav_recycler_layout",
                Parcelable::class.java
            ) ?: return@let

            // Runs after onViewCreated, so it applies to the layout manager set up there.
            binding!!.favoritesRv.layoutManager?.onRestoreInstanceState(listState)
        }
    }

    fun loadPage(page: Int) {
        with(viewModel) {
            // Set for every call, including the branch that fetches nothing.
            isLoadingPage = true

            val currentItems = adapter

            // Past the first page, once pagingEnded is set, no fetch runs; only the loading flag
            // is cleared.
            if (currentPage > INITIAL_PAGE && pagingEnded) {
                isLoadingPage = false
            } else {
                currentItems.showLoading()
                loadingState.value = true

                // The fetch runs in the view model's scope, so it can finish after this view is
                // gone; its result reaches the UI only through itemsState.
                viewModelScope.launch(context = Dispatchers.IO) {
                    fetchFavorites(page)
                }
            }
        }
    }

    fun onItemClicked(item: BasicItem) = openItem(item)

    fun openItem(item: BasicItem) {
        // Manufacturer and flash-sale items open their own detail screens; every other type opens
        // ItemViewActivity.
        val destinationClass: Class<*> = when (item.itemType) {
            ItemType.MANUFACTURER -> ManufacturerItemDetailsActivity::class.java
            ItemType.FLASH_SALES -> SeltaRiaItemActivity::class.java
            else -> ItemViewActivity::class.java
        }

        // The item id is the only item data passed; the destination screen loads the rest.
        Navigator.openItemView(
            destinationClass,
            requireActivity(),
            item.information.itemId,
            null,
            "FAVORITES",
            screenName = "Screen_Favorites"
        )
    }

    /**
     * Resets paging before loading. With prefetchDistance 0 or more, page 0 is requested,
     * currentPage becomes 1 and pagingEnded stays false, so loadPage fetches.
     */
    fun reloadFirstPage() = with(viewModel) {
        // Rows are cleared in place and the whole list is redrawn, so old pages never mix with the
        // reloaded first page.
        binding!!.apply {
            favoritesRv.scrollToPosition(0)
            adapter.items!!.clear()
            adapter.notifyDataSetChanged()
        }

        // All three paging fields are reset before the step below, because the previous visit may
        // have set pagingEnded.
        currentPage = INITIAL_PAGE
        pagingEnded = false
        isLoadingPage = false

        val page = currentPage
        if (page > prefetchDistance) {
            pagingEnded = true
        }
        currentPage = page + 1

        loadPage(page)
    }

    fun showContent() {
        binding!!.apply {
            errorView.visibility = View.GONE
            emptyState.emptyFavoriteContent.visibility = View.GONE
            tvTitle.visibility = View.VISIBLE
            favoritesRv.visibility = View.VISIBLE
            updateReferralCard(true)
        }
    }

    fun updateReferralCard(isFavoritesVisible: Boolean) {
        binding?.apply {
            // The card needs a referral record on the user; without one the run branch below hides
            // it.
            val userReferralResponseDto = viewModel.userRepository.getUser().mobileUserReferral

            userReferralResponseDto?.let {
                val userSettings = AppPreferences2.usersettings
                // currentUserId is filled from stored settings when missing, because it prefixes
                // the seen-flag key read next.
                if (AppPreferences2.currentUserId == null) {
                    AppPreferences2.currentUserId =
                        AppPreferences2.settings.getString("currentUserId", null)
                }
                val hasSeenCache = userSettings.getBoolean(
                    "${AppPreferences2.currentUserId}_userReferralFavoritesBeenSeen",
                    false
                )

                // The card shows only if this user hasn't seen it, still has unused coupons, and
                // the list is on screen.
                if (!hasSeenCache && userReferralResponseDto.userReferralUnusedCoupons > 0 && isFavoritesVisible) {
                    cvUserReferral.visibility = View.VISIBLE
                    // Days and hours are both computed from the same share-by date; the title uses
                    // days first and falls back to hours.
                    val expirationDays =
                        PickupIntervalFormatter.daysUntil(
                            PickupIntervalFormatter.parseUtcDate(
                                viewModel.userRepository.getUser().mobileUserReferral?.userReferralShareByDateUtc
                            ),
                            true
                        ).toInt()
                    val expirationHours =
                        PickupIntervalFormatter.hoursUntil(
                            PickupIntervalFormatter.parseUtcDate(
                                viewModel.userRepository.getUser().mobileUserReferral?.userReferralShareByDateUtc
                            )
                        ).toInt()
                    cvUserReferral.binding.apply {
                        // Example: with expirationDays 0 and expirationHours 5, the first two
                        // branches fail and the plural hours header is used; with both 0 or below,
                        // the title is empty.
                        titleText.text = when {
                            expirationDays > 1 -> UserReferralCardView.buildHighlightedText(
                                expirationDays,
                                R.string.user_referral_discover_favorites_card_header_days,
                                cvUserReferral
                            )
                            expirationDays == 1 -> UserReferralCardView.buildHighlightedText(
                                expirationDays,
                                R.string.user_referral_discover_favorites_card_header_day,
                                cvUserReferral
                            )
                            expirationHours > 1 -> UserReferralCardView.buildHighlightedText(
                                expirationHours,
                                R.string.user_referral_discover_favorites_card_header_hours,
                                cvUserReferral
                            )
                            expirationHours == 1 -> UserReferralCardView.buildHighlightedText(
                                expirationHours,
                                R.string.user_referral_discover_favorites_card_header_hour,
                                cvUserReferral
                            )
                            else -> SpannableStringBuilder()
                        }
                        // The call-to-action and the whole card open the same fullscreen referral
                        // screen.
                        ctaView.setOnClickListener { cvUserReferral.openUserReferralFullscreen() }
                    }
                    cvUserReferral.setOnSafeClickListener { cvUserReferral.openUserReferralFullscreen() }
                } else {
                    cvUserReferral.visibility = View.GONE
                }
            } ?: run {
                cvUserReferral.visibility = View.GONE
            }
        }
    }

    fun showEmptyState() {
        binding?.apply {
            tvTitle.visibility = View.GONE
            favoritesRv.visibility = View.GONE
            errorView.visibility = View.GONE
            updateReferralCard(false)

            emptyState.apply {
                emptyFavoriteContent.visibility = View.VISIBLE
                // Starting from alpha 0 makes the animation below a 500 ms fade-in, and the heart
                // plays only when the fade ends.
                emptyFavoriteContent.alpha = 0f
                emptyFavoriteContent.visibility = View.VISIBLE
                emptyFavoriteContent.animate().apply {
                    alpha(1f)
                    duration = 500L
                    withEndAction { heartAnimation?.playAnimation() }
                }.start()

                // Switching the bottom navigation selection to the map tab moves the user there
                // from the empty list.
                gotoDiscoverBtn.setOnSafeClickListener {
                    (requireActivity() as MainActivity).binding!!.navView.selectedItemId =
                        R.id.navMap
                }
            }
        }

        // An empty list is reported with IS_EMPTY true, but only if no event has been sent in this
        // visit yet.
        trackScreenView(true)
    }

    fun trackScreenView(isEmpty: Boolean) {
        // eventSent is cleared by onPause and by hiding the tab, so each visit sends exactly one
        // event through the first caller.
        if (!eventSent) {
            val eventProperties = HashMap<AnalyticsParam, Any?>().apply {
                put(AnalyticsParam.IS_EMPTY, isEmpty)
                if (openedFromWidget) {
                    put(AnalyticsParam.SOURCE, "Widget")
                }
            }

            viewModel.apply {
                eventTrackingManager.trackEvent(
                    TrackingEvent.SCREEN_FAVORITES,
                    eventProperties
                )
            }

            eventSent = true
            openedFromWidget = false
        }
    }

    companion object {
        /**
         * Page index that reloadFirstPage starts from; loadPage also uses it to tell the first
         * page from later ones.
         */
        const val INITIAL_PAGE = 0

        /** Tracks the impressions of [fragment]'s visible rows (its layout manager's call after a layout). */
        @JvmStatic
        fun trackImpressions(fragment: FavoritesFragment) = fragment.trackImpressions()
    }
}
