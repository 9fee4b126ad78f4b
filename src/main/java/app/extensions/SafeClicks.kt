package app.extensions

import android.view.View
import app.util.ViewExtensions

/** Sets [action] as the click action, ignoring a second tap that follows the first too closely. */
fun View.setOnSafeClickListener(action: (View) -> Any?) {
    ViewExtensions.setOnSafeClickListener(this, action)
}
