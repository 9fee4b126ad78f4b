// Stand-in for the minified androidx.core.view.WindowInsetsControllerCompat.Impl23 (the controller for API 23
// and up); the public compat controller picks the level itself.
package insets

import android.view.Window
import windowhelpers.WindowInsetsHelper

class InsetsControllerApi23(window: Window, helper: WindowInsetsHelper) : InsetsControllerApiBase(window, helper)
