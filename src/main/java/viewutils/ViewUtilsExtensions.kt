package viewutils

import android.content.Context
import android.content.res.Resources
import android.text.Spanned
import android.view.Window
import androidx.core.text.HtmlCompat
import util.ViewUtils

/** This many dp in pixels, rounded to the nearest pixel. */
val Int.dp: Int
    get() = Math.round(this * Resources.getSystem().displayMetrics.density)

/** The string read as HTML (bold, links and line breaks rendered). */
fun String.fromHtml(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)

/** Colours the status bar with [colorRes]; [lightStatusBar] gives it dark icons. */
fun Window.styleStatusBar(context: Context, colorRes: Int, lightStatusBar: Boolean) {
    ViewUtils.setStatusBarColor(this, context, colorRes, lightStatusBar)
}
