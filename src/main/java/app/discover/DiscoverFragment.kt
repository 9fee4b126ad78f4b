/*
 * Shows the discover feed screen and decides on each start which banners, dialogs and badge cards
 * appear over it. onCreateView looks up every required view by id and bundles them into binding,
 * which is non-null only until onDestroyView, so every method that uses binding!! must run while
 * the view exists. onViewCreated connects the view model's LiveData to handler objects, attaches
 * the bucket adapter, and then runs the verify-email, referral-dialog and badge-banner checks in
 * that order. onResume, onHiddenChanged and reloadDiscover all reload the feed through
 * discoverViewModel.updateFilters. setSearchActive, animateBottomBar and setAppBarScrollable
 * switch the screen in and out of search mode together.
 */
package app.discover

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import views.ViewBindings
import com.app.tgtg.R
import com.app.tgtg.activities.filter.FiltersViewModel
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.main.fragments.discover.DiscoverViewModel
import com.app.tgtg.activities.tabmepage.loyaltycard.LoyaltyCardView
import com.app.tgtg.customview.DiscoverLocationView
import com.app.tgtg.customview.GenericErrorView
import com.app.tgtg.customview.MessageBarView
import com.app.tgtg.customview.SearchAndFilterView
import com.app.tgtg.customview.TGTGLoadingView
import com.app.tgtg.model.remote.badge.response.UserBadgeBannerDetail
import com.app.tgtg.model.remote.badge.response.UserBadgeBannerDetailsResponse
import com.app.tgtg.model.remote.user.response.CouponCodeState
import com.google.android.material.appbar.AppBarLayout
import app.AppPreferences
import app.AppPreferences2
import app.activities.base.Margins
import tracking.AnalyticsParam
import app.analytics.ReferralPopupType
import tracking.TrackingEvent
import app.animation.OffsetUpdateListener
import app.animation2.BannerEndAction
import app.badges.BadgeHistory
import listeners.FavoritesForSaleListener
import app.discover.PanicBannerCloseHandler as CallbackDispatcher
import app.compose.BadgeAnnouncementContent
import app.compose.BadgeBannerContent
import app.locationpicker.DialogDismissClickListener
import app.discover.view.BucketAdapter
import app.discover2.DiscoverAdapter2
import app.listeners.PanicLayoutListener
import app.location.LocationUtils
import app.recycler.ChildAttachListener
import app.ui.binding.BannerBinding
import app.ui.binding.DiscoverBinding
import app.ui.binding.UserReferralClaimedDialogBinding
import app.ui.binding.UserReferralWelcomeDialogBinding
import app.ui2.AnimatorCallbacks
import app.ui2.Destination
import app.ui2.ScreenMetrics
import app.discover.ReferralAcceptanceState as ReferralState
import app.util.ViewExtensions
import app.discover.DiscoverActionHandler as TrackHandler
import app.discover.SearchBarTask as AnimationCallback
import app.discover.DialogClickListener as DialogButtonClickListener
import app.discover.ConsumeClickListener as UiCallback
import kotlinx.coroutines.launch

/**
 * A screen fragment whose feed state lives in discoverViewModel, which is scoped to this fragment.
 * Filter state comes from filtersViewModel, which is shared with the host activity.
 */
class DiscoverFragment : AddressFormFragment() {
    var discoverAdapterHolder: DiscoverAdapter2? = null
    lateinit var discoverAdapter: BucketAdapter
    /**
     * Start value of the offset animation in hideVerifyEmailBanner, which animates from this value
     * down by the banner's height.
     */
    var collapsedOffset = 0
    var pendingScrollY = 0
    var favoritesListener: FavoritesForSaleListener? = null
    /**
     * Filled in onPause from the list's layout manager. Nothing in this class reads it back.
     */
    var savedLayoutState: Parcelable? = null
    /**
     * Set only by setSearchActive. refreshLocationAndSearch refreshes the search fragment only
     * while this is true.
     */
    var searchShown: Boolean = false
    /**
     * Only its top value is read, as extra slide distance in animatePanicBanner. When this is
     * null, that distance is 0.
     */
    var insets: Margins? = null
    /**
     * The JvmName annotation exposes the getter as getViewBinding. The field is null before
     * onCreateView and after onDestroyView.
     */
    @get:JvmName("getViewBinding")
    var binding: DiscoverBinding? = null

    /**
     * viewModels() gives a model owned by this fragment, so it outlives view recreation but not
     * the fragment itself.
     */
    val discoverViewModel by viewModels<DiscoverViewModel>()
    /**
     * activityViewModels() shares a single instance with the host activity and with any other
     * fragment that asks for it.
     */
    val filtersViewModel by activityViewModels<FiltersViewModel>()
    /**
     * Filter keys paired with counts. getFilterCount reads the first pair for a key, and
     * handleRefreshResult empties the list.
     */
    val selectedFilters = ArrayList<Pair<String, Int>>()

    override fun getScreenType(): Destination = Destination.DISCOVER

    /**
     * Looks up every child this screen needs. A missing id throws a NullPointerException that
     * names the resource, so a layout change fails at inflation rather than later.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to its
        // container itself.
        val layout = inflater.inflate(R.layout.discover_fragment, container, false)
        val viewBindingAppBar = ViewBindings.findChildViewById<AppBarLayout>(layout, R.id.app_bar)
            ?: throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(R.id.app_bar))
        val viewBindingBucketListRecyclerView = ViewBindings.findChildViewById<RecyclerView>(layout, R.id.bucketListRecyclerView)
            ?: throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(R.id.bucketListRecyclerView))
        val viewBindingBadgeAnnouncement = ViewBindings.findChildViewById<ComposeView>(layout, R.id.cvBadgesAnnouncement)
            ?: throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(R.id.cvBadgesAnnouncement))
        val viewBindingBadgeBanner = ViewBindings.findChildViewById<ComposeView>(layout, R.id.cvBadgesBanner)
            ?: throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(R.id.cvBadgesBanner))
        val viewBindingCvLoyaltyBanner = ViewBindings.findChildViewById<LoyaltyCardView>(layout, R.id.cvLoyaltyBanner)
            ?: throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(R.id.cvLoyaltyBanner))
        // The layout root must be a CoordinatorLayout. Otherwise this cast throws.
        val viewBindingAdvertisedCoordinatorLayout = layout as CoordinatorLayout
        // The message bar is looked up only so that a missing id fails here. The result is not
        // kept.
        ViewBindings.findChildViewById<MessageBarView>(layout, R.id.discoverMessageBar)
            ?: throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(R.id.discoverMessageBar))
        val viewBindingErrorView = ViewBindings.findChildViewById<GenericErrorView>(layout, R.id.errorView)
            ?: throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(R.id.errorView))
        val viewBindingFloatingHeaderLayout = ViewBindings.findChildViewById<ConstraintLayout>(layout, R.id.floatingHeaderLayout)
            ?: throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(R.id.floatingHeaderLayout))
        val viewBindingLoadingProgressBar = ViewBindings.findChildViewById<TGTGLoadingView>(layout, R.id.loadingProgressBar)
            ?: throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(R.id.loadingProgressBar))
        val viewBindingLocationView = ViewBindings.findChildViewById<DiscoverLocationView>(layout, R.id.locationView)
            ?: throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(R.id.locationView))
        val viewBindingLoyaltyCardViewBanner = ViewBindings.findChildViewById<FrameLayout>(layout, R.id.loyaltyCardViewBanner)
            ?: throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(R.id.loyaltyCardViewBanner))

        // The panic children are searched inside this banner, not the whole layout, so the ids
        // only need to be unique within the banner.
        val result = ViewBindings.findChildViewById<View>(layout, R.id.panicMessageView)
            ?: throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(R.id.panicMessageView))
        val panicBanner = result as ConstraintLayout
        val panicBanner2 = ViewBindings.findChildViewById<ImageView>(result, R.id.panicClose)
            ?: throw NullPointerException("Missing required view with ID: " + result.resources.getResourceName(R.id.panicClose))
        val panicBanner3 = ViewBindings.findChildViewById<ImageView>(result, R.id.panicIcon)
            ?: throw NullPointerException("Missing required view with ID: " + result.resources.getResourceName(R.id.panicIcon))
        val panicBanner4 = ViewBindings.findChildViewById<TextView>(result, R.id.panicMessage)
            ?: throw NullPointerException("Missing required view with ID: " + result.resources.getResourceName(R.id.panicMessage))
        // The panic banner's root fills the first two positions. The verify banner below puts its
        // root in the first and last positions, so each order must stay in step with
        // BannerBinding's parameters.
        val panicBinding = BannerBinding(panicBanner, panicBanner, panicBanner2, panicBanner3, panicBanner4)

        val viewBindingSearchBottomView = ViewBindings.findChildViewById<FrameLayout>(layout, R.id.searchBottomView)
            ?: throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(R.id.searchBottomView))
        val viewBindingSearchPlusFilterView = ViewBindings.findChildViewById<SearchAndFilterView>(layout, R.id.searchPlusFilterView)
            ?: throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(R.id.searchPlusFilterView))

        val verifyBanner = ViewBindings.findChildViewById<View>(layout, R.id.verifyEmailView)
            ?: throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(R.id.verifyEmailView))
        val verifyBanner3 = ViewBindings.findChildViewById<ImageView>(verifyBanner, R.id.attentionIcon)
            ?: throw NullPointerException("Missing required view with ID: " + verifyBanner.resources.getResourceName(R.id.attentionIcon))
        val verifyBanner4 = ViewBindings.findChildViewById<ImageView>(verifyBanner, R.id.continueIcon)
            ?: throw NullPointerException("Missing required view with ID: " + verifyBanner.resources.getResourceName(R.id.continueIcon))
        val verifyBanner5 = ViewBindings.findChildViewById<TextView>(verifyBanner, R.id.title)
            ?: throw NullPointerException("Missing required view with ID: " + verifyBanner.resources.getResourceName(R.id.title))
        val verifyBanner2 = verifyBanner as ConstraintLayout

        // The coordinator root is passed twice, once as the binding's root and once as its
        // coordinatorLayout field, which the dialogs below use as their inflation parent.
        binding = DiscoverBinding(
            viewBindingAdvertisedCoordinatorLayout,
            viewBindingAppBar,
            viewBindingBucketListRecyclerView,
            viewBindingBadgeAnnouncement,
            viewBindingBadgeBanner,
            viewBindingCvLoyaltyBanner,
            viewBindingAdvertisedCoordinatorLayout,
            viewBindingErrorView,
            viewBindingFloatingHeaderLayout,
            viewBindingLoadingProgressBar,
            viewBindingLocationView,
            viewBindingLoyaltyCardViewBanner,
            panicBinding,
            viewBindingSearchBottomView,
            viewBindingSearchPlusFilterView,
            BannerBinding(verifyBanner2, verifyBanner3, verifyBanner4, verifyBanner5, verifyBanner2),
        )
        // The same root stored in binding is returned, so the fragment's view and binding.root are
        // one object.
        return viewBindingAdvertisedCoordinatorLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so views are not held past the view's life. Any later binding!!
        // throws until onCreateView runs again.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // onPause comes before onDestroyView, so binding is still set here.
        val layoutManager = (binding!!.bucketListRecyclerView as RecyclerView).layoutManager
        this.savedLayoutState = layoutManager?.onSaveInstanceState()
    }

    /** Shown again (its tab chosen), the feed loads as on resume: a favourite changed on another tab shows on its heart. */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Unlike onResume, this never forces a refresh. Location enablement and permission are
        // read fresh on each call.
        if (!hidden) discoverViewModel.updateFilters(false, LocationUtils.isLocationEnabled(requireContext()), LocationUtils.hasLocationPermission(requireContext()), favoritesListener)
    }

    override fun onResume() {
        super.onResume()
        val model = this.discoverViewModel
        // A static flag on MainActivity. onViewCreated resets it to false, so on first creation it
        // has already been cleared before this first resume.
        val forceRefresh = MainActivity.forceDiscoverRefresh
        val locationEnabled = LocationUtils.isLocationEnabled(requireContext())
        model.updateFilters(forceRefresh, locationEnabled, LocationUtils.hasLocationPermission(requireContext()), this.favoritesListener)

        // Each resume re-checks the panic state. The message is read with !!, so hasPanic()
        // returning true while panicMessage is null throws here.
        if (this.discoverViewModel.userRepository.hasPanic()) {
            val message = this.discoverViewModel.userRepository.getAppSettings().panicMessage!!
            val panicBanner = binding!!.panicBanner as BannerBinding
            val rootView = panicBanner.bannerView
            // The layout listener is registered before the text and visibility change, so the
            // layout pass those changes trigger reaches it.
            rootView.viewTreeObserver.addOnGlobalLayoutListener(
                PanicLayoutListener(
                    rootView,
                    this,
                    panicBanner,
                    4
                )
            )
            panicBanner.messageView.text = message
            val root = panicBanner.bannerView
            ViewExtensions.setVisible(root, true)
            // Setting any click listener makes the banner clickable, so taps on its body are
            // consumed by it rather than falling through to views beneath.
            root.setOnClickListener(UiCallback(0))
            // The close icon gets a safe-click listener holding the banner binding and this
            // fragment.
            ViewExtensions.setOnSafeClickListener(
                panicBanner.closeView,
                CallbackDispatcher(
                    panicBanner,
                    19,
                    this
                )
            )
        }
        val loyaltyBanner = binding!!.cvLoyaltyBanner as LoyaltyCardView
        // 0 is View.VISIBLE, so stamps are refilled only while the loyalty card is showing. A
        // missing loyalty record passes -1.
        if (loyaltyBanner.visibility == 0) {
            loyaltyBanner.fillStamps(this.discoverViewModel.userRepository.getLoyalty()?.loyaltyStamps ?: -1)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The pending flag is consumed once. If set, the current query survives this view creation
        // and the flag is cleared; otherwise the query is wiped. For example, coming back with
        // pending true keeps the query, and the next recreation clears it.
        if (this.filtersViewModel.filtersRepository.filterState.pending) {
            this.filtersViewModel.filtersRepository.filterState.pending = false
        } else {
            this.filtersViewModel.clearQuery()
        }

        // The host activity must implement FavoritesForSaleListener, or this cast throws
        // ClassCastException.
        this.favoritesListener = requireActivity() as FavoritesForSaleListener

        val activityMain = requireActivity()
        // hasLoaded is copied from the activity and then reset there, so only the first view
        // creation after the activity sets it sees true.
        if (activityMain is MainActivity) {
            this.discoverViewModel.hasLoaded = activityMain.hasLoadedDiscover
            activityMain.hasLoadedDiscover = false
        }

        // Cleared here, before the first onResume reads it.
        MainActivity.forceDiscoverRefresh = false

        val model = this.discoverViewModel
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // are added again on recreation without piling up. Each source gets its own TrackHandler
        // integer.
        model.loading.observe(viewLifecycleOwner, Observer(TrackHandler(this, 2)))
        model.error.observe(viewLifecycleOwner, Observer(TrackHandler(this, 3)))
        model.action.observe(viewLifecycleOwner, Observer(TrackHandler(this, 4)))
        model.referral.observe(viewLifecycleOwner, Observer(TrackHandler(this, 5)))
        model.coupons.observe(viewLifecycleOwner, Observer(TrackHandler(this, 6)))
        // search goes through observeEvent rather than observe, unlike the other sources.
        ViewExtensions.observeEvent(model.search, viewLifecycleOwner, TrackHandler(this, 7))
        model.banner.observe(viewLifecycleOwner, Observer(TrackHandler(this, 8)))
        model.empty.observe(viewLifecycleOwner, Observer(TrackHandler(this, 9)))
        model.retry.observe(viewLifecycleOwner, Observer(TrackHandler(this, 10)))
        (binding!!.bucketListRecyclerView as RecyclerView).setHasFixedSize(true)
        (binding!!.bucketListRecyclerView as RecyclerView).addItemDecoration(ListDecorator())
        (binding!!.bucketListRecyclerView as RecyclerView).addOnScrollListener(androidx.recyclerview.widget.t_2(3, this))
        (binding!!.bucketListRecyclerView as RecyclerView).addOnChildAttachStateChangeListener(ChildAttachListener(1, this))

        // animateBottomBar later replaces this manager with a new LinearLayoutManager on every
        // call.
        val linearLayoutManager = LinearLayoutManager(context)
        (binding!!.bucketListRecyclerView as RecyclerView).layoutManager = linearLayoutManager

        // All callbacks are set on the adapter before it is attached to the list.
        val bucketAdapter = BucketAdapter()
        this.discoverAdapter = bucketAdapter

        bucketAdapter.impressionListener = TrackHandler(this, 11)
        bucketAdapter.itemConsumer = DiscoverItemClickHandler(this, 0)
        bucketAdapter.supermarketItemConsumer = DiscoverItemClickHandler(this, 1)
        bucketAdapter.favoriteClickConsumer = TrackHandler(this, 12)
        bucketAdapter.favoriteAdapterConsumer = TrackHandler(this, 13)
        bucketAdapter.removalCallback = DiscoverActionLambda(this, 6)
        bucketAdapter.seltaRiaConsumer = DiscoverItemClickHandler(this, 2)
        val recyclerView = binding!!.bucketListRecyclerView as RecyclerView
        // Assigned from the lateinit field just set, so discoverAdapter is initialised before any
        // adapter callback can fire.
        recyclerView.adapter = this.discoverAdapter

        // Selects tab index 0 through a coroutine on the fragment's lifecycleScope. This does
        // nothing unless the host is MainActivity.
        navigateToTab(0)

        // Sets up the location view and refreshes search results if search is showing.
        refreshLocationAndSearch()

        // The verify-email banner shows only for unverified users. A click on it goes to a
        // TrackHandler, and it gets its own layout listener.
        val verified = discoverViewModel.userRepository.isVerified()
        val verifyEmail = binding!!.verifyEmailView as BannerBinding
        if (!verified) {
            val rootView = verifyEmail.bannerView
            val listener = PanicLayoutListener(rootView, this, verifyEmail, 5)
            rootView.viewTreeObserver.addOnGlobalLayoutListener(listener)
            val root = verifyEmail.bannerView
            ViewExtensions.setVisible(root, true)
            ViewExtensions.setOnSafeClickListener(root, TrackHandler(this, 14))
        } else {
            // Verified users get the banner explicitly hidden, so a recreated view never keeps it
            // from an earlier state.
            ViewExtensions.setVisible(verifyEmail.bannerView, false)
        }

        val hostActivity = activity
        if (hostActivity != null) {
            // The back callback is tied to viewLifecycleOwner, so it is removed from the
            // dispatcher when the view is destroyed.
            hostActivity.onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                androidx.activity.z_2(18, this)
            )
        }

        (binding!!.searchPlusFilterView as SearchAndFilterView).filterBox.visibility = 8
        // 8 is View.GONE. The filter box and the search view both start hidden, and the search
        // bar's search and cancel go to TrackHandler listeners.
        ViewExtensions.setViewVisibility((binding!!.searchPlusFilterView as SearchAndFilterView).searchView, 8)
        (binding!!.searchPlusFilterView as SearchAndFilterView).setOnSearchListener(TrackHandler(this, 0))
        (binding!!.searchPlusFilterView as SearchAndFilterView).setOnCancelListener(TrackHandler(this, 1))
        val currentBinding = binding!!
        val rootLayout: View = currentBinding.loyaltyCardViewBanner as FrameLayout
        rootLayout.setOnClickListener(null)
        // The loyalty frame's layout listener gets the binding and the fragment. Its click
        // listener is cleared first.
        rootLayout.viewTreeObserver.addOnGlobalLayoutListener(PanicLayoutListener(rootLayout, currentBinding, this, 3))
        (currentBinding.cvLoyaltyBanner as LoyaltyCardView).onCloseButtonClicked =
            DiscoverActionLambda(this, 5)

        // Each preference lookup loads the current user id from the settings once if it is not cached yet.
        var showWelcomeDialog = false
        // Referral dialogs are considered only when both the user's referral settings and
        // referralState exist. Awaiting a response always chooses the welcome dialog. Otherwise a
        // ready pair with its second-round flag unseen chooses it, then a ready triple with its
        // third-round flag unseen. Only if none of these apply is the claimed dialog checked. For
        // example, no pair ready, a triple ready and the third-round flag false leads to the
        // welcome dialog with THIRD text.
        if (this.discoverViewModel.userRepository.settings.mobileUserReferral != null &&
            this.discoverViewModel.referralState != null
        ) {
            if (this.discoverViewModel.isAwaitingReferralResponse) {
                showWelcomeDialog = true
            } else {
                if (this.discoverViewModel.isCouponPairReady) {
                    val usersettings = AppPreferences.usersettings
                    // If settings hold no id, currentUserId stays null and the key string begins
                    // with "null".
                    if (AppPreferences.currentUserId == null) {
                        AppPreferences.currentUserId = AppPreferences.settings.getString("currentUserId", null)
                    }
                    if (!usersettings.getBoolean(AppPreferences.currentUserId + "_userReferralWelcomeDialogSecondRoundSeen", false)) {
                        showWelcomeDialog = true
                    }
                }
                if (!showWelcomeDialog && this.discoverViewModel.isCouponTripleReady) {
                    val usersettings = AppPreferences.usersettings
                    if (AppPreferences.currentUserId == null) {
                        AppPreferences.currentUserId = AppPreferences.settings.getString("currentUserId", null)
                    }
                    if (!usersettings.getBoolean(AppPreferences.currentUserId + "_userReferralWelcomeDialogThirdRoundSeen", false)) {
                        showWelcomeDialog = true
                    }
                }
                if (!showWelcomeDialog) {
                    val referralModel = this.discoverViewModel
                    val mobileUserReferral = referralModel.userRepository.settings.mobileUserReferral
                    // The claimed dialog needs an ACCEPTED referral, zero unused coupons and at
                    // least one coupon in state CLAIMED. For example, two coupons with one CLAIMED
                    // and none unused qualifies.
                    val couldShow = mobileUserReferral != null &&
                        referralModel.referralState == ReferralState.ACCEPTED &&
                        mobileUserReferral.userReferralUnusedCoupons == 0 &&
                        mobileUserReferral.userReferralCoupons.firstOrNull { it.state == CouponCodeState.CLAIMED } != null
                    if (couldShow) {
                        val usersettings = AppPreferences.usersettings
                        if (AppPreferences.currentUserId == null) {
                            AppPreferences.currentUserId = AppPreferences.settings.getString("currentUserId", null)
                        }
                        // The dialog shows only while the per-user claimed-seen flag is false.
                        if (!usersettings.getBoolean(AppPreferences.currentUserId + "_userReferralClaimedDialogSeen", false)) {
                            val inflater = LayoutInflater.from(context)
                            // Inflated against the coordinator root so layout params resolve, but
                            // not attached, because the dialog takes the view as its content.
                            val flexboxLayout = inflater.inflate(
                                R.layout.user_referral_claimed_dialog,
                                binding!!.coordinatorLayout as CoordinatorLayout,
                                false
                            )
                            val ivDialogClose = ViewBindings.findChildViewById<ImageView>(flexboxLayout, R.id.ivDialogClose)
                                ?: throw NullPointerException("Missing required view with ID: " + flexboxLayout.resources.getResourceName(R.id.ivDialogClose))
                            val ivHeaderImage = ViewBindings.findChildViewById<ImageView>(flexboxLayout, R.id.ivHeaderImage)
                                ?: throw NullPointerException("Missing required view with ID: " + flexboxLayout.resources.getResourceName(R.id.ivHeaderImage))
                            val tvNoVoucherBody = ViewBindings.findChildViewById<TextView>(flexboxLayout, R.id.tvNoVoucherBody)
                                ?: throw NullPointerException("Missing required view with ID: " + flexboxLayout.resources.getResourceName(R.id.tvNoVoucherBody))
                            val tvNoVoucherHeader = ViewBindings.findChildViewById<TextView>(flexboxLayout, R.id.tvNoVoucherHeader)
                                ?: throw NullPointerException("Missing required view with ID: " + flexboxLayout.resources.getResourceName(R.id.tvNoVoucherHeader))
                            val root = flexboxLayout as FrameLayout
                            val dialogView = UserReferralClaimedDialogBinding(root, ivDialogClose, ivHeaderImage, tvNoVoucherBody, tvNoVoucherHeader, root)

                            val builder = AlertDialog.Builder(requireContext())
                            builder.setView(dialogView.root)
                            val dialog = builder.create()
                            // ColorDrawable(0) is fully transparent, so the window's default
                            // dialog background does not show around the layout.
                            dialog.window?.setBackgroundDrawable(ColorDrawable(0))
                            dialog.setCanceledOnTouchOutside(false)
                            // Neither an outside touch nor back closes the dialog. It is dismissed
                            // only through the close icon's listener, which receives the dialog.
                            dialog.setCancelable(false)
                            root.setOnClickListener(null)
                            ivDialogClose.setOnClickListener(DialogDismissClickListener(dialog, 1))
                            dialog.show()
                        }
                    }
                }
            }
        }
        // Builds the welcome dialog. The first-round text from the layout stays unless a pair or
        // triple is ready and no response is awaited.
        if (showWelcomeDialog) {
            val inflater = LayoutInflater.from(context)
            val welcomeView = inflater.inflate(
                R.layout.user_referral_welcome_dialog,
                binding!!.coordinatorLayout as CoordinatorLayout,
                false
            )
            val btnDialogNegative = ViewBindings.findChildViewById<Button>(welcomeView, R.id.btnDialogNegative)
                ?: throw NullPointerException("Missing required view with ID: " + welcomeView.resources.getResourceName(R.id.btnDialogNegative))
            val btnDialogPositive = ViewBindings.findChildViewById<Button>(welcomeView, R.id.btnDialogPositive)
                ?: throw NullPointerException("Missing required view with ID: " + welcomeView.resources.getResourceName(R.id.btnDialogPositive))
            val ivHeaderGraphic = ViewBindings.findChildViewById<ImageView>(welcomeView, R.id.ivHeaderGraphic)
                ?: throw NullPointerException("Missing required view with ID: " + welcomeView.resources.getResourceName(R.id.ivHeaderGraphic))
            val tvDialogDescription = ViewBindings.findChildViewById<TextView>(welcomeView, R.id.tvDialogDescription)
                ?: throw NullPointerException("Missing required view with ID: " + welcomeView.resources.getResourceName(R.id.tvDialogDescription))
            val tvDialogTitle = ViewBindings.findChildViewById<TextView>(welcomeView, R.id.tvDialogTitle)
                ?: throw NullPointerException("Missing required view with ID: " + welcomeView.resources.getResourceName(R.id.tvDialogTitle))
            val root = welcomeView as FrameLayout
            // The views are then used directly through the locals above.
            UserReferralWelcomeDialogBinding(root, btnDialogNegative, btnDialogPositive, ivHeaderGraphic, tvDialogDescription, tvDialogTitle, root)

            val builder = AlertDialog.Builder(requireContext())
            builder.setView(root)
            val dialog = builder.create()
            dialog.window?.setBackgroundDrawable(ColorDrawable(0))
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
            // FIRST is the default and stays when a response is awaited or when neither coupon set
            // is ready. It is sent as the analytics type below.
            var popupType = ReferralPopupType.FIRST
            root.setOnClickListener(null)
            if (!this.discoverViewModel.isAwaitingReferralResponse) {
                // The pair case is tested first, so when both a pair and a triple are ready the
                // SECOND text and type apply.
                if (this.discoverViewModel.isCouponPairReady) {
                    ivHeaderGraphic.setImageDrawable(
                        kotlin.jvm.internal.p_2.u(requireContext(), R.drawable.gfx_user_referral_voucher)
                    )
                    tvDialogTitle.text = getString(R.string.user_referral_welcome_dialog_second_voucher_header)
                    tvDialogDescription.text = getString(R.string.user_referral_welcome_dialog_second_voucher_body)
                    btnDialogPositive.text = getString(R.string.user_referral_welcome_dialog_second_voucher_cta_primary)
                    btnDialogNegative.text = getString(R.string.user_referral_welcome_dialog_second_voucher_cta_secondary)
                    popupType = ReferralPopupType.SECOND
                } else if (this.discoverViewModel.isCouponTripleReady) {
                    ivHeaderGraphic.setImageDrawable(
                        kotlin.jvm.internal.p_2.u(requireContext(), R.drawable.gfx_user_referral_voucher)
                    )
                    tvDialogTitle.text = getString(R.string.user_referral_welcome_dialog_second_voucher_header)
                    tvDialogDescription.text = getString(R.string.user_referral_welcome_dialog_third_voucher_body)
                    btnDialogPositive.text = getString(R.string.user_referral_welcome_dialog_second_voucher_cta_primary)
                    btnDialogNegative.text = getString(R.string.user_referral_welcome_dialog_second_voucher_cta_secondary)
                    popupType = ReferralPopupType.THIRD
                }
            }
            // Both buttons receive the fragment and the dialog, each with its own integer.
            btnDialogPositive.setOnClickListener(DialogButtonClickListener(this, dialog, 1))
            btnDialogNegative.setOnClickListener(DialogButtonClickListener(this, dialog, 2))
            dialog.show()
            val referralModel = this.discoverViewModel
            referralModel.analytics.trackEvent(TrackingEvent.SCREEN_INVITE_POPUP, AnalyticsParam.TYPE, popupType.value)
            // The pending flag is cleared only after the dialog has been shown and tracked.
            AppPreferences2.setReferralWelcomeDialogPending(false)
        }

        // Announcement content is set whenever badge details exist. It is made visible only if the
        // per-user announcement-seen flag is still false.
        if (this.discoverViewModel.userRepository.getAppSettings().userBadgeDetails != null) {
            val badgesAnnouncement = binding!!.cvBadgesAnnouncement as ComposeView
            badgesAnnouncement.setContent { BadgeAnnouncementContent(this, badgesAnnouncement) }
            val appsettings = AppPreferences.appsettings
            if (AppPreferences.currentUserId == null) {
                AppPreferences.currentUserId = AppPreferences.settings.getString("currentUserId", null)
            }
            if (!appsettings.getBoolean(AppPreferences.currentUserId + "_hasBadgeAnnouncementSeen", false)) {
                this.discoverViewModel.setBadgeAnnouncementVisible(true)
            }
        }

        // Picks at most one badge for the banner. Stored history under the per-user key is
        // compared with the new details; an empty stored string means no history. A changed
        // achieved badge id wins. Otherwise an in-progress badge is shown only if its id or
        // current progress differs from history. With no history at all, an achieved badge is
        // saved as the first history entry, or else an in-progress badge is used.
        val userBadgeDetails = this.discoverViewModel.userRepository.getAppSettings().userBadgeDetails
        var latestBadge: UserBadgeBannerDetail?
        if (userBadgeDetails != null) {
            val appsettings = AppPreferences.appsettings
            if (AppPreferences.currentUserId == null) {
                AppPreferences.currentUserId = AppPreferences.settings.getString("currentUserId", null)
            }
            // The "" default with !! means an absent key yields an empty string rather than null.
            val historyJson = appsettings.getString(AppPreferences.currentUserId + "_badgeBannerHistory", "")!!
            val history = if (historyJson.length > 0) {
                UserBadgeBannerDetailsResponse.fromJson(historyJson)
            } else {
                null
            }
            if (history != null) {
                val latestAchieved = userBadgeDetails.latestAchievedBadge
                // The stored achieved badge is compared only when a new achieved badge exists.
                val previousAchieved = if (latestAchieved != null) history.latestAchievedBadge else null
                if (latestAchieved != null && previousAchieved != null &&
                    latestAchieved.badgeId != previousAchieved.badgeId
                ) {
                    latestBadge = latestAchieved
                    history.latestAchievedBadge = latestAchieved
                    // History is saved before totalBadges is reduced. For example, stored total 3
                    // and new total 5 saves 5 but shows 2; reversing these steps would store 2.
                    AppPreferences2.setBadgeBannerHistory(history.toJson())
                    val totalBadges = latestAchieved.totalBadges
                    if (totalBadges != null) {
                        val previousTotalBadges = previousAchieved.totalBadges
                        if (previousTotalBadges != null) {
                            latestAchieved.totalBadges = totalBadges - previousTotalBadges
                        }
                    }
                } else {
                    // Reached when there is no new achieved badge, no stored one, or the same id.
                    latestBadge = userBadgeDetails.latestInProgressBadge
                    if (latestBadge != null) {
                        val previousInProgress = history.latestInProgressBadge
                        if (previousInProgress != null) {
                            if (latestBadge.badgeId != previousInProgress.badgeId) {
                                BadgeHistory.updateLatestInProgressBadge(history, latestBadge)
                            } else {
                                val progress = latestBadge.progress
                                val previousProgress = if (progress != null) previousInProgress.progress else null
                                if (progress != null && previousProgress != null &&
                                    progress.currentProgress != previousProgress.currentProgress
                                ) {
                                    BadgeHistory.updateLatestInProgressBadge(history, latestBadge)
                                } else {
                                    // Same id and unchanged or missing progress: nothing is shown
                                    // and history is left as it was.
                                    latestBadge = null
                                }
                            }
                        } else {
                            // History without a previous in-progress badge means the in-progress
                            // badge is neither shown nor recorded.
                            latestBadge = null
                        }
                    }
                }
            } else {
                latestBadge = userBadgeDetails.latestAchievedBadge
                if (latestBadge != null) {
                    userBadgeDetails.latestAchievedBadge = latestBadge
                    // With no history, the whole details object becomes the first stored history.
                    AppPreferences2.setBadgeBannerHistory(userBadgeDetails.toJson())
                } else {
                    latestBadge = userBadgeDetails.latestInProgressBadge
                    if (latestBadge != null) {
                        BadgeHistory.updateLatestInProgressBadge(userBadgeDetails, latestBadge)
                    }
                }
            }
        } else {
            latestBadge = null
        }
        // The banner content is always set when a badge was picked. The delayed task is launched
        // only if the announcement was already seen, so the two do not compete on first view.
        if (latestBadge != null) {
            val badge: UserBadgeBannerDetail = latestBadge
            (binding!!.cvBadgesBanner as ComposeView).setContent { BadgeBannerContent(this, badge) }
            val appsettings = AppPreferences.appsettings
            if (AppPreferences.currentUserId == null) {
                AppPreferences.currentUserId = AppPreferences.settings.getString("currentUserId", null)
            }
            if (appsettings.getBoolean(AppPreferences.currentUserId + "_hasBadgeAnnouncementSeen", false)) {
                val badgeModel = this.discoverViewModel
                // Runs on viewModelScope with 8000L passed, so it survives view recreation and
                // stops only when the view model is cleared.
                badgeModel.viewModelScope.launch(block = BadgeBannerDelayTask(badgeModel, 8000L))
            }
        }
    }

    /**
     * Does nothing when the host is not MainActivity. The coroutine uses the fragment's
     * lifecycleScope, not the view's.
     */
    fun navigateToTab(index: Int) {
        if (activity is MainActivity) {
            val mainActivity = activity as MainActivity
            lifecycleScope.launch(block = TabSelectionTask(index, mainActivity, this))
        }
    }

    /**
     * Re-runs location view setup and installs a new change-location listener on each call.
     */
    fun refreshLocationAndSearch() {
        (binding!!.locationView as DiscoverLocationView).setup()
        (binding!!.locationView as DiscoverLocationView).setOnChangeLocation(DiscoverActionLambda(this, 7))
        if (this.searchShown) {
            // The safe cast yields null for a missing tag or a fragment of another type, and then
            // nothing is refreshed.
            val fragment = this.childFragmentManager.findFragmentByTag("FRAGMENT_SEARCH") as? SearchFragment
            fragment?.refreshResults()
        }
    }

    /**
     * Scrolls the list to the top before the search animation. post runs the animation callback
     * after queued view work, so the scroll request is handled first.
     */
    fun setSearchActive(active: Boolean) {
        this.searchShown = active
        (binding!!.bucketListRecyclerView as RecyclerView).layoutManager?.scrollToPosition(0)
        (binding!!.bucketListRecyclerView as RecyclerView).post(AnimationCallback(this, active))
    }

    /** Shows or hides search; the main screen's back handling leaves it this way, as the search bar's cancel does. */
    fun setSearchVisible(visible: Boolean) =
        if (visible) setSearchActive(true) else TrackHandler(this, 1).onClick(binding!!.searchPlusFilterView)

    /** The search text of this screen; cleared when search is left. */
    val searchController by lazy { SearchController(this) }

    /**
     * Slides the search results in or out. Hiding also removes the search fragment, so the next
     * search starts with a new one.
     */
    fun showSearchResults(show: Boolean) {
        // The slide starts first. The fragment removal is committed asynchronously, so it may
        // finish after the animation begins.
        animateBottomBar(show)
        if (!show) {
            val searchFragment = childFragmentManager.findFragmentByTag("FRAGMENT_SEARCH")
            if (searchFragment != null) {
                childFragmentManager.beginTransaction().remove(searchFragment).commit()
            }
        }
    }

    /**
     * The slide distance is the full screen height in pixels. For example, with 2400: showing
     * jumps to 2400 and animates to 0 over 500 ms; hiding animates from the current position to
     * 2400. The app bar is pinned while showing and scrollable again when hidden.
     */
    fun animateBottomBar(show: Boolean) {
        val density = ScreenMetrics.displayMetrics.value as DisplayMetrics
        // The Rect only turns the display's width and height into a height, so this equals
        // heightPixels.
        val height = Rect(0, 0, density.widthPixels, density.heightPixels).height().toFloat()
        if (show) {
            (binding!!.searchBottomView as FrameLayout).translationY = height
        }
        val animatorSet = (binding!!.searchBottomView as FrameLayout).animate()
        animatorSet.translationY(if (show) 0.0f else height)
        animatorSet.setDuration(500L)
        // Start and end actions get the same show value with different integers, running before
        // and after the 500 ms slide.
        animatorSet.withStartAction(AnimationCallback(show, this, 1))
        animatorSet.withEndAction(AnimationCallback(show, this, 2))
        animatorSet.start()
        setAppBarScrollable(!show)
        val recyclerView = binding!!.bucketListRecyclerView as RecyclerView
        // Vertical scrolling of the list is blocked while the search bottom view is shown.
        recyclerView.layoutManager = object : LinearLayoutManager(context) {
            // The new manager starts without the old one's saved state.
            override fun canScrollVertically(): Boolean = !show
        }
    }

    /**
     * Fades the verify banner and slides it up by its own height while the collapsed offset
     * animates down by the same height. Both take 350 ms, so they finish together. For example,
     * offset 120 and banner height 80 animate the offset from 120 to 40.
     */
    fun hideVerifyEmailBanner() {
        val offsets = IntArray(2)
        val verifyEmail = binding!!.verifyEmailView as BannerBinding
        val height = verifyEmail.bannerView.height
        val animator = verifyEmail.bannerView.animate()
            .alpha(0.0f)
            .translationYBy(-height.toFloat())
            .setDuration(350L)
        val callbacks = AnimatorCallbacks()
        // The end action receives the banner binding once the fade and slide finish.
        callbacks.onEnd = BannerEndAction(4, verifyEmail)
        animator.setListener(callbacks).start()
        val offset = collapsedOffset
        offsets[0] = offset
        offsets[1] = offset - height
        val offsetAnimator = ValueAnimator.ofInt(*offsets)
        // Each animated int is passed to the update listener along with this fragment.
        offsetAnimator.addUpdateListener(OffsetUpdateListener(5, this))
        offsetAnimator.setDuration(350L)
        offsetAnimator.start()
    }

    /**
     * The flags sit on the app bar's child, the floating header: 5 combines AppBarLayout
     * SCROLL_FLAG_SCROLL (1) and SCROLL_FLAG_ENTER_ALWAYS (4); 0 pins the bar. Reassigning
     * layoutParams makes the new flags take effect.
     */
    fun setAppBarScrollable(scrollable: Boolean) {
        // The header's parent must be an AppBarLayout, or this cast throws.
        val params = binding!!.floatingHeaderLayout.layoutParams as AppBarLayout.LayoutParams
        if (scrollable) {
            params.scrollFlags = 5
            binding!!.floatingHeaderLayout.layoutParams = params
        } else {
            params.scrollFlags = 0
            binding!!.floatingHeaderLayout.layoutParams = params
        }
    }

    /**
     * Animates the loyalty card frame, not the panic banner. heightRep is 250 ms. Showing fades in
     * over 250 ms after a 250 ms delay and slides up by the height plus the top inset. For
     * example, height 200 and inset 48 give -248 over 500 ms. Hiding fades out at once and slides
     * to +248.
     */
    fun animatePanicBanner(show: Boolean) {
        val heightRep = 500L / 2
        val margin = this.insets?.top ?: 0
        val currentBinding = binding
        // Skips everything when the view is gone, so late calls cannot throw.
        if (currentBinding != null) {
            val banner: View = currentBinding.loyaltyCardViewBanner as FrameLayout
            if (show) {
                ObjectAnimator.ofFloat(banner, View.ALPHA, 1.0f).setDuration(heightRep).apply { startDelay = heightRep }.start()
                // ViewPropertyAnimator starts on its own on the next frame without start().
                banner.animate().translationY((banner.height.toFloat() + margin) * -1).setDuration(500L)
            } else {
                ObjectAnimator.ofFloat(banner, View.ALPHA, 0.0f).setDuration(heightRep).start()
                banner.animate().translationY(banner.height.toFloat() + margin).setDuration(500L)
            }
        }
    }

    fun handleRefreshResult(data: Intent) {
        // Acts only when the result carries refresh=true. 0 is View.VISIBLE for the loader.
        // Filters and adapter items are emptied, but no reload is requested here.
        if (data.getBooleanExtra("refresh", false)) {
            (binding!!.loadingProgressBar as TGTGLoadingView).visibility = 0
            this.selectedFilters.clear()
            val adapter = this.discoverAdapter
            adapter.items.clear()
            // notifyDataSetChanged is needed because the items were cleared directly, bypassing
            // the adapter's change events.
            adapter.notifyDataSetChanged()
        }
    }

    fun getFilterCount(key: String): Int {
        // Returns the count of the first pair whose key matches, or 0 if none does. For example,
        // [("a",2),("a",5)] gives 2 for "a".
        return selectedFilters.filter { it.first == key }.map { it.second }.firstOrNull() ?: 0
    }

    fun reloadDiscover() {
        // The only caller in this class that passes true as the first argument, so it reloads even
        // when nothing forced a refresh.
        this.discoverViewModel.updateFilters(true, LocationUtils.isLocationEnabled(requireContext()), LocationUtils.hasLocationPermission(requireContext()), this.favoritesListener)
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
