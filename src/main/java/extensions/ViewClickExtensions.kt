package extensions

import android.view.View
import app.util.ViewExtensions

/** Runs [action] on click, ignoring a second tap that follows within 600 ms. */
fun View.onClick(action: (View) -> Unit) {
    ViewExtensions.onClick(this, action)
}

/** Runs [action] on click, ignoring a second tap that follows within 600 ms. */
fun View.setOnClickAction(action: (View) -> Any?) {
    ViewExtensions.setOnClickAction(this, action)
}

fun View.setOnSafeClickListener(action: (View) -> Unit) {
    ViewExtensions.setOnSafeClickListener(this, action)
}

/** Runs [action] on click, ignoring a second tap that follows within 600 ms. */
fun View.setOnClickCallback(action: (View) -> Unit) {
    ViewExtensions.onClick(this, action)
}
