package com.app.tgtg.customview

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * A linear layout manager whose smooth scrolls run at a fixed, calmer speed, so a carousel glides
 * to its next page. The context is not needed: LinearLayoutManager does not read it.
 */
class SpeedyLinearLayoutManager(context: Context? = null) : LinearLayoutManager(context) {

    /** Sets the list direction (RecyclerView.HORIZONTAL or VERTICAL). */
    fun h1(orientation: Int) {
        setOrientation(orientation)
    }

    /** The adapter position of the first visible row, or RecyclerView.NO_POSITION. */
    fun N0(): Int = findFirstVisibleItemPosition()

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val scroller = object : LinearSmoothScroller(recyclerView.context) {
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
                MILLISECONDS_PER_INCH / displayMetrics.densityDpi
        }
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }

    companion object {
        private const val MILLISECONDS_PER_INCH = 150f
    }
}
