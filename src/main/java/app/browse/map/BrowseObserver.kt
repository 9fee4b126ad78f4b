/*
 * Observes LiveData values for the owning fragment, and the kind number picks one of three
 * handlers. Kind 0 takes a Boolean, slides the location layout by markerOffset and hides the list
 * when loading. Kind 1 takes a batch of BasicItem and adds it to pendingItems. An empty result
 * shows an error and clears the map, while a non-empty one shows the items and can draw a radius
 * circle. Any other kind shows or hides a progress view over the map.
 */
package app.browse.map

import jalrilin.JalriLinFragment
import android.animation.ObjectAnimator
import android.view.View
import androidx.lifecycle.Observer
import com.app.tgtg.model.remote.item.response.BasicItem
import kotlinx.coroutines.launch
import logging.Logger2
import com.app.tgtg.map.google.GoogleMapAdapter
import app.error.NoLocationResults
import app.error.NoResults

class BrowseObserver(
    private val owner: JalriLinFragment,
    private val kind: Int
): Observer<Any> {

    override fun onChanged(t: Any) {
        when (kind) {
            0 -> {
                val value = t as Boolean
                // The animation runs only when the value changes. Repeating the same Boolean does
                // nothing, so a running slide is not restarted.
                if (owner.isLoading != value) {
                    // With one value, ofFloat animates from the current translationY to the
                    // target. For example, true moves the layout to -markerOffset and false moves
                    // it back to +markerOffset.
                    val locationAnim = ObjectAnimator.ofFloat(
                        owner.binding?.locationLayout, "translationY",
                        if (value) -owner.markerOffset else owner.markerOffset
                    )
                    // Auto-cancel stops any running animator on the same view and property, so
                    // quick toggles don't fight.
                    locationAnim.setAutoCancel(true)
                    locationAnim.duration = 500
                    locationAnim.start()
                    if (value) {
                        val recyclerView = owner.binding?.recyclerView
                        recyclerView?.alpha = 0f
                        owner.binding?.recyclerView?.visibility = View.GONE
                    }
                    owner.isLoading = value
                }
            }
            1 -> {
                val list = t as ArrayList<BasicItem>
                // Errors thrown by the launch call are logged and do not stop the handling of the
                // list.
                try {
                    owner.launch { RadiusCircleUpdater(owner).update() }
                } catch (t: Throwable) {
                    Logger2.Companion.loge("Exception Ignored: " + t.message)
                }
                // No results only when both the accumulated and the new items are empty. NoResults
                // is chosen if any filter is active, otherwise NoLocationResults.
                if (owner.pendingItems.isEmpty() && list.isEmpty()) {
                    val filterPreferences = owner.filtersViewModel.filterRepository.filters
                    if (filterPreferences.isPrimaryActive() || filterPreferences.isSecondaryActive())
                        owner.showError(NoResults)
                    else {
                        owner.showError(NoLocationResults)
                    }
                    owner.browseViewModel.isRefreshingLiveData.value = false
                    owner.clusterRenderer.refresh()
                    (owner.mapAdapter as GoogleMapAdapter).googleMap.clear()
                } else {
                    if (owner.errorShown)
                        owner.animateToLocationLayout()
                    // On a fresh fetch, the cluster manager's items are replaced by this batch
                    // only. The flag is then cleared, so later batches do not replace them again.
                    if (owner.isFetching) {
                        owner.isFetching = false
                        owner.clusterManagerAdapter.clusterManager.clearItems()
                        owner.clusterManagerAdapter.addItems(list)
                    }
                    val items = owner.pendingItems
                    items.addAll(list)
                    owner.showItems(items, withScroll = true)
                    if (items.isNotEmpty() && owner.currentBounds != null) {
                        // Checks whether any item's position lies inside currentBounds. If none
                        // do, a circle is drawn around startLocation.
                        var contains = false
                        items.forEach {
                            val bounds = owner.currentBounds
                            if (bounds != null && bounds.contains(it.itemPosition))
                                contains = true
                        }
                        if (!contains) {
                            // If startLocation is null, onChanged returns here, and
                            // isRefreshingLiveData is not set to false below.
                            val geoPoint = owner.startLocation ?: return
                            owner.drawRadiusCircle(geoPoint)
                        }
                    }
                    owner.browseViewModel.isRefreshingLiveData.value = false
                }
            }
            else -> {
                val isProgress = t as Boolean
                // The progress view shows only when all three hold: the value is true, the
                // fragment is visible and mode is 1. Otherwise it is hidden.
                if (isProgress && owner.isVisible && owner.mode == 1) {
                    owner.lazyBinder.value.showAt(owner.mapView)
                } else {
                    owner.lazyBinder.value.hide()
                }
            }
        }
    }
}
