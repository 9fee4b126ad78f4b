package extensions

import android.content.Context
import android.view.Window
import util.ViewUtils

/** Colours the status bar with [colorRes]; [lightStatusBar] switches to dark status bar icons. */
fun Window.applyWindowStyle(context: Context, colorRes: Int, lightStatusBar: Boolean) {
    ViewUtils.setStatusBarColor(this, context, colorRes, lightStatusBar)
}
