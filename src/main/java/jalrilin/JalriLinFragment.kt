/*
 * Shows Browse's items on a map and in a horizontal card list below it, and keeps the cards, the
 * markers and the loaded area in step. Once the map view reports it is ready, the fragment wires
 * the cluster manager and camera listeners, resolves a centre from the location repository and
 * moves the camera there. A fetch asks the BrowseViewModel for the items within a radius of that
 * centre, and the answer comes back through its mapItems LiveData to itemsObserver, which caches
 * the items and redraws cards and markers. A gesture that moves the map saves its bounds, radius
 * and position to AppPreferences and fetches again. The fragment's coroutines run on the main
 * thread under one Job that onDestroy cancels, and the map view gets its lifecycle calls forwarded
 * from the fragment.
 */
package jalrilin

import android.graphics.Point
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import app.ui2.AnimatorCallbacks
import app.base.BaseFragment
import app.browse.map.ClusterScrollListener
import app.browse.list.SubItemActionListener
import app.browse.map.JalriLinAction
import app.browse.map.JalriLinCallback
import app.browse.map.LocationSyncCoroutine
import map.cluster.ClusterHolder
import com.app.tgtg.map.cluster.ClusterManagerAdapter
import com.app.tgtg.R
import com.app.tgtg.activities.filter.FiltersViewModel
import com.app.tgtg.activities.seltaria.item.SeltaRiaItemActivity
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.main.fragments.browse.map.JalriLinOverlay
import com.app.tgtg.activities.main.fragments.browse.viewmodel.BrowseViewModel
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity
import com.app.tgtg.databinding.BrowseMapBinding
import com.app.tgtg.model.remote.item.LatLngInfo
import com.app.tgtg.model.remote.item.response.BasicItem
import com.app.tgtg.model.remote.item.response.ItemType
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.MapView as MapContainerView
import util.ViewUtils.dpToPx
import util.ViewUtils.getDefaultRadius
import app.AppPreferences
import app.ui.decoration.SpacingItemDecoration
import di.Injector
import app.checkout.overview.LoadingPopup as LoadingDialog
import app.error.DiscoverError
import app.error.GenericErrorEvent
import app.error.NetworkError as NetworkErrorType
import app.error.NoInternetError
import app.error.NoLocationResults
import app.error.NoResults
import geo.CameraUpdate
import geo.MapBounds
import app.browse.adapters.ItemListAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger2 as Logger
import com.app.tgtg.map.GeoPoint
import com.app.tgtg.map.MapAdapter
import com.app.tgtg.map.google.GoogleMapAdapter
import mapadapter.MapViewAdapter
import mapfactory.MapViewFactory
import com.app.tgtg.map.renderer.MapController
import app.navigation.Navigator
import app.storeview.StorePreviewBottomSheet
import tracking.AnalyticsParam
import tracking.TrackingEvent
import util.Event
import util.EventObserver
import util.animateCamera
import util.isImperialUnits
import util.isNotNullOrEmpty
import util.milesToKm
import util.setSafeClickListener
import util.toLatLng
import util.toLatLngInfo
import kotlin.coroutines.CoroutineContext

class JalriLinFragment : BaseFragment(3), CoroutineScope, SubItemActionListener {

    /**
     * Scoped to the activity, so the other Browse pages share the same items and flags.
     */
    val browseViewModel: BrowseViewModel by activityViewModels()
    val filtersViewModel: FiltersViewModel by activityViewModels()

    /**
     * Id of the radius circle on the map, kept so the next draw removes it first; drawRadiusCircle
     * and moveCameraTo both remove it before adding, so they leave one circle at a time.
     */
    private var circleId: String? = null
    private var isMapReady = false
    private var isMapControlsVisible = false
    /**
     * True while the error view is shown: showError sets it and animateToLocationLayout clears it;
     * outside callers read it through errorShown.
     */
    private var isErrorShown = false
    private var lastState: DiscoverError? = null
    /**
     * Height in px of the card last seen fully in view when the list stopped scrolling; 0 until
     * that first happens. setListWrapHeight builds the fixed list height from it.
     */
    private var listBaseHeight = 0
    /**
     * Translucent white layer over the whole screen, shown while the map is loading; null if the
     * fragment had no activity when its view was made.
     */
    private var overlayLayout: FrameLayout? = null
    var viewBinding: BrowseMapBinding? = null
    /**
     * Valid only while a view exists; reading it while viewBinding is null throws.
     */
    val binding: BrowseMapBinding
        get() = viewBinding!!
    var isFetching = false
    /**
     * Visible area last saved by updateMapBounds; moveCameraTo fits the camera to it when asked to
     * animate.
     */
    var currentBounds: MapBounds? = null
    private val job = Job()
    /**
     * Null until clusterRenderer is assigned, so onDestroy can release the controller without
     * reading an unassigned lateinit.
     */
    private val mapController: MapController?
        get() = if (::clusterRenderer.isInitialized) clusterRenderer else null
    lateinit var clusterRenderer: MapController
    lateinit var clusterManagerAdapter: ClusterManagerAdapter
    private lateinit var mapViewAdapter: MapViewAdapter
    lateinit var mapAdapter: MapAdapter
    lateinit var mapView: MapContainerView
    private val mapViewFactory = MapViewFactory()
    lateinit var adapter: ItemListAdapter
    var overlay: JalriLinOverlay? = null
    /**
     * The dialog needs a context, so it is built on first use; loadingDialog delegates to this
     * lazy.
     */
    val lazyBinder = lazy { LoadingDialog(requireContext()) }
    private val loadingDialog by lazyBinder
    /**
     * Items last received for the map; the cards and markers are built from this cache, and each
     * fetch clears it first.
     */
    val pendingItems = arrayListOf<BasicItem>()
    private var geoCenter: GeoPoint? = null
    private var density = 1f
    private var currentRadiusKm: Double? = null
    private val visibleItemCount = 1
    /**
     * 80 dp converted to pixels when the fragment is constructed.
     */
    val markerOffset = dpToPx(80).toFloat()

    /**
     * Replaces the cached items, then shows them with the first card fading in, and brings in
     * Browse's List | Map switch ([JalriLinCallback] 7). The cache is what onResume shows again
     * when no reload is needed.
     */
    val itemsObserver = Observer<List<BasicItem>> { items ->
        pendingItems.clear()
        pendingItems.addAll(items)
        showItems(pendingItems, true)
        showMarkers()
        JalriLinCallback(this, 7).invoke(items)
    }

    val errorObserver = EventObserver<DiscoverError> { error -> showError(error) }

    /**
     * The overlay covers the screen while the view model reports map loading; startFetch raises
     * that flag before each request.
     */
    val loadingObserver = Observer<Boolean> { loading ->
        overlayLayout?.visibility = if (loading) View.VISIBLE else View.GONE
    }

    /**
     * true gives the list WRAP_CONTENT height, false a fixed height from the last settled card.
     */
    val listHeightObserver = Observer<Boolean> { wrap -> setListWrapHeight(wrap) }

    /**
     * Every launch in this fragment runs on the main thread and ends when onDestroy cancels job;
     * the item request itself runs in the view model's scope instead.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    /* ───── private helpers ------------------------------------------------- */

    /** Puts the shown items on the map as markers, grouped by the cluster manager; nothing before the map is ready. */
    private fun showMarkers() {
        // Returns quietly until the map-ready callback has assigned the adapter, since this is
        // also called from fetches that can run before the map is ready.
        if (!::clusterManagerAdapter.isInitialized) return
        // Clearing first makes a shorter list remove markers instead of leaving old ones;
        // cluster() then regroups and redraws what was added.
        clusterManagerAdapter.clearItems()
        clusterManagerAdapter.addItems(pendingItems)
        clusterManagerAdapter.clusterManager.cluster()
    }

    /**
     * Joins the ready map to the items through the map-ready callback ([JalriLinCallback] 3: the
     * cluster manager, its [MapController], the click listeners and the map's settings). A cluster
     * of one store's items (no zoom parts them) acts as a tap on its first item; a map the user
     * moved or zoomed loads the items of the area it shows, within the overlay's radius.
     */
    private fun joinMap(map: GoogleMapAdapter) {
        JalriLinCallback(this, 3).invoke(map)
        // The listeners must return a Boolean; the cluster listener passes on what the chosen
        // callback returns, true meaning the click is consumed.
        val clusterClick = JalriLinCallback(this, 1)
        val itemClick = JalriLinCallback(this, 2)
        clusterManagerAdapter.clusterManager.setOnClusterClickListener { cluster ->
            val items = cluster.items.map { it.item }
            // distinctBy on storeId counts stores: three items from store A give 1, so the first
            // item is opened as a tap; items from stores A and B give 2, and the cluster handler
            // runs.
            if (items.distinctBy { it.store.storeId }.size == 1) itemClick(items[0]) as Boolean
            else clusterClick(ClusterHolder(cluster)) as Boolean
        }
        val cameraIdle = JalriLinAction(this, 3)
        val cameraMoved = JalriLinAction(this, 4)
        // Shared by the two listeners below: whether the camera motion that just started came from
        // a user gesture.
        var movedByUser = false
        map.map.setOnCameraMoveStartedListener { reason ->
            movedByUser = reason == GoogleMap.REASON_GESTURE
            cameraMoved()
        }
        map.map.setOnCameraIdleListener {
            cameraIdle()
            if (movedByUser) {
                // Reset before fetching, so a later idle with no new gesture does nothing.
                movedByUser = false
                // The overlay's radius is refreshed first because updateMapBounds copies it into
                // the preferences and currentRadiusKm, which startFetch then uses.
                overlay?.updateRadius()
                updateMapBounds()
                // The centre is resolved again from the location repository, after updateMapBounds
                // saved the camera position to it, and only then is the fetch started.
                launch {
                    geoCenter = getGeoCenterFromPreferencesOrUser()
                    startFetch()
                }
            }
        }
    }

    /**
     * Returns (0, 0) when the fragment is not attached, or when the repository lookup throws or
     * gives anything but a LatLngInfo, since that failed cast throws inside the try. Callers treat
     * (0, 0) as no location: startFetch then raises noLocationEvent instead of requesting.
     */
    private suspend fun getGeoCenterFromPreferencesOrUser(): GeoPoint {
        if (!isAdded) {
            val info = LatLngInfo(0.0, 0.0)
            return GeoPoint(info.latitude, info.longitude)
        }
        return try {
            val loc = Injector.locationRepository().getLocation() as LatLngInfo
            GeoPoint(loc.latitude, loc.longitude)
        } catch (e: Throwable) {
            val info = LatLngInfo(0.0, 0.0)
            GeoPoint(info.latitude, info.longitude)
        }
    }

    /**
     * Builds an android Location with the provider name StartLoc from geoCenter, using 0.0 for a
     * null centre. It runs once, when userLocation is initialised during construction, before any
     * centre is known, so userLocation starts at (0, 0) until the map-ready callback writes the
     * resolved centre into it.
     */
    private fun createStartLocation(): Location {
        val startLocation = Location("StartLoc")
        startLocation.latitude = geoCenter?.latitude ?: 0.0
        startLocation.longitude = geoCenter?.longitude ?: 0.0
        return startLocation
    }

    /**
     * Starts a load of map items around geoCenter. Nothing is returned: the results come back
     * through browseViewModel.mapItems to itemsObserver.
     */
    private fun startFetch() {
        isFetching = true

        // Guarantees a radius for the !! below.
        if (currentRadiusKm == null) {
            currentRadiusKm = getDefaultRadius()
        }
        // Reset state; the markers only once the map is ready: its callback puts the items on it.
        pendingItems.clear()
        // Emptying the cache, the markers and the cards before the request keeps the previous
        // area's items off screen while loading.
        showMarkers()
        showItems(pendingItems, false)

        val viewModel = browseViewModel
        val center = geoCenter
        val location = LatLngInfo(center?.latitude ?: 0.0, center?.longitude ?: 0.0)
        val radius = currentRadiusKm!!
        viewModel.mapItemsLimit = 400
        Logger.debug("fetchMapItems 1")
        // Exactly (0, 0) counts as no location, e.g. when getGeoCenterFromPreferencesOrUser fell
        // back: the view model is told so and nothing is requested.
        if (location.latitude == 0.0 && location.longitude == 0.0) {
            viewModel.noLocationEvent.value = Event(true)
        } else {
            // The loading flag goes up first, so loadingObserver shows the overlay before the
            // request starts.
            viewModel.isMapLoading.value = true
            viewModel.noLocationEvent.value = Event(false)
            // Launched in the view model's scope, so cancelling this fragment's job does not stop
            // the request.
            viewModel.viewModelScope.launch {
                viewModel.requestMapItems(location, radius)
            }
        }
    }

    /**
     * Records the area the camera now shows. It saves the camera position to the location
     * repository, derives the visible bounds from the map view's corners, stores position, bounds
     * and radius in AppPreferences, marks the map as moved by the user and clears the list's
     * loading flag. It needs mapAdapter assigned and mapView laid out.
     */
    fun updateMapBounds() {
        Injector.locationRepository().saveCameraPosition(mapAdapter.getCameraPosition())

        val width = mapView.width
        val height = mapView.height

        val adapter = mapAdapter as GoogleMapAdapter
        // Screen (0, 0) is the top-left corner and (width, height) the bottom-right, so these are
        // really the north-west and south-east corners. LatLngBounds.Builder turns both into the
        // true south-west and north-east: top-left (10.2, 20.1) and bottom-right (10.0, 20.3) give
        // south-west (10.0, 20.1) and north-east (10.2, 20.3).
        val southwestGoogle = adapter.fromScreenLocation(Point(0, 0))
        val northeastGoogle = adapter.fromScreenLocation(Point(width, height))

        val southwest = LatLng(southwestGoogle.latitude, southwestGoogle.longitude)
        val northeast = LatLng(northeastGoogle.latitude, northeastGoogle.longitude)
        val bounds = LatLngBounds.Builder().apply {
            include(southwest)
            include(northeast)
        }.build()

        val southwestInfo = bounds.southwest.toLatLngInfo()
        val northeastInfo = bounds.northeast.toLatLngInfo()
        currentBounds = MapBounds(southwestInfo, northeastInfo)

        // The camera's target becomes the selected location, and the selection type is set to the
        // string that moveCameraTo compares against.
        val position = (mapAdapter as GoogleMapAdapter).getCameraLocation()
        AppPreferences.setSelectedLocation(position.latitude, position.longitude)
        AppPreferences.setLocationSelectionType("Selected location")
        overlay?.let { AppPreferences.setSelectedRadius(it.currentRadius) }

        currentBounds?.let { bounds ->
            AppPreferences.setJalriLinBounds(bounds)
        }

        // Null when there is no overlay; startFetch and moveCameraTo then fall back to the default
        // radius.
        currentRadiusKm = overlay?.currentRadius
        browseViewModel.hasUserMovedMap = true
        MainActivity.mapLocationChanged = true

        setMapControlsVisible(true)
        browseViewModel.isListLoading.value = false
    }

    /**
     * Replaces the cards with a copy of items, so a later clear of pendingItems does not change
     * the list the adapter holds, and scrolls back to the first card. With withScroll the first
     * card fades in from transparent over 250 ms after the next layout pass.
     */
    fun showItems(items: ArrayList<BasicItem>, withScroll: Boolean) {
        resetListState()
        adapter.submitItems(ArrayList(items))
        binding.itemList.scrollToPosition(0)

        if (withScroll) {
            binding.itemList.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself on the first layout, so the fade runs once per
                    // call; with no items there is no child and nothing fades.
                    binding.itemList.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    binding.itemList.getChildAt(0)?.let { firstItem ->
                        firstItem.alpha = 0f
                        firstItem.animate().alpha(1f).setDuration(250L).start()
                    }
                }
            })
        }
    }

    /**
     * Redraws the radius circle around center and animates the camera to the zoom that fits it. It
     * does nothing when the fragment is detached, when center is null or when either coordinate is
     * exactly 0.
     */
    fun drawRadiusCircle(center: GeoPoint?) {
        // Guard rails
        if (!isAdded) return
        if (center == null) return
        if (center.latitude == 0.0 || center.longitude == 0.0) return

        // Ensure we have a radius to draw
        if (currentRadiusKm == null) {
            currentRadiusKm = getDefaultRadius()
        }

        // Remove old circle if present
        circleId?.let { mapAdapter.removeCircle(it) }

        // Draw new circle
        val radiusM = currentRadiusKm!! * 1000.0
        val fill = ContextCompat.getColor(requireContext(), android.R.color.transparent)
        // The radius is given in metres: 30 km becomes 30000.0. The returned id is kept for the
        // next removal and for getCircleZoom below.
        circleId = mapAdapter.addCircle(center, radiusM, fill)

        val geoCenter = GeoPoint(center.latitude, center.longitude)
        mapAdapter.animateTo(
            geoCenter,
            mapAdapter.getCircleZoom(circleId!!),
            {},
            {}
        )
    }

    /**
     * Records the requested state after a 300 ms delay on the main thread; asking for the state
     * already recorded changes nothing. The delay is cancelled with the fragment's job.
     */
    fun setMapControlsVisible(visible: Boolean) {
        launch {
            delay(300)
            if (isMapControlsVisible == visible) return@launch
            isMapControlsVisible = visible
        }
    }

    /**
     * Swaps the error view for the location layout. The error fades out over 250 ms and is hidden
     * at the end, and the location layout fades in over 250 ms after a 250 ms delay, so the two
     * fades run one after the other.
     */
    fun animateToLocationLayout() {

        /* ── fade OUT the error view ----------------------------------------- */
        val fadeOut = binding.errorView
            .animate()
            .alpha(0f)
            .setDuration(250L)
        val fadeOutCallbacks = AnimatorCallbacks()
        fadeOutCallbacks.onEnd = {
            binding.errorView.visibility = View.GONE
        }
        fadeOut.setListener(fadeOutCallbacks)

        // Reset error state when the location is shown again
        isErrorShown = false

        /* ── fade IN the location layout ------------------------------------- */
        val fadeIn = binding.locationLayout
            .animate()
            .alpha(1f)
            .setDuration(250L)
        val fadeInCallbacks = AnimatorCallbacks()
        // It stays hidden through the start delay and becomes visible only when its fade begins.
        fadeInCallbacks.onStart = {
            binding.locationLayout.visibility = View.VISIBLE
        }
        fadeIn.setListener(fadeInCallbacks).setStartDelay(250L)
    }

    /**
     * Sets the card list's height to WRAP_CONTENT, or to the last settled card's height plus
     * spacing_8 in px. A 300 px card and a 16 px spacing give 316 px; before any scroll has
     * settled, listBaseHeight is 0 and the height is the spacing alone.
     */
    fun setListWrapHeight(wrap: Boolean) {
        val list: View = binding.itemList

        val params = list.layoutParams
        if (wrap) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            params.height = listBaseHeight + resources.getDimension(R.dimen.spacing_8).toInt()
        }
        list.layoutParams = params
    }

    /* ───── the names the map's helpers (app.browse.map) call --------------- */

    /** The centre the map's items are loaded around (null until it is resolved). */
    var startLocation: GeoPoint?
        get() = geoCenter
        set(value) { geoCenter = value }

    /** The radius, in km, of the items loaded around [startLocation]. */
    var radius: Double?
        get() = currentRadiusKm
        set(value) { currentRadiusKm = value }

    /**
     * Read-only view of isErrorShown for the map helpers.
     */
    val errorShown: Boolean get() = isErrorShown

    /** The start location as a device location, which the location coroutines keep in step. */
    val userLocation: Location = createStartLocation()

    /** Where the location button brings the camera before the user's location: the device's position, once known. */
    var cameraTarget: GeoPoint? = null

    /** Brings the camera to [point] at the zoom it has; (0, 0) is no location, and the camera stays. */
    fun centerOn(point: GeoPoint) {
        if (point.latitude == 0.0 && point.longitude == 0.0) return
        (mapAdapter as GoogleMapAdapter).moveCamera(point, null, null)
    }

    /** Set once a marker or card is chosen and the list shows it. */
    var isReady = false
    var isLoading = false
    var zoom = 0f

    /** The map page of Browse's pager; the progress shows only there. */
    val mode = 1

    /**
     * These three hand out itemsObserver, loadingObserver and listHeightObserver under other
     * names.
     */
    val mapMovedListener get() = itemsObserver
    val mapLoadedListener get() = loadingObserver
    val cameraIdleListener get() = listHeightObserver
    /** A failed load's error, shown once through the map's error callback ([JalriLinCallback] 0). */
    val lazyAction = Observer<app.util.ValueHolder> { holder ->
        if (!holder.hasBeenHandled) {
            // Marked before dispatch, so a holder delivered again to a new observer is not shown
            // twice; content that is not a Throwable is marked handled and dropped.
            holder.hasBeenHandled = true
            (holder.content as? Throwable)?.let { JalriLinCallback(this, 0).invoke(it) }
        }
    }

    /**
     * Member forms of the private helpers for callers outside this class; applyStartLocation and
     * centerMap both run moveCameraTo.
     */
    suspend fun resolveStartLocation(): GeoPoint = getGeoCenterFromPreferencesOrUser()

    fun fetchMapItems() = startFetch()

    fun applyStartLocation(point: GeoPoint?, animate: Boolean) = moveCameraTo(point, animate)

    fun centerMap(point: GeoPoint?, animate: Boolean) = moveCameraTo(point, animate)

    /** Resolves the start location and moves the map to it. */
    suspend fun loadStartLocation() = LocationSyncCoroutine(this).sync()

    /**
     * JvmStatic gives Java callers static methods that forward to the fragment's own.
     */
    companion object {
        @JvmStatic
        suspend fun resolveStartLocation(fragment: JalriLinFragment): GeoPoint = fragment.resolveStartLocation()

        @JvmStatic
        fun updateMapBounds(fragment: JalriLinFragment) = fragment.updateMapBounds()
    }

    /**
     * Moves the camera for point p and draws its radius circle. With no usable point (null, or
     * either coordinate exactly 0) it fits the user's stored bounds to the display. With the
     * default radius it leaves the circle and the camera to drawRadiusCircle. Otherwise it redraws
     * the circle itself, then animates either to currentBounds (animate) or to the bounds saved in
     * AppPreferences, falling back to the circle's zoom around p.
     */
    fun moveCameraTo(p: GeoPoint?, animate: Boolean) {
        if (!isAdded) return
        // The sizes come from the display metrics, not from the map view.
        val mapW = resources.displayMetrics.widthPixels
        val mapH = resources.displayMetrics.heightPixels

        if (p == null || p.latitude == 0.0 || p.longitude == 0.0) {
            // Fallback: fit the bounds stored for the user
            val bounds = browseViewModel.userRepository.getUser().parseUserBounds()
            mapAdapter.moveToBounds(bounds, mapW, mapH)
            return
        }
        val lat = p.latitude
        val lng = p.longitude

        // Ensure current radius is valid (fallback to default)
        if (currentRadiusKm == null) {
            currentRadiusKm = getDefaultRadius()
        }
        val radiusM = currentRadiusKm!! * 1000.0
        val radiusKm = currentRadiusKm

        // Imperial users' default is 20 miles converted by milesToKm, everyone else's 30 km. The
        // radius must equal it exactly: a metric radius of 30.0 goes to drawRadiusCircle, while
        // 25.0 carries on below.
        val defaultRadius = if (isImperialUnits()) milesToKm(20.0) else 30.0

        // With the default radius, just redraw the circle around the point
        if (radiusKm != null && radiusKm == defaultRadius) {
            // drawRadiusCircle also animates the camera to the circle's zoom, so the camera steps
            // below are skipped.
            drawRadiusCircle(GeoPoint(lat, lng))
            return
        }

        // Remove previous circle
        circleId?.let { mapAdapter.removeCircle(it) }

        // Draw new circle
        val fillColor = ContextCompat.getColor(requireContext(), android.R.color.transparent)
        circleId = mapAdapter.addCircle(p, radiusM, fillColor)

        if (animate) {
            // Fit camera to current bounds
            val bounds = currentBounds ?: return
            val update = CameraUpdate(
                bounds = bounds,
                width = mapW,
                height = mapH
            )
            mapAdapter.animateCamera(update)
        } else {

            // The saved bounds are read back as the raw long bits of doubles; a missing key yields
            // the bits of 0.0, so each coordinate defaults to 0.0.
            val br = AppPreferences.getPreferences()
            val northeastLat = br.getLong(AppPreferences.getKeyPrefix() + "_jalriLinNorthEastLat", 0.0.toRawBits()).let { Double.fromBits(it) }
            val northeastLon = br.getLong(AppPreferences.getKeyPrefix() + "_jalriLinNorthEastLng", 0.0.toRawBits()).let { Double.fromBits(it) }
            val southwestLat = br.getLong(AppPreferences.getKeyPrefix() + "_jalriLinSouthWestLat", 0.0.toRawBits()).let { Double.fromBits(it) }
            val southwestLon = br.getLong(AppPreferences.getKeyPrefix() + "_jalriLinSouthWestLng", 0.0.toRawBits()).let { Double.fromBits(it) }

            val northeast = LatLngInfo(northeastLat, northeastLon)
            val southwest = LatLngInfo(southwestLat, southwestLon)

            val b = LatLngBounds.Builder().apply {
                include(southwest.toLatLng())
                include(northeast.toLatLng())
            }.build()

            // With no saved keys both corners are (0, 0), so the bounds contain (0, 0) and the
            // camera animates to p at the circle's zoom instead. The same fallback applies to any
            // saved area that spans (0, 0), and whenever the selection type is not Selected
            // location.
            val mapBounds = MapBounds(
                b.southwest.toLatLngInfo(),
                b.northeast.toLatLngInfo()
            )

            // Stored bounds are used only for a location the user picked
            if (!mapBounds.contains(GeoPoint(0.0, 0.0)) &&
                AppPreferences.getLocationSelectionType().equals("Selected location", ignoreCase = true)
            ) {
                val update = CameraUpdate(
                    bounds = mapBounds,
                    width = mapW,
                    height = mapH
                )
                mapAdapter.animateCamera(update)
            } else {
                val info = LatLngInfo(lat, lng)
                // Animate
                mapAdapter.animateCamera(
                    CameraUpdate(center = info),
                    mapAdapter.getCircleZoom(circleId!!)
                )
            }
        }
    }

    /**
     * Makes the card list fully opaque and visible and clears the view model's list-loading flag;
     * showItems and onResume call it before submitting items.
     */
    fun resetListState() {
        binding.itemList.alpha = 1f
        binding.itemList.visibility = View.VISIBLE
        browseViewModel.isListLoading.value = false
    }

    /**
     * Fills the error view's texts and button for the kind of r, fades the view in over 250 ms,
     * hides the location layout at once and records r. The retry buttons restart the fetch with
     * the current centre and radius.
     */
    fun showError(r: DiscoverError?) {
        when (r) {
            is GenericErrorEvent -> {
                binding.errorTitle.setText(R.string.generic_err_undefined_error)
                binding.errorMessage.visibility = View.GONE
                binding.errorActionBtn.visibility = View.VISIBLE
                binding.errorActionBtn.setText(R.string.browse_list_no_internet_action_text)
                binding.errorActionBtn.setSafeClickListener {
                    startFetch()
                }
            }

            is NetworkErrorType -> {
                binding.errorTitle.setText(R.string.browse_list_no_internet_title)
                binding.errorMessage.setText(R.string.browse_list_no_internet_message)
                binding.errorMessage.visibility = View.VISIBLE
                binding.errorActionBtn.visibility = View.VISIBLE
                binding.errorActionBtn.setText(R.string.browse_list_no_internet_action_text)
                binding.errorActionBtn.setSafeClickListener {
                    startFetch()
                }
            }

            is NoResults -> {
                binding.errorTitle.setText(R.string.browse_list_error_no_results_filter_title)
                binding.errorMessage.setText(R.string.browse_list_error_no_results_filter_message)
                binding.errorMessage.visibility = View.VISIBLE
                binding.errorActionBtn.visibility = View.VISIBLE
                binding.errorActionBtn.setText(R.string.browse_list_error_no_results_filter_action_text)
                binding.errorActionBtn.setSafeClickListener {
                    startFetch()
                }
            }

            is NoLocationResults -> {
                binding.errorTitle.setText(R.string.browse_list_error_no_results_location_title)
                binding.errorMessage.setText(R.string.browse_list_error_no_results_location_message)
                binding.errorMessage.visibility = View.VISIBLE
                binding.errorActionBtn.visibility = View.GONE
            }

            is NoInternetError -> {
                // This kind shows the no-location-selected texts, and its button opens the
                // location layout instead of fetching; onResume raises it when no location has
                // been selected.
                binding.errorTitle.setText(R.string.browse_list_error_no_location_selected_title)
                binding.errorMessage.setText(R.string.browse_list_error_no_location_selected_message)
                binding.errorMessage.visibility = View.VISIBLE
                binding.errorActionBtn.visibility = View.VISIBLE
                binding.errorActionBtn.setText(R.string.browse_list_error_no_location_selected_action_text)
                binding.errorActionBtn.setSafeClickListener {
                    animateToLocationLayout()
                }
            }
            // The other kinds (and null) keep the texts the view last held.
            else -> {}
        }

        val fadeIn = binding.errorView.animate()
            .alpha(1f)
            .setDuration(250L)
        val fadeInCallbacks = AnimatorCallbacks()
        fadeInCallbacks.onStart = {
            binding.errorView.visibility = View.VISIBLE
        }
        fadeIn.setListener(fadeInCallbacks)

        // Hidden at once, not faded, while the error view fades in.
        binding.locationLayout.visibility = View.GONE
        isErrorShown = true
        lastState = r
    }

    /**
     * Picks the detail screen from the item type, giving manufacturer and flash-sale items their
     * own screens, and opens it for the item's id with this screen named as the origin.
     */
    override fun openItem(item: BasicItem) {
        val targetActivity = when (item.itemType) {
            ItemType.MANUFACTURER -> ManufacturerItemDetailsActivity::class.java
            ItemType.FLASH_SALES -> SeltaRiaItemActivity::class.java
            else -> ItemViewActivity::class.java
        }
        Navigator.startItemActivity(
            targetActivity,
            requireActivity(),
            item.information.itemId,
            null,
            "MAP",
            openedFrom = "Screen_Browse_Map"
        )
    }

    /**
     * Opens the store's preview as a bottom sheet, passing the store id and this screen as its
     * arguments.
     */
    override fun showStorePreview(item: BasicItem) {
        val bottomSheet = StorePreviewBottomSheet().apply {
            arguments = bundleOf(
                "storeId" to item.store.storeId,
                "openedFrom" to "Screen_Browse_Map"
            )
        }
        bottomSheet.show(
            parentFragmentManager, "StorePreviewFragment"
        )
    }

    /**
     * Sends the map screen event with the current filters: search, time filter, categories, hiding
     * of sold-out items and diet types.
     */
    fun trackFilters() {
        val filterState = filtersViewModel.filtersRepository.filters
        browseViewModel.trackScreen(
            TrackingEvent.SCREEN_MAP,
            mapOf(
                AnalyticsParam.HAS_SEARCH to filterState.hasSearch(),
                AnalyticsParam.HAS_TIME_FILTER to filterState.timeFilter.hasTimeFilter(),
                AnalyticsParam.SELECTED_CATEGORY to filterState.selectedCategories,
                AnalyticsParam.HIDE_SOLD_OUT to filterState.hideSoldOut,
                AnalyticsParam.SELECTED_DIET_TYPE to filterState.selectedDietTypes
            )
        )
    }

    /* ═════════════════ LIFECYCLE ═════════════════ */

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = BrowseMapBinding.inflate(inflater, container, false)
        overlayLayout = activity?.let {
            FrameLayout(it).apply {
                setBackgroundColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.color_transparent_white_70,
                        null
                    )
                )
            }
        }

        // The overlay goes in as the root's last child at full size. It starts visible;
        // loadingObserver and onResume hide it.
        binding.root.addView(
            overlayLayout,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        // The map view is made in code and put into its container; onViewCreated calls its
        // onCreate before asking for the map.
        mapViewAdapter = MapViewAdapter(requireContext())
        mapView = mapViewAdapter.mapView
        binding.jalriLinViewContainer.addView(mapView)
        overlay = binding.browseOverlay
        return binding.root
    }

    /**
     * job.cancel() first stops every pending launch of this fragment, such as camera moves and
     * fetch starts, before the map is torn down. The lateinit map parts are checked first, since
     * the map may never have become ready.
     */
    override fun onDestroy() {
        job.cancel()
        loadingDialog.dismiss()
        if (::mapViewAdapter.isInitialized) {
            mapViewAdapter.onDestroy()
        }
        mapController?.release()
        if (::mapAdapter.isInitialized) {
            (mapAdapter as GoogleMapAdapter).googleMap.clear()
        }
        super.onDestroy()
    }

    /**
     * A MapView needs its host's lifecycle calls forwarded; onLowMemory, onPause, onResume and
     * onSaveInstanceState pass them on.
     */
    override fun onLowMemory() {
        super.onLowMemory(); mapViewAdapter.onLowMemory()
    }

    override fun onPause() {
        super.onPause(); mapViewAdapter.onPause()
    }

    override fun onResume() {
        super.onResume()
        // While the fragment is not visible, the whole method runs again 200 ms later, and again
        // after that, for as long as the fragment stays added.
        if (!isVisible) {
            // Retry once the fragment has become visible
            Handler().postDelayed({
                if (isAdded) onResume()
            }, 200L)
            return
        }
        mapViewAdapter.onResume()
        trackFilters()
        browseViewModel.tracker.trackEvent(TrackingEvent.BRAZE_MAP_SCREEN_SHOWN, null)
        overlay?.visible = true

        // No location chosen: the error with the no-location texts is shown and nothing is loaded.
        if (AppPreferences.getLocationSelectionType() == "No selected location") {
            showError(NoInternetError)
            return
        }

        // With no reload needed, the cached items are shown again without a fetch; with nothing
        // cached, the loading overlay is hidden instead.
        if (!browseViewModel.shouldReload() && !browseViewModel.reloadRequested) {
            if (pendingItems.isNotNullOrEmpty()) {
                binding.locationLayout.visibility = View.GONE
                resetListState()
                adapter.submitItems(ArrayList(pendingItems))
            } else if (pendingItems.isEmpty()) {
                overlayLayout?.visibility = View.GONE
            }
        } else {
            // The fetch may come before the getMapAsync callback, which assigns
            // clusterManagerAdapter; that callback then marks the items.
            browseViewModel.reloadRequested = false
            launch {
                geoCenter = getGeoCenterFromPreferencesOrUser()
                startFetch()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        mapViewAdapter.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The map view's onCreate has to come before getMapAsync.
        mapViewAdapter.onCreate(savedInstanceState)
        // A new map view has no items yet: its first resume fetches them, and it shows each answer.
        browseViewModel.reloadRequested = pendingItems.isEmpty()
        // Observed with the view's lifecycle, so these stop when the view is destroyed and each
        // new view observes afresh.
        browseViewModel.mapItems.observe(viewLifecycleOwner, itemsObserver)
        browseViewModel.isMapLoading.observe(viewLifecycleOwner, loadingObserver)

        mapViewAdapter.getMapAsync { map ->
            mapAdapter = map
            isMapReady = true
            clusterManagerAdapter = ClusterManagerAdapter(requireContext(), map)
            joinMap(map)
            launch {
                geoCenter = getGeoCenterFromPreferencesOrUser()
                // Called without animation, so when the user picked a location moveCameraTo
                // prefers the bounds saved in AppPreferences.
                moveCameraTo(geoCenter, false)
                // The place the page opened around is the user's location the location button goes back to.
                userLocation.latitude = geoCenter!!.latitude
                userLocation.longitude = geoCenter!!.longitude
                // Unless the device knows where it is: then the button goes there.
                cameraTarget = app.LocationTracker.instance?.fetchLocationAsync()
            }
        }

        mapView.visibility = View.VISIBLE
        overlay?.visibility = View.VISIBLE

        adapter = ItemListAdapter(this)
        binding.itemList.adapter = adapter

        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.itemList.addItemDecoration(SpacingItemDecoration(requireContext()))
        binding.itemList.layoutManager = layoutManager
        // Makes each fling settle with one card centred.
        PagerSnapHelper().attachToRecyclerView(binding.itemList)
        // The card that settles in view selects its marker and brings the camera to it.
        binding.itemList.addOnScrollListener(ClusterScrollListener(layoutManager, this, 0))
        binding.itemList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // When scrolling stops, the fully visible card's height is stored for
                // setListWrapHeight; NO_POSITION, meaning no card is fully in view, leaves the old
                // value.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val position = layoutManager.findFirstCompletelyVisibleItemPosition()
                    if (position != RecyclerView.NO_POSITION) {
                        recyclerView.findViewHolderForAdapterPosition(position)?.itemView?.let {
                            listBaseHeight = it.height
                        }
                    }
                }
            }
        })

        binding.myLocationBtn.setOnClickListener(com.adyen.checkout.qrcode.b_2(9, this))

        // Redraws the circle around the current centre and animates back to it; nothing happens
        // when the centre is unknown or has a zero coordinate.
        binding.backToMarkerBtn.setOnClickListener {
            drawRadiusCircle(geoCenter)
        }

        // Hides the error, then resolves the centre again, draws its circle and loads its items.
        binding.useLocationBtn.setSafeClickListener {
            animateToLocationLayout()
            launch {
                geoCenter = getGeoCenterFromPreferencesOrUser()
                drawRadiusCircle(geoCenter)
                startFetch()
            }
        }
    }
}
