package com.app.tgtg.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/** The discover screen's location chip: the chosen place's name and the search distance. */
class DiscoverLocationView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val nameView = TextView(context)
    private val distanceView = TextView(context)

    init {
        orientation = HORIZONTAL
        addView(nameView)
        addView(distanceView)
    }

    fun updateLocationName(name: String) {
        nameView.text = name
    }

    fun updateDistance(distance: CharSequence?) {
        distanceView.text = distance
    }
}
