/*
 * Handles map-screen events as one function object, choosing a branch by the fixed `selector`:
 * reporting a load error, zooming to a tapped cluster, handling a tapped item, setting up the map,
 * asking to change location, showing map controls, starting the parent's animation, or opening the
 * location picker. Branch 3 is the setup step. It creates the cluster manager adapter and
 * renderer, stores them on the fragment, and registers new instances with selectors 1 and 2 as the
 * cluster and cluster-item click listeners. Branches 1 and 2 read those fragment fields, so they
 * depend on setup having run first. Branches 1 and 2 return a Boolean for those listeners, and the
 * others return Unit.
 */
package app.browse.map

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import androidx.core.app.h_2
import androidx.core.content.ContextCompat
import app.browse.BrowseFragment
import com.app.tgtg.R
import tracking.AnalyticsParam
import tracking.TrackingEvent as AnalyticsScreen
import app.error.GenericErrorEvent
import app.error.NetworkError as NetworkErrorType
import com.app.tgtg.map.MapAdapter
import map.cluster.ClusterHolder
import com.app.tgtg.map.cluster.ClusterItemImpl
import com.app.tgtg.map.cluster.ClusterManagerAdapter
import com.app.tgtg.map.google.GoogleMapAdapter
import com.app.tgtg.map.google.GoogleMapListener
import com.app.tgtg.map.renderer.MapController
import com.app.tgtg.model.remote.item.response.BasicItem
import app.navigation.Navigator
import app.AppPreferences
import app.ui2.AnimatorCallbacks as AnimationListener
import app.checkout.overview.ConfirmPopup as ActionPopup
import util.ViewUtils
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch
import jalrilin.JalriLinFragment

/**
 * `selector` is fixed when the object is built, and every call takes the same branch; any value
 * other than 0 to 7 opens the location picker.
 */
class JalriLinCallback(private val fragment: JalriLinFragment, private val selector: Int) :
	Lambda<Any>(1), (Any) -> Any {

	override fun invoke(p1: Any): Any {
		return when(selector) {
			0 -> {
				// If the argument has the wrong type, each branch's cast throws a
				// ClassCastException.
				val e = p1 as Throwable
				// With a network connection the error is shown as generic and logged; without one
				// it is shown as a network error and is not logged.
				if (ViewUtils.isNetworkAvailable(fragment.requireContext())) {
					fragment.showError(GenericErrorEvent)
					ViewUtils.logException(e)
				} else {
					fragment.showError(NetworkErrorType)
				}
				Unit
			}
			1 -> {
				val clusterHolder = p1 as ClusterHolder
				val clusterManagerAdapter = fragment.clusterManagerAdapter
				val builder = LatLngBounds.builder()
				// Every cluster member must be a ClusterItemImpl, and its wrapped item supplies
				// the position added to the bounds.
				val clusterItems = clusterHolder.cluster.items.map { (it as ClusterItemImpl).item }
				for (clusterItem in clusterItems) {
					val position = clusterItem.itemPosition
					builder.include(LatLng(position.latitude, position.longitude))
				}
				val bounds = builder.build()
				try {
					// The 100 px padding keeps edge markers off the screen border; any exception
					// from the camera update is printed, and the click still reports as handled.
					clusterManagerAdapter.mapAdapter.map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100))
				} catch (e: Exception) {
					e.printStackTrace()
				}
				// Returning true tells the cluster click listener the tap is consumed.
				true
			}
			2 -> {
				val item = p1 as BasicItem
				fragment.isReady = true
				// The tooltip gets "many" only when the item is active and has at least one
				// available; an active item with 0 available gets "no".
				fragment.clusterRenderer.showStoreTooltip(
					item,
					if (ViewUtils.isItemActive(item) && item.itemsAvailable > 0) "many" else "no",
					JalriLinAction(fragment, 5)
				)
				// The last group containing the item wins
				val position = fragment.adapter.groups.indexOfLast {
					it.any {
						it.information.itemId == item.information.itemId
					}
				}
				// A value of -1 means no group holds the item, so the list does not scroll.
				if (position > -1) {
					fragment.binding.recyclerView.scrollToPosition(position)
				}
				// A hidden list fades to full opacity over 250 ms with start and end listeners; an
				// already visible list only has its state reset.
				if (fragment.binding.recyclerView.visibility != View.VISIBLE) {
					val animator = fragment.binding.recyclerView
						.animate()
						.alpha(1f)
						.setDuration(250L)
					val listener = AnimationListener()
					listener.onStart = JalriLinAction(fragment, 5)
					listener.onEnd = JalriLinAction(fragment, 6)
					animator.setListener(listener)
				} else {
					fragment.resetListState()
				}
				fragment.browseViewModel.trackEvent(AnalyticsScreen.ACTION_DOT_CLICKED, null)
				// This value goes back through the cluster-item click listener as not consumed.
				false
			}
			3 -> {
				// The adapter must be stored first, because the lines below read it back from the
				// fragment.
				fragment.mapAdapter = p1 as MapAdapter
				val context = fragment.requireContext()
				// The cast fails for any MapAdapter that is not a GoogleMapAdapter.
				val clusterManagerAdapter = ClusterManagerAdapter(context, fragment.mapAdapter as GoogleMapAdapter)
				fragment.clusterManagerAdapter = clusterManagerAdapter
				val renderer = MapController(
					clusterManagerAdapter.context,
					clusterManagerAdapter.mapAdapter.map,
					clusterManagerAdapter.clusterManager,
					fragment.isAdded,
					JalriLinAction(fragment, 2)
				)
				// Keeping the renderer on the fragment lets the item-tap branch show tooltips
				// through it.
				fragment.clusterRenderer = renderer
				fragment.clusterManagerAdapter.setClusterRenderer(renderer)
				// Clearing before adding means the markers show only the pending items, and
				// `cluster()` regroups them at once.
				fragment.clusterManagerAdapter.clearItems()
				val items = fragment.pendingItems
				fragment.clusterManagerAdapter.addItems(items)
				fragment.clusterManagerAdapter.clusterManager.cluster()
				fragment.showItems(items, false)
				// These observers are bound to the view lifecycle, so they stop when the
				// fragment's view is destroyed.
				fragment.browseViewModel.badgeFilterState.observe(fragment.viewLifecycleOwner, fragment.mapMovedListener)
				fragment.browseViewModel.isRefreshingLiveData.observe(fragment.viewLifecycleOwner, fragment.mapLoadedListener)
				fragment.browseViewModel.errorLiveData.observe(fragment.viewLifecycleOwner, fragment.lazyAction)
				fragment.browseViewModel.hasMoreLiveData.observe(fragment.viewLifecycleOwner, fragment.cameraIdleListener)
				if (!fragment.browseViewModel.shouldReload()) {
					fragment.setMapControlsVisible(false)
				}
				val googleMapAdapter = fragment.mapAdapter as GoogleMapAdapter
				googleMapAdapter.applyMapStyle(fragment.requireContext())
				val map = googleMapAdapter.map
				map.setIndoorEnabled(false)
				googleMapAdapter.configureMap()
				map.uiSettings.isZoomControlsEnabled = false
				map.uiSettings.isMyLocationButtonEnabled = false
				map.uiSettings.isTiltGesturesEnabled = false
				map.uiSettings.isRotateGesturesEnabled = false
				// The my-location layer is only turned on with fine location granted; without the
				// permission it stays off.
				val hasFineLocationPermission = ContextCompat.checkSelfPermission(
					fragment.requireContext(),
					Manifest.permission.ACCESS_FINE_LOCATION
				) == PackageManager.PERMISSION_GRANTED
				map.isMyLocationEnabled = hasFineLocationPermission
				val cameraListener = JalriLinAction(fragment, 3)
				map.setOnCameraIdleListener(GoogleMapListener(0, cameraListener))
				googleMapAdapter.setCameraMovedListener(JalriLinAction(fragment, 4))
				fragment.clusterManagerAdapter.mapAdapter.map.setOnMarkerClickListener(h_2(17, fragment.clusterManagerAdapter))
				fragment.overlay?.setMap(fragment.mapAdapter)
				// The cluster manager expects Boolean listeners, so each result is cast; branches
				// 1 and 2 return Booleans.
				val clusterClickListener = JalriLinCallback(fragment, 1)
				fragment.clusterManagerAdapter.clusterManager.setOnClusterClickListener { cluster ->
					clusterClickListener(ClusterHolder(cluster)) as Boolean
				}
				val itemClickListener = JalriLinCallback(fragment, 2)
				fragment.clusterManagerAdapter.clusterManager.setOnClusterItemClickListener { clusterItem ->
					itemClickListener((clusterItem as ClusterItemImpl).item) as Boolean
				}
				val startLocation = fragment.startLocation
				// Without a known start location, it is loaded in a coroutine instead of centering
				// now.
				if (startLocation == null) {
					fragment.launch {
						fragment.loadStartLocation()
					}
				} else {
					fragment.centerMap(startLocation, false)
				}
				fragment.browseViewModel.isRefreshingLiveData.value = false
				Unit
			}
			4 -> {
				// Only an exact match with this stored name shows the confirmation popup; any
				// other name is tracked with WAS_GPS false and the map bounds are updated.
				if (AppPreferences.getLocationName() == "Your location") {
					ActionPopup(fragment.requireActivity()).apply {
						setTitleRes(R.string.browse_alert_change_location_title)
						setDescriptionRes(R.string.browse_alert_change_location_message)
						setPositiveTextRes(R.string.browse_alert_change_location_positive_btn)
						positiveAction = { JalriLinAction(fragment, 9)() }
						setNegativeTextRes(R.string.browse_alert_change_location_negative_btn)
					}.show()
				} else {
					fragment.browseViewModel.trackEvent(AnalyticsScreen.ACTION_UPDATE_LOCATION_MAP, mapOf(AnalyticsParam.WAS_GPS to false))
					JalriLinFragment.updateMapBounds(fragment)
				}
				Unit
			}
			5 -> {
				fragment.setMapControlsVisible(true)
				Unit
			}
			6 -> {
				if (ViewUtils.isNetworkAvailable(fragment.requireContext())) {
					fragment.setMapControlsVisible(true)
				}
				Unit
			}
			7 -> {
				(fragment.parentFragment as? BrowseFragment)?.launchAnimation()
				Unit
			}
			else -> {
				Navigator.openLocationPicker(fragment.requireActivity())
				Unit
			}
		}
	}
}
