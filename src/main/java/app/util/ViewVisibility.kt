package app.util

import android.view.View

/** Shows the view (VISIBLE) or removes it from the layout (GONE). */
fun View.setVisible(visible: Boolean) = ViewExtensions.setVisible(this, visible)
