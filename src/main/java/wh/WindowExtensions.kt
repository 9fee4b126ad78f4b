package wh

import android.content.Context
import android.view.Window
import util.ViewUtils

/** Colours the status bar with [colorRes]; [lightStatusBar] picks dark icons for a light bar. */
fun Window.defaultStatusBar(context: Context, colorRes: Int, lightStatusBar: Boolean) =
    ViewUtils.setStatusBarColor(this, context, colorRes, lightStatusBar)

/** The same as [defaultStatusBar]. */
fun Window.setStatusBarColor(context: Context, colorRes: Int, lightStatusBar: Boolean) =
    ViewUtils.setStatusBarColor(this, context, colorRes, lightStatusBar)

/** This many dp in pixels on the current display. */
fun Int.dpToPx(): Int = ViewUtils.dpToPx(this)

/** True for null, empty or only whitespace. */
fun isNullOrBlankString(value: String?): Boolean = value.isNullOrBlank()
