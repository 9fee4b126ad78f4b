package extensions

import android.view.View

/** Shows [view] when [visible], else takes it out of the layout. */
fun setVisible(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

/** Runs [action] on taps of [view], ignoring quick repeated taps. */
fun setClickListener(view: View, action: (View) -> Unit) = view.setOnSafeClickListener(action)

/** A distance in km as the list rows show it ("" when unknown). */
fun formatDistance(distanceKm: Double?): String = app.util.formatDistance(distanceKm)
