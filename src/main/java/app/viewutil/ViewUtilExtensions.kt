package app.viewutil

import android.app.Activity
import android.widget.PopupWindow
import util.ViewUtils

/** This many dp in pixels. */
fun dp(value: Int): Int = ViewUtils.dp(value)

/** Darkens the screen behind this popup, which must already be showing. */
fun PopupWindow.keepAlive() = ViewUtils.dimBehind(this)

/** Tells the user that [error] happened. */
fun Activity.showError(error: Throwable) = ViewUtils.showError(this, error)
