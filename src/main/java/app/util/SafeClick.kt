package app.util

import android.view.View

/** [ViewExtensions.setOnSafeClickListener] as an extension: [action] runs on a click, not on a quick second one. */
fun View.setOnClick(action: (View) -> Any?) = ViewExtensions.setOnSafeClickListener(this, action)
