package com.app.tgtg.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.AppPreferences
import app.util.ViewExtensions
import com.app.tgtg.R

/**
 * The Discover header line naming the chosen location and the search radius around it. A tap
 * runs [onClick], which the Discover tab sets to open the location picker.
 */
class DiscoverLocationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /** Runs when the view is tapped; null until [setOnChangeLocation]. */
    var onClick: (() -> Unit)? = null

    private val locationName: TextView
    private val distance: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_discover_location, this, true)
        locationName = findViewById(R.id.tvLocationName)
        distance = findViewById(R.id.tvLocationDistance)
        setOnClickListener { onClick?.invoke() }
    }

    /** Fills the name and radius from the saved location choice. */
    fun setup() {
        updateLocationName(AppPreferences.getLocationName())
        updateDistance(AppPreferences.savedDistanceKm())
    }

    fun setOnChangeLocation(listener: () -> Unit) {
        onClick = listener
    }

    fun updateLocationName(name: String) {
        locationName.text = name
    }

    /** A radius of 0 (none chosen) hides the distance. */
    fun updateDistance(distanceKm: Double) {
        if (distanceKm > 0.0) {
            distance.text = ViewExtensions.formatDistance(distanceKm)
            distance.visibility = View.VISIBLE
        } else {
            distance.visibility = View.GONE
        }
    }
}
