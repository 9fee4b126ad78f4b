package com.app.tgtg.activities.main

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.activities.base.Margins
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.AppPreferences
import app.badges.ComponentInjectingActivity
import app.browse.BrowseFragment
import app.common.MapListMode
import app.discover.FilterPreferences
import app.fragment.BindingFragment
import app.main.BannerCountdownLoop
import app.main.ClickActionListener
import app.main.DialogDismissListener
import app.main.DelayedBannerRefresh
import app.main.MainNavigator
import app.main.PickupCountdownSetup
import app.main.ResumedLifecycleLauncher
import app.mepage.MePageFragment
import app.mystore.web.MyStoreWebFragment
import app.ui.banners.ActiveOrderBannerPresenter
import app.ui.banners.BannerDispatcher
import app.ui.banners.BannerType
import app.ui.banners.FavoriteForSaleBannerPresenter
import app.ui.banners.PickupSource
import app.ui.banners.VoucherBannerPopup
import app.ui.binding.MainActivityBinding
import app.ui.binding.MainViewBinding
import app.ui.sheet.AlertDialogHolder
import app.ui2.ActivityAction
import app.ui2.Destination
import app.ui2.PickupIntervalFormatter
import app.ui2.ServerHolder
import com.app.tgtg.R
import com.app.tgtg.activities.filter.FiltersViewModel
import com.app.tgtg.model.remote.order.OrderType
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import listeners.FavoritesForSaleListener
import com.app.tgtg.listeners.ShowMessageListener

/**
 * The main screen: the tab fragments above a bottom navigation, with the banner queue (active
 * orders, vouchers, favourites for sale, parcels) drawn over them. Each tab's fragment is added once
 * under its destination's name as tag, then shown and hidden as the tabs change.
 */
class MainActivity : ComponentInjectingActivity(17), FavoritesForSaleListener, ShowMessageListener {

    lateinit var serverHolder: ServerHolder

    val viewModel: MainActivityViewModel by viewModels()

    fun viewModel(): MainActivityViewModel = viewModel

    private val filtersViewModel: FiltersViewModel by viewModels()

    var binding: MainActivityBinding? = null

    val mainViewBinding: MainViewBinding?
        get() = binding?.mainView

    val navigator = MainNavigator(this)

    val notificationDispatcher = BannerDispatcher()

    /** The active-order banner drawn now, whose views InvitationClickAction fills in. */
    var bannerPresenter: ActiveOrderBannerPresenter? = null

    val userSession = UserSession()

    /** Set after a purchase: the next active-order banner shows its breadcrumb, then it is cleared. */
    var pickupSource: PickupSource? = null

    var showManufacturerBanner: Boolean = true

    /** Handed to the next Discover view created, then cleared. */
    var hasLoadedDiscover: Boolean = false

    lateinit var requestPermissionLauncher: ActivityResultLauncher<String>

    /** The system-bar insets under the names the tabs read them by. */
    val windowInsets: StateFlow<Margins>
        get() = insetsFlow
    val systemBarMargins: StateFlow<Margins>
        get() = insetsFlow

    private val businessMode = MutableStateFlow(false)

    /** Whether business mode is on; the profile tab follows it. */
    val stateFlow: StateFlow<Boolean> = businessMode.asStateFlow()

    /** The web views' mode (true in business mode), sent again on every change. */
    val webViewModeUpdates: StateFlow<Boolean> = businessMode.asStateFlow()

    private var currentTag: String? = null

    /** Set when a home-screen widget opened the app (the "FROM_WIDGET" extra); the tab that reads it clears it. */
    var openedFromWidget = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = MainActivityBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)

        requestPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { }

        businessMode.value = viewModel.isBusinessMode()
        binding.bottomNavigation.menu.findItem(R.id.item_my_store)?.isVisible = businessMode.value
        binding.bottomNavigation.setOnItemSelectedListener { item ->
            onTabSelected(item.itemId)
            true
        }

        openedFromWidget = intent.getBooleanExtra("FROM_WIDGET", false)
        val action = intent.getSerializableExtra("ACTION") as? ActivityAction ?: ActivityAction.NONE
        val destination = intent.getSerializableExtra("DESTINATION") as? Destination ?: Destination.DEFAULT
        if (action == ActivityAction.MNU_PURCHASE_COMPLETE) {
            pickupSource = PickupSource.Parcel
        }
        if (action == ActivityAction.FORCE_SHOW_DISCOVER) {
            forceDiscoverRefresh = true
        }
        if (action == ActivityAction.PURCHASE_COMPLETE || action == ActivityAction.MNU_PURCHASE_COMPLETE) {
            // After a purchase the active orders are synced again, so the new order's banner shows.
            lifecycleScope.launch { viewModel.orderRepository.refreshOrders() }
        }
        val start = when {
            action == ActivityAction.FORCE_SHOW_DISCOVER -> Destination.DISCOVER
            destination != Destination.DEFAULT -> destination
            businessMode.value -> Destination.MY_STORE
            else -> MainNavigator.startTab
        }
        // A link's filter is the one the lists use from now on; its map mode opens Browse on its map page over the
        // start tab, which stays the navigator's current tab (Browse has no destination of its own).
        intent.getParcelableExtra<FilterPreferences>("FILTER")?.let { filtersViewModel.filtersRepository.update(it) }
        openTab(start, intent.getStringExtra("TO_DELIVERY_FROM"))
        if (intent.getSerializableExtra("MAP_LIST_MODE") == MapListMode.MAP) {
            switchToTab(R.id.navMap)
            (supportFragmentManager.findFragmentByTag(BROWSE_TAG) as BrowseFragment).viewMode = 1
        }
        lifecycleScope.launch { ResumedLifecycleLauncher(this@MainActivity).run() }
        // Signed in: this device's push token goes to the backend when it is new.
        if (savedInstanceState == null) lifecycleScope.launch { app.main.PushTokenRegistrar(viewModel)() }
        if (savedInstanceState == null) showCompleteProfileDialog()
    }

    /**
     * The "complete your profile" dialog, while the user has demographic questions still to answer: its button
     * opens them, and closing it otherwise refuses them (the first commit's ClickActionListener kind 0 and
     * DialogDismissListener).
     */
    private fun showCompleteProfileDialog() {
        if (businessMode.value || viewModel.userRepository.getCachedUser().demographicScreens.isNullOrEmpty()) return
        val isRefused = Ref.BooleanRef().apply { element = true }
        val buttonClicked = Ref.BooleanRef()
        val dialog = AlertDialogHolder(this, R.style.AppBottomSheetDialogTheme)
        dialog.setContentView(R.layout.dialog_complete_profile)
        dialog.findViewById<android.view.View>(R.id.btnCompleteProfile)!!
            .setOnClickListener(ClickActionListener(isRefused, buttonClicked, dialog, this, 0))
        dialog.setOnDismissListener(DialogDismissListener(isRefused, this, buttonClicked))
        dialog.show()
    }

    /** Selects the tab of a menu item of the bottom navigation (its listener shows the tab). */
    fun switchToTab(menuId: Int) {
        val id = if (menuId == R.id.action_map) R.id.navMap else menuId
        binding?.bottomNavigation?.selectedItemId = id
    }

    /** Shows the tab of a destination; source tells the tab where the user came from. */
    fun openTab(destination: Destination, source: String?) {
        if (source != null) viewModel.lastFilterTag = source
        val menuId = menuIdOf(destination)
        val navigation = binding?.bottomNavigation
        if (navigation != null && navigation.selectedItemId != menuId) {
            navigation.selectedItemId = menuId
        } else {
            showDestination(destination, source)
        }
    }

    /**
     * Shows the fragment of a destination, creating it the first time under the destination's
     * name as tag, and makes it the navigator's current tab.
     */
    fun showDestination(destination: Destination, source: Any?): BindingFragment {
        val tab = if (destination == Destination.DEFAULT) Destination.DISCOVER else destination
        MainNavigator.startTab = tab
        val fragment = showFragment(tab.name) { fragmentOf(tab) }
        return fragment as BindingFragment
    }

    /** Shows a given fragment as the tab of a menu item. */
    fun addFragment(fragment: Fragment, menuItemId: Int) {
        val tag = destinationOf(menuItemId)?.name ?: BROWSE_TAG
        val existing = supportFragmentManager.findFragmentByTag(tag)
        if (existing != null) {
            supportFragmentManager.beginTransaction().remove(existing).commitNow()
        }
        binding?.bottomNavigation?.menu?.findItem(menuItemId)?.isVisible = true
        binding?.bottomNavigation?.menu?.findItem(menuItemId)?.isChecked = true
        showFragment(tag) { fragment }
    }

    fun onBusinessModeChanged(isBusinessMode: Boolean) {
        businessMode.value = isBusinessMode
        binding?.bottomNavigation?.menu?.findItem(R.id.item_my_store)?.isVisible = isBusinessMode
        switchToTab(if (isBusinessMode) R.id.item_my_store else R.id.item_discover)
    }

    override fun onFavoritesForSaleChanged(hasFavoritesForSale: Boolean) {
        if (hasFavoritesForSale) {
            notificationDispatcher.dispatch(FavoriteForSaleBannerPresenter())
        } else {
            notificationDispatcher.remove(BannerType.FavoriteForSale, binding)
        }
        updateBanners()
    }

    /** Draws the banner of highest priority. */
    fun updateBanners() {
        binding?.let { notificationDispatcher.show(it) }
        (notificationDispatcher.current as? ActiveOrderBannerPresenter)?.let { showActiveOrderBanner(it) }
    }

    private var bannerCountdown: Job? = null

    /**
     * Shows the active orders in the alert banner: a tap opens the order (or the order list for
     * several). Flash-sales orders count down the time left to collect them; another order counts
     * down to its pickup from 30 minutes before the start, and the banner is drawn again then.
     */
    private fun showActiveOrderBanner(presenter: ActiveOrderBannerPresenter) {
        val mainView = mainViewBinding ?: return
        val orders = presenter.receiptsReadyForPickup
        if (orders.isEmpty()) return
        val order = orders[0]
        bannerPresenter = presenter
        bannerCountdown?.cancel()
        mainView.alertBanner.visibility = android.view.View.VISIBLE
        // The banner's tap: it goes, then one order opens (by invitation when it has one), several the list.
        @Suppress("UNCHECKED_CAST")
        presenter.showBanner(mainView, BANNER_POPUP_DURATION,
            app.animation2.DispatchingLambda(25, this, orders, order) as (android.view.View) -> Unit, null)
        val start = order.pickupInterval?.intervalStart ?: return
        val end = order.pickupInterval?.intervalEnd ?: return
        bannerCountdown = lifecycleScope.launch {
            when {
                order.isSeltaRia -> PickupCountdownSetup(presenter, this@MainActivity, order)(this)
                orders.size == 1 && order.orderType != OrderType.MANUFACTURER -> {
                    val startMillis = PickupIntervalFormatter.toMillis(start)
                    val secondsToStart = TimeUnit.MILLISECONDS.toSeconds(startMillis - PickupIntervalFormatter.now())
                    if (secondsToStart > TimeUnit.MINUTES.toSeconds(30L)) {
                        DelayedBannerRefresh(startMillis - TimeUnit.MINUTES.toMillis(30L), 1000L, this@MainActivity)()
                    } else {
                        BannerCountdownLoop(
                            secondsToStart, startMillis, PickupIntervalFormatter.toMillis(end), this@MainActivity, order
                        )()
                    }
                }
            }
        }
    }

    fun refreshBanner() = updateBanners()

    /** Shows the vouchers' banner and popup. */
    fun showOrders(vouchers: List<Any>) {
        if (vouchers.isEmpty()) return
        notificationDispatcher.dispatch(VoucherBannerPopup(vouchers))
        updateBanners()
    }

    fun dismissOrderBanner() {
        bannerCountdown?.cancel()
        notificationDispatcher.remove(BannerType.ActiveOrderBannerAndPopup, binding)
        updateBanners()
    }

    fun dismissOrderPopup() {
        mainViewBinding?.popupBox?.popupLayout?.visibility = android.view.View.GONE
    }

    /** The web views' mode for the current business mode; forceLight ignores it. */
    fun getWebViewMode(forceLight: Boolean): Boolean = !forceLight && businessMode.value

    fun setSystemBarColors(owner: LifecycleOwner, @ColorRes colorRes: Int) {
        window.statusBarColor = ContextCompat.getColor(this, colorRes)
    }

    /** Height of the bottom navigation, plus the system navigation bar's inset when withInsets. */
    fun getBottomBarHeight(withInsets: Boolean): Int {
        val navigationHeight = binding?.bottomNavigation?.height ?: 0
        return navigationHeight + if (withInsets) insetsFlow.value.bottom else 0
    }

    fun bottomBarHeight(withInsets: Boolean): Int = getBottomBarHeight(withInsets)

    fun getBottomNavigationHeight(withInsets: Boolean): Int = getBottomBarHeight(withInsets)

    fun getNavHeight(withInsets: Boolean): Int = getBottomBarHeight(withInsets)

    /** How far the tabs' content must stay above the bottom: the bottom bar, with insets when asked. */
    fun getBottomOffset(withInsets: Boolean): Int = getBottomBarHeight(withInsets)

    /** Height of the theme's action bar, plus the status bar's inset when withInsets. */
    fun getActionBarHeight(withInsets: Boolean): Int {
        val value = TypedValue()
        val height = if (theme.resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            TypedValue.complexToDimensionPixelSize(value.data, resources.displayMetrics)
        } else {
            0
        }
        return height + if (withInsets) insetsFlow.value.top else 0
    }

    private fun onTabSelected(menuId: Int) {
        if (menuId == R.id.navMap) {
            showFragment(BROWSE_TAG) { BrowseFragment() }
            return
        }
        val destination = destinationOf(menuId) ?: return
        showDestination(destination, null)
    }

    private fun showFragment(tag: String, create: () -> Fragment): Fragment {
        val manager = supportFragmentManager
        val transaction = manager.beginTransaction()
        manager.fragments.filter { it.tag != tag && !it.isHidden }.forEach { transaction.hide(it) }
        var fragment = manager.findFragmentByTag(tag)
        if (fragment == null) {
            fragment = create()
            transaction.add(R.id.fragmentContainer, fragment, tag)
        } else {
            transaction.show(fragment)
        }
        transaction.commitNow()
        currentTag = tag
        return fragment
    }

    /**
     * The tab of a destination.
     */
    private fun fragmentOf(destination: Destination): Fragment = when (destination) {
        Destination.DISCOVER -> app.discover.DiscoverFragment()
        Destination.FAVORITES -> favorites.FavoritesFragment()
        Destination.PROFILE -> app.profile.ProfileFragment()
        Destination.MY_STORE -> MyStoreWebFragment()
        Destination.MANUFACTURER -> app.itemdetails.PromotionFragment()
        else -> MePageFragment()
    }

    private fun menuIdOf(destination: Destination): Int = when (destination) {
        Destination.DISCOVER, Destination.DEFAULT -> R.id.item_discover
        Destination.MY_STORE -> R.id.item_my_store
        Destination.MANUFACTURER -> R.id.item_manufacturer
        Destination.FAVORITES -> R.id.item_favorites
        else -> R.id.item_more
    }

    private fun destinationOf(menuId: Int): Destination? = when (menuId) {
        R.id.item_discover -> Destination.DISCOVER
        R.id.item_favorites -> Destination.FAVORITES
        R.id.item_manufacturer -> Destination.MANUFACTURER
        R.id.item_my_store -> Destination.MY_STORE
        R.id.item_more ->
            if (viewModel.isProfilePageExperimentOn()) Destination.PROFILE else Destination.MORE
        else -> null
    }

    /** Whether someone is signed in: the back press of a tab leads them to My Store or Discover. */
    inner class UserSession {
        fun isLoggedIn(): Boolean = authTokens.hasValidTokens()
    }

    companion object {
        private const val BROWSE_TAG = "BROWSE"

        /** How long (ms) the active-order banner waits before its popup shows or it fades. */
        private const val BANNER_POPUP_DURATION = 3000

        /** Set to make the Discover tab reload when it is next created; Discover clears it. */
        @JvmStatic
        var forceDiscoverRefresh: Boolean = false

        /** Set by the map when the user moved it to another location. */
        @JvmStatic
        var mapLocationChanged: Boolean = false

        /**
         * Text for a pickup time seconds away, ending at time (ISO date-time): under a minute,
         * oneMinuteRes; under an hour, inRes with the minutes; otherwise the clock time with
         * todayRes, tomorrowRes or dateRes (the last with the date; -1 falls back to tomorrowRes).
         */
        @JvmStatic
        fun formatTimeText(
            context: Context,
            seconds: Long,
            time: String,
            @StringRes todayRes: Int,
            @StringRes tomorrowRes: Int,
            @StringRes dateRes: Int,
            @StringRes inRes: Int,
            @StringRes oneMinuteRes: Int,
        ): String {
            val minutes = seconds / 60
            if (minutes < 1) return context.getString(oneMinuteRes)
            if (minutes < 60) return context.getString(inRes, minutes.toString())
            val clock = PickupIntervalFormatter.formatTime(context, PickupIntervalFormatter.parseIsoDate(time))
            return when {
                PickupIntervalFormatter.isToday(time) -> context.getString(todayRes, clock)
                PickupIntervalFormatter.isTomorrow(time) || dateRes == -1 ->
                    context.getString(tomorrowRes, clock)
                else -> context.getString(
                    dateRes, clock, PickupIntervalFormatter.formatDateShort(context, time)
                )
            }
        }
    }
}
