package utils

import android.content.Context
import android.view.Window
import util.ViewUtils

/** Colours the status bar; dark icons when the bar is light. */
fun Window.setStatusBarColor(context: Context, colorRes: Int, lightStatusBar: Boolean) =
    ViewUtils.setStatusBarColor(this, context, colorRes, lightStatusBar)

/** True when a network connection is available. */
fun Context.isInternetConnected(): Boolean = ViewUtils.isNetworkAvailable(this)

/** A distance in km as the user reads it ("1.2 km" or "0.7 mi"); no distance reads as 0. */
fun formatDistance(distanceKm: Double?): String = app.util.ViewExtensions.formatDistance(distanceKm ?: 0.0)

/** True when the list has at least one element. */
fun hasItems(items: Collection<*>?): Boolean = !items.isNullOrEmpty()

/** Shows the view, or hides it (GONE). */
fun setVisible(view: android.view.View, visible: Boolean) {
    view.visibility = if (visible) android.view.View.VISIBLE else android.view.View.GONE
}

/**
 * Keeps the view clear of the system bars: a given inset is added to the top or bottom padding the
 * view had at its first call; a side not given keeps its padding.
 */
fun android.view.View.applyInsets(top: Int? = null, bottom: Int? = null) {
    val initial = (getTag(com.app.tgtg.R.id.initial_padding) as? IntArray)
        ?: intArrayOf(paddingTop, paddingBottom).also { setTag(com.app.tgtg.R.id.initial_padding, it) }
    setPadding(
        paddingLeft,
        if (top != null) initial[0] + top else paddingTop,
        paddingRight,
        if (bottom != null) initial[1] + bottom else paddingBottom,
    )
}
