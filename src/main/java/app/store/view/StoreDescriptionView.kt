/*
 * Shows a store's description, milestone badges and a map of its location as one section of the
 * store view. The constructor inflates and checks the layout, builds a binding and embeds a map
 * view whose ready callback stores the map adapter. bindStore fills in the text and badges and
 * redraws the map only once it is ready. Because the ready callback also redraws, whichever comes
 * last draws the marker for the bound store.
 */
package app.store.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.store.view.StoreDescriptionBinding as FragmentBrowseBinding
import app.util.hasItems
import app.util.moveCamera
import app.util.setOnClick
import app.util.toBitmapDescriptor
import app.util.toLatLng
import app.map.camera.MapCameraTarget
import app.checkout.overview.StoreBadgeView
import app.store.badge.MealsSavedTier
import app.store.badge.MonthsOnPlatformTier
import app.map.view.MapViewAdapter
import app.map.view.MapAdapterImpl
import app.map.MapAdapter
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.StoreInformation
import java.util.Locale

class StoreDescriptionView(context: Context, savedInstanceState: Bundle?) : StoreSectionView(context) {

    private val binding: FragmentBrowseBinding
    private lateinit var mapViewAdapter: MapViewAdapter
    private var mapSavedState: Bundle? = null
    /**
     * Set only in the map ready callback; reading it earlier throws, so bindStore checks
     * isInitialized first.
     */
    private lateinit var mapAdapter: MapAdapter
    /**
     * Badge tiers found in the latest bind, recomputed from the milestones each time they are
     * present.
     */
    private var mealsSavedTier: MealsSavedTier? = null
    private var monthsOnPlatformTier: MonthsOnPlatformTier? = null

    init {
        l0.j_2()
        val view = LayoutInflater.from(context).inflate(R.layout.store_view_description, this, false)
        addView(view)
        // Fails like generated view binding code when a child view is missing from the layout
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val badgeLayout = qj.b_2.P(view, R.id.badgeLayout) as LinearLayout?
            ?: missingView(R.id.badgeLayout)
        val badgeSeparator = qj.b_2.P(view, R.id.badgeSeparator) as View?
            ?: missingView(R.id.badgeSeparator)
        val description = qj.b_2.P(view, R.id.description) as TextView?
            ?: missingView(R.id.description)
        val descriptionMapViewContainer = qj.b_2.P(view, R.id.descriptionMapViewContainer) as FrameLayout?
            ?: missingView(R.id.descriptionMapViewContainer)
        val mealSavedLayout = qj.b_2.P(view, R.id.mealSavedLayout) as LinearLayout?
            ?: missingView(R.id.mealSavedLayout)
        val monthOnPlatformLayout = qj.b_2.P(view, R.id.monthOnPlatformLayout) as LinearLayout?
            ?: missingView(R.id.monthOnPlatformLayout)
        val onClickLayout = qj.b_2.P(view, R.id.onClickLayout) as View?
            ?: missingView(R.id.onClickLayout)
        val title = qj.b_2.P(view, R.id.title) as TextView?
            ?: missingView(R.id.title)
        binding = FragmentBrowseBinding(view as ConstraintLayout,
            badgeLayout,
            badgeSeparator,
            description,
            descriptionMapViewContainer,
            mealSavedLayout,
            monthOnPlatformLayout,
            onClickLayout,
            title
        )
        layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)

        // The map view goes into its container and gets the saved state before the ready callback
        // is registered.
        mapViewAdapter = MapViewAdapter(context).apply {
            binding.descriptionMapViewContainer.addView(mapView)
            onCreate(savedInstanceState)
            setOnMapReady {
                // Runs after the map is ready; if no store is bound yet, updateMap finds no
                // location and adds no marker.
                mapAdapter = it as MapAdapter
                updateMap()
            }

        }
        mapSavedState = savedInstanceState
    }

    /** The map settings last handed in; the section is drawn again ([bind]) once a store is shown. */
    var mapConfig: maps.MapConfig? = null

    /** Fills the section again from its store. */
    fun bind() {
        // Does nothing until a store has been bound.
        bindStore(store ?: return)
    }

    override fun bindStore(store: StoreInformation) {
        this.store = store
        with(binding) {
            // A null or blank description hides the text view; otherwise it is shown with the
            // text.
            if (store.description.isNullOrBlank()) {
                description.visibility = View.GONE
            } else {
                description.visibility = View.VISIBLE
                description.text = store.description
            }

            if (hasItems(store.milestones)) {
                badgeLayout.visibility = View.VISIBLE
                mealsSavedTier = null
                monthsOnPlatformTier = null
                // Types are compared in upper case, so "meals_saved" matches; a null or unknown
                // type matches nothing. If a type appears twice, the later milestone's tier
                // replaces the earlier one.
                store.milestones?.forEach { milestone ->
                    when (milestone.type?.uppercase(Locale.getDefault()) ?: "") {
                        "MEALS_SAVED" -> {
                            // A missing or non-numeric value counts as 0, so "abc" picks the first
                            // tier whose threshold is 0 or less, or none.
                            val mealsSaved = milestone.value?.toIntOrNull() ?: 0
                            // Enum values sort in declaration order, so the first declared tier
                            // whose threshold is met wins. The result is null when none is met.
                            // The tier fields are cleared before the milestones are read, so only
                            // this store's milestones set them.
                            mealsSavedTier = MealsSavedTier.values().sortedArray().firstOrNull { tier ->
                                tier.threshold <= mealsSaved
                            }
                        }
                        "MONTHS_ON_PLATFORM" -> {
                            val monthsOnPlatform = milestone.value?.toIntOrNull() ?: 0
                            // Same selection as the meals tier, applied to the months count.
                            monthsOnPlatformTier = MonthsOnPlatformTier.values().sortedArray().firstOrNull { tier ->
                                tier.threshold <= monthsOnPlatform
                            }
                        }
                    }
                }
                // The separator is shown only when both badges are present.
                if (monthsOnPlatformTier != null && mealsSavedTier != null) {
                    badgeSeparator.visibility = View.VISIBLE
                } else {
                    badgeSeparator.visibility = View.GONE
                }
                monthsOnPlatformTier?.also { tier ->
                    monthOnPlatformLayout.visibility = View.VISIBLE
                    // Earlier badges are removed before the current one is appended.
                    monthOnPlatformLayout.removeAllViews()
                    monthOnPlatformLayout.addView(StoreBadgeView(context = context, badgeInfo = tier))
                } ?:let {
                    monthOnPlatformLayout.visibility = View.GONE
                }
                mealsSavedTier?.also { tier ->
                    mealSavedLayout.visibility = View.VISIBLE
                    mealSavedLayout.removeAllViews()
                    mealSavedLayout.addView(StoreBadgeView(context = context, badgeInfo = tier))
                } ?:let {
                    mealSavedLayout.visibility = View.GONE
                }
            } else {
                // Only the outer badge row is hidden; the inner layouts keep their last state.
                badgeLayout.visibility = View.GONE
            }
            // When the map is not ready yet, the ready callback draws it later with this store.
            if (this@StoreDescriptionView::mapAdapter.isInitialized) {
                updateMap()
            }
            // Replaced on each bind so a tap opens the latest store.
            onClickLayout.setOnClick {
                openStoreDetails(store)
            }
        }
    }

    /**
     * Reads the store held now, not one passed in, so it serves both the ready callback and
     * bindStore.
     */
    private fun updateMap() {
        val location = store?.storeLocation?.latLngInfo
        val adapter = mapAdapter
        val drawable = c3.c_2.b(context, R.drawable.system_icon_map_marker)
        // The marker is added only when the store has a location and the marker drawable resolves.
        if (location != null && drawable != null) {
            val markerOptions = yh.h_2()
            markerOptions.e = drawable.toBitmapDescriptor()
            markerOptions.c(location.toLatLng())
            (adapter as MapAdapterImpl).googleMap.a(markerOptions)
        }
        // The camera is moved to zoom 16 even when the location is null.
        adapter.moveCamera(MapCameraTarget(location), 16.0f)
        // The map is initialized, started and resumed in that order on every call.
        adapter.initialize(context)
        adapter.start()
        adapter.resume()
    }
}
