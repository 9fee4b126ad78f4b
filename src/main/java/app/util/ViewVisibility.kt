package app.util

import android.view.View

/** Shows the view (VISIBLE) or removes it from the layout (GONE). */
/** Shows the view when [visible] is true, else makes it GONE. */
fun View.setVisible(visible: Boolean) = ViewExtensions.setVisible(this, visible)
