package utils

import android.content.Context
import android.view.Window
import util.ViewUtils

/** Colours the status bar; dark icons when the bar is light. */
fun Window.setStatusBarColor(context: Context, colorRes: Int, lightStatusBar: Boolean) =
    ViewUtils.setStatusBarColor(this, context, colorRes, lightStatusBar)

/** True when a network connection is available. */
fun Context.isInternetConnected(): Boolean = ViewUtils.isNetworkAvailable(this)
