package app.webview

import android.app.Activity
import app.navigation.Navigator

/** Opens pages in the in-app web view, called with a defaults mask as the merged lambdas call it. */
object WebViews {
    /**
     * Opens [url] in the in-app web view for [destination] under the [title] string;
     * [isZoomRequired] lets the page be zoomed. [mask] marks the arguments left at their defaults.
     */
    @JvmStatic
    fun open(activity: Activity, destination: String, url: String?, title: Int?, isZoomRequired: Boolean, mask: Int) {
        Navigator.openWebView(activity, destination, url, title, isZoomRequired, null)
    }
}
