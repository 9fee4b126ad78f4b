package app.extensions

import android.view.View
import app.util.ViewExtensions

/** Sets [listener] as the click listener, ignoring a second tap that follows the first too closely. */
fun View.setClickListener(listener: View.OnClickListener) {
    ViewExtensions.setOnSafeClickListener(this) { listener.onClick(it) }
}
