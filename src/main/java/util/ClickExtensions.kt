package util

import android.view.View

/** Runs [action] with the tapped view on each tap of this view. */
fun View.setClick(action: (View) -> Unit) = setOnClickListener { action(it) }
