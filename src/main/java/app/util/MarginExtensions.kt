package app.util

import android.view.View

/** Adds [top] to the view's top margin, e.g. the change of the status bar's height; the other sides stay. */
fun View.updateMargins(top: Int) = ViewExtensions.setMargins(this, top, 0, 8)
