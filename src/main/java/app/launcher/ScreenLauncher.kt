package app.launcher

import android.app.Activity
import app.navigation.Navigator
import app.ui2.Destination
import app.ui2.MainActivityNavigator

/**
 * Screen openers called with a defaults mask (bits set for the arguments left at their defaults),
 * as the merged lambdas call them.
 */
object ScreenLauncher {

    /** Opens the in-app web view on [destination] (or [url]) under the [title] string. */
    @JvmStatic
    fun openWebView(activity: Activity, destination: String, url: String?, title: Int?, isZoomRequired: Boolean, mask: Int) {
        Navigator.openWebView(activity, destination, url, title, isZoomRequired, null)
    }

    /**
     * Opens the main screen on [destination]; [source] names where the request came from. Bit 4 of
     * [mask] leaves the animation at its default.
     */
    @JvmStatic
    fun openDestination(activity: Activity, destination: Destination, animated: Boolean, source: String?, mask: Int) {
        MainActivityNavigator(activity, destination).apply {
            if (mask and 4 == 0) setAnimated(animated)
            this.source = source
        }.start()
    }
}
