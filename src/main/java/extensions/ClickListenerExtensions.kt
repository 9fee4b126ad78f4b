package extensions

import android.view.View
import app.util.ViewExtensions

/** Runs [action] when [view] is tapped; a second tap right after the first is ignored. */
fun setClickListener(view: View, action: (View) -> Any?) = ViewExtensions.setOnSafeClickListener(view, action)
