package app.util

import android.view.View

/** Runs [action] when the view is tapped. */
fun View.onClick(action: () -> Unit) {
    setOnClickListener { action() }
}

/** Runs [action] with the view when it is tapped, ignoring taps that follow too quickly. */
fun View.setClickListener(action: (View) -> Any?) {
    ViewExtensions.setClickListener(this, action)
}
