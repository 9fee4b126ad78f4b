/*
 * Zero-argument action on the owning fragment, and the kind number picks what invoke does. It can
 * be called as a function, or as an animation callback whose onAnimationEnd runs the same invoke.
 * Kind 2 returns the owner's zoom and kinds outside 0 to 9 return a new LoadingPopup. Every other
 * kind changes owner state and returns Unit.
 */
package app.browse.map

import tracking.AnalyticsParam
import tracking.TrackingEvent
import android.view.View
import app.checkout.overview.LoadingPopup
import app.util.setOverlayVisible
import kotlin.jvm.internal.Lambda
import com.app.tgtg.map.google.GoogleMapAdapter
import jalrilin.JalriLinFragment

class JalriLinAction(
    private val owner: JalriLinFragment,
    private val kind: Int
): Lambda<Any>(0), () -> Any, app.animation.AnimationCallback {

    /** As an animation's start or end callback (the list's fade-in), the action runs. */
    override fun onAnimationEnd(animation: Any?) {
        invoke()
    }


    override fun invoke(): Any {
        when (kind) {
            0 -> {
                owner.overlay?.setOverlayVisible(false)
            }
            1 -> {
                owner.overlay?.setOverlayVisible(false)
            }
            // The zoom is read when invoke runs, not when the action is built.
            2 -> return owner.zoom
            3 -> {
                owner.clusterManagerAdapter.clusterManager.onCameraIdle()
            }
            4 -> {
                // The cast throws a ClassCastException if mapAdapter is not a GoogleMapAdapter.
                // The zoom is stored before the radius update and before the location layout is
                // shown.
                owner.zoom = (owner.mapAdapter as GoogleMapAdapter).currentZoom()
                owner.overlay?.updateRadius()
                owner.binding!!.locationLayout.visibility = View.VISIBLE
            }
            5 -> {
                owner.isReady = true
                owner.resetListState()
            }
            6 -> {
                owner.isReady = true
                owner.resetListState()
            }
            7 -> owner.browseViewModel.hasMoreLiveData.value = false
            8 -> owner.browseViewModel.hasMoreLiveData.value = false
            9 -> {
                // Logs the location update with WAS_GPS set to true, then recomputes the map
                // bounds.
                owner.browseViewModel.trackEvent(TrackingEvent.ACTION_UPDATE_LOCATION_MAP,
                    mapOf(AnalyticsParam.WAS_GPS to true)
                )
                owner.updateMapBounds()
            }
            else -> return LoadingPopup(owner.requireContext())
        }
        // Every branch except kind 2 and the popup branch returns Unit.
        return Unit
    }
}
