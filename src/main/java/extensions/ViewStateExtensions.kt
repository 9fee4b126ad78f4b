package extensions

import android.view.View

/** Shows [view] when [visible], else takes it out of the layout. */
fun setVisible(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

/** A distance in km as the list rows show it ("" when unknown). */
fun formatDistance(distanceKm: Double?): String = app.util.formatDistance(distanceKm)
