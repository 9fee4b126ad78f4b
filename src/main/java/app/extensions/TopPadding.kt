package app.extensions

import android.view.View

/** Replaces the top padding of the view, keeping the other three sides. */
fun View.setTopPadding(top: Int) {
    setPadding(paddingLeft, top, paddingRight, paddingBottom)
}
