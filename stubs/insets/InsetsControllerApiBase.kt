// Stand-in for the minified androidx.core.view.WindowInsetsControllerCompat.Impl (the controller for API levels
// below 23); hands the appearance call on to the public WindowInsetsControllerCompat of the window.
package insets

import android.view.Window
import androidx.core.view.WindowCompat
import windowhelpers.WindowInsetsHelper

open class InsetsControllerApiBase(val window: Window, val helper: WindowInsetsHelper) {

    /** Dark status bar icons when light is true (for a light background behind the bar). */
    fun setAppearanceLightStatusBars(light: Boolean) {
        WindowCompat.getInsetsController(window, helper.view).isAppearanceLightStatusBars = light
    }
}
