package app.extensions

import android.graphics.Color
import android.os.Build
import android.webkit.WebSettings
import android.webkit.WebView

/**
 * Shows the page in the dark business look when [dark] holds, else in the light one: the blank
 * background behind the page follows, and where the platform can darken pages it is asked to.
 */
fun WebView.mode(dark: Boolean) {
    setBackgroundColor(if (dark) Color.BLACK else Color.WHITE)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
        @Suppress("DEPRECATION")
        settings.forceDark = if (dark) WebSettings.FORCE_DARK_ON else WebSettings.FORCE_DARK_OFF
    }
}
