package app.extensions

import android.view.View
import app.util.ViewExtensions

/** Shows the view (VISIBLE) or removes it from the layout (GONE). */
fun View.setVisibleOrGone(visible: Boolean) = ViewExtensions.setVisible(this, visible)
