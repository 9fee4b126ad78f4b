// Minified window helper (wh): colours the status bar and picks dark or light icons for it.
package wh

import android.content.Context
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat

fun Window.setStatusBarColor(context: Context, colorRes: Int, lightStatusBar: Boolean) {
    addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    @Suppress("DEPRECATION")
    statusBarColor = ContextCompat.getColor(context, colorRes)
    WindowCompat.getInsetsController(this, decorView).isAppearanceLightStatusBars = lightStatusBar
}
