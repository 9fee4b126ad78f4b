// Stand-in for androidx.core's WindowInsetsControllerCompat implementations (package-private Impl, Impl23, Impl26, Impl30, minified as o3.*): they delegate to the public WindowInsetsControllerCompat.
package o3

import android.view.Window
import androidx.core.view.WindowInsetsControllerCompat
import q7.InsetsCallback

open class InsetsControllerBase(window: Window, callback: InsetsCallback) {
    private val compat = WindowInsetsControllerCompat(window, callback.view)

    var isAppearanceLightStatusBars: Boolean
        get() = compat.isAppearanceLightStatusBars
        set(value) {
            compat.isAppearanceLightStatusBars = value
        }
}

class InsetsControllerApi23(window: Window, callback: InsetsCallback) : InsetsControllerBase(window, callback)

class InsetsControllerApi26(window: Window, callback: InsetsCallback) : InsetsControllerBase(window, callback)

class InsetsControllerApi30(window: Window, callback: InsetsCallback) : InsetsControllerBase(window, callback)
