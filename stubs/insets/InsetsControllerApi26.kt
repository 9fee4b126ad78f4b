// Stand-in for the minified androidx.core.view.WindowInsetsControllerCompat.Impl26 (the controller for API 26
// and up); the public compat controller picks the level itself.
package insets

import android.view.Window
import windowhelpers.WindowInsetsHelper

class InsetsControllerApi26(window: Window, helper: WindowInsetsHelper) : InsetsControllerApiBase(window, helper)
