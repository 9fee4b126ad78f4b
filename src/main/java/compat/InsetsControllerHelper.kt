package compat

import android.os.Build
import android.view.WindowInsetsController
import androidx.annotation.RequiresApi

/** System bar appearance on API 30 and above (before it, callers flip the systemUiVisibility bit). */
object InsetsControllerHelper {
    /**
     * Flips the light-status-bar appearance: a dialog calls it once when it shows (dark icons off
     * over its dim) and once when it goes away (back as before).
     */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.R)
    fun applyAppearance(controller: WindowInsetsController) {
        val light = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
        val isLight = controller.systemBarsAppearance and light != 0
        controller.setSystemBarsAppearance(if (isLight) 0 else light, light)
    }
}
