// Stand-in for the minified androidx.core.view.WindowInsetsControllerCompat.Impl30 (the controller for API 30
// and up); the public compat controller picks the level itself.
package insets

import android.view.Window
import windowhelpers.WindowInsetsHelper

class InsetsControllerApi30(window: Window, helper: WindowInsetsHelper) : InsetsControllerApiBase(window, helper)
